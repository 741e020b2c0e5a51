/*
 * Builds the lower card of the "mine" screen: rows for app version, current language, printing,
 * about, customer service, push registration ID, the store's manager contact, the automatic-order
 * switch and the large-font switch. Both constructors inflate the layout and wire the rows that
 * need nothing from outside, using cached store and push data from DorlaLioUtils. The host then calls
 * setData to show the automatic-order state and setPresenter to supply the presenters. Only after
 * setPresenter do the automatic-order switch and the version row do anything. The switch sends
 * changes through setAutomaticOrder, which skips values that match the cached store info.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.library.base.base.BaseActivity
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ViewMineBodyBinding
import com.dorlalio.stores.module.about.AboutUsActivity
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineContract
import com.dorlalio.stores.module.mine.dialog.CallManagerDialog
import com.dorlalio.stores.module.print.activity.PrintSetActivity
import com.dorlalio.stores.module.update.UpdatePresenter
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.EGetSSPUtils

class MineBodyView : LinearLayout {
    lateinit var binding: ViewMineBodyBinding
    /**
     * Set only by setPresenter; until then it is null and tapping the version row does nothing.
     */
    private var updatePresenter: UpdatePresenter? = null

    /**
     * Both constructors run the same setup, so a change to one has to be copied into the other.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.view_mine_body, this)
        binding = ViewMineBodyBinding.bind(rootView)
        this.orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        binding.currentVersion?.let {
            it.setRightText("v3.2.5")
            it.setOnClickListener {
                updateVersion()
            }
        }
        // 显示当前语言
        when (DorlaLioLanguageUtils.getLanguage()) {
            "en_us" -> {
                binding.bodyLanguage.setRightText(R.string.english_unmodifiable.toResString())
            }
            "vi_vn" -> {
                binding.bodyLanguage.setRightText(R.string.vi_unmodifiable.toResString())
            }
            "zh_cn" -> {
                binding.bodyLanguage.setRightText(R.string.chinese_unmodifiable.toResString())
            }
            "km_kh" -> {
                binding.bodyLanguage.setRightText(R.string.km_unmodifiable.toResString())
            }
            "lo_la" -> {
                binding.bodyLanguage.setRightText(R.string.lo_unmodifiable.toResString())
            }
            else -> {
                // Any language code not listed here, including an unrecognised one, shows the
                // English label.
                binding.bodyLanguage.setRightText(R.string.english_unmodifiable.toResString())
            }
        }
        binding.printSet?.setOnClickListener {
            PrintSetActivity.start(this.context)
        }
        binding.aboutUs?.setOnClickListener {
            AboutUsActivity.start(this.context)
        }
        binding.mineBodyCustomer.setOnClickListener {
            // The click is ignored when no Activity can be found for this view's context.
            ActivityUtils.getActivityByContext(context)?.let { BusinessHelper.contactService(it) }
        }
        binding.mineRegisterId.visibility = View.VISIBLE
        val pushInfo = DorlaLioUtils.getPushInfo()
        // A missing push registration ID shows an empty value rather than the text "null".
        binding.mineRegisterId.setRightText(pushInfo.jPushId ?: "")
        binding.manager?.setOnClickListener {
            // If no store info is cached, the tap opens nothing; the dialog and the dial action
            // both use the area code joined directly to the number.
            DorlaLioUtils.getStoreInfo()?.let { store ->
                CallManagerDialog(this.context)
                    .setTitleTips(R.string.mine_manager.toResString())
                    .setMobileText("${store.head_market_area_code}${store.head_market_mobile}")
                    .setNameText(store.head_market_name)
                    .setRightButton(R.string.dial) {
                        DorlaLioUtils.toDial(context, "${store.head_market_area_code}${store.head_market_mobile}")
                    }
                    .show()
            }
        }
        observeFontSet()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_mine_body, this)
        binding = ViewMineBodyBinding.bind(rootView)
        this.orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        binding.currentVersion?.let {
            it.setRightText("v3.2.5")
            it.setOnClickListener {
                updateVersion()
            }
        }
        // 显示当前语言
        when (DorlaLioLanguageUtils.getLanguage()) {
            "en_us" -> {
                binding.bodyLanguage.setRightText(R.string.english_unmodifiable.toResString())
            }
            "vi_vn" -> {
                binding.bodyLanguage.setRightText(R.string.vi_unmodifiable.toResString())
            }
            "zh_cn" -> {
                binding.bodyLanguage.setRightText(R.string.chinese_unmodifiable.toResString())
            }
            "km_kh" -> {
                binding.bodyLanguage.setRightText(R.string.km_unmodifiable.toResString())
            }
            "lo_la" -> {
                binding.bodyLanguage.setRightText(R.string.lo_unmodifiable.toResString())
            }
            else -> {
                binding.bodyLanguage.setRightText(R.string.english_unmodifiable.toResString())
            }
        }
        binding.printSet?.setOnClickListener {
            PrintSetActivity.start(this.context)
        }
        binding.aboutUs?.setOnClickListener {
            AboutUsActivity.start(this.context)
        }
        binding.mineBodyCustomer.setOnClickListener {
            ActivityUtils.getActivityByContext(context)?.let { BusinessHelper.contactService(it) }
        }
        binding.mineRegisterId.visibility = View.VISIBLE
        val pushInfo = DorlaLioUtils.getPushInfo()
        binding.mineRegisterId.setRightText(pushInfo.jPushId ?: "")
        binding.manager?.setOnClickListener {
            DorlaLioUtils.getStoreInfo()?.let { store ->
                CallManagerDialog(this.context)
                    .setTitleTips(R.string.mine_manager.toResString())
                    .setMobileText("${store.head_market_area_code}${store.head_market_mobile}")
                    .setNameText(store.head_market_name)
                    .setRightButton(R.string.dial) {
                        DorlaLioUtils.toDial(context, "${store.head_market_area_code}${store.head_market_mobile}")
                    }
                    .show()
            }
        }
        observeFontSet()
    }

    /**
     * Only sets the switch's displayed state; the change listener is attached separately in
     * setPresenter.
     */
    fun setData(store: StoreInfo) {
        binding.autoOrder?.setCheck(store.isAutomaticOrder())
    }

    /**
     * Turning the switch on asks for confirmation first; the dialog's right button sends 1 and the
     * left button unchecks the switch and sends 0. Turning it off sends 0 with no dialog.
     */
    fun setPresenter(p: MineContract.Presenter, updatePresenter: UpdatePresenter) {
        this.updatePresenter = updatePresenter
        binding.autoOrder?.bind?.let { bind ->
            bind.switchImage?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    CommonConfirmDialog(context)
                        .setMsg(R.string.dialog_autoprint_tips)
                        .setRightButton(R.string.dialog_open) {
                            setAutomaticOrder(p, 1)
                        }
                        .setLeftClickListener {
                            // Puts the switch back to off so it matches the declined choice.
                            binding.autoOrder?.setCheck(false)
                            setAutomaticOrder(p, 0)
                        }
                        .show()
                } else {
                    setAutomaticOrder(p, 0)
                }
            }
        }
    }

    /**
     * Sends the automatic-order status through the presenter, and on success writes it into the
     * cached store info.
     */
    private fun setAutomaticOrder(p: MineContract.Presenter, status: Int) {
        DorlaLioUtils.getStoreInfo()?.let {
            // Example: cached is_automatic_order is 1 and status is 1, so no request is sent. With
            // no cached store info, the request is always sent.
            if (status == it.is_automatic_order) return
        }

        p.patchAutomatic(status) {
            // The cached value only changes inside the success callback, so a failed request
            // leaves it as it was.
            DorlaLioUtils.saveAutomatic(status)
        }
    }

    private fun updateVersion() {
        // Fetches version info on request and shows the update dialog with the result.
        updatePresenter?.requestVersionInfo(true, true, false) {
            updatePresenter?.showUpdateVersionDialog(it, true)
        }
    }

    /**
     * Syncs the large-font switch with the stored "big_text_font" preference, and applies a change
     * by restarting the main screen.
     */
    private fun observeFontSet() {
        val IS_SET = EGetSSPUtils.getInt("big_text_font")
        // The switch is on only when the stored value is exactly 1; missing or any other value
        // shows off.
        binding.fontSet.setCheck(IS_SET != null && IS_SET == 1)
        // The new value is stored before the restart, so the restarted screen reads it.
        binding.fontSet.bind.switchImage.setOnCheckedChangeListener { buttonView, isChecked ->
            EGetSSPUtils.put("big_text_font", if (isChecked) 1 else 0)
            // The loading dialog is shown only when the host is a BaseActivity; the restart below
            // happens either way.
            val activity = ActivityUtils.getActivityByContext(context) as? BaseActivity<*, *>
            activity?.showLoadingDialog(null)
            // After 400 ms, hides the loading dialog, finishes the current Activity and starts
            // MainActivity again.
            postDelayed({
                activity?.hideLoadingDialog()
                ActivityUtils.getActivityByContext(context)?.finish()
                MainActivity.reStart(context)
            }, 400)
        }
    }

}
