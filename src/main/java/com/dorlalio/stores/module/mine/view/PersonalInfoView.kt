/*
 * Shows a store's profile card and makes its rows open the matching screen or dialog: notice,
 * mobile, password, pay type, notification settings and permissions. setData fills the labels and
 * switches from a StoreInfo and keeps it in storeInfo. The click handlers read storeInfo when
 * tapped, and the pickup switches write back into it. The notice and mobile screens start for
 * result with request codes 1 and 2, and setAnnouncement and setMobile take the values they return
 * to refresh the card. setPresenter must be called before the destroy row responds to taps.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.CommonListBean
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ViewPersonalInfoBinding
import com.dorlalio.stores.module.common.dialog.CommonListDialog
import com.dorlalio.stores.module.login.activity.ChangePasswordActivity
import com.dorlalio.stores.module.mine.notice.NoticeActivity
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.activity.PermissionsListActivity
import com.dorlalio.stores.module.mine.personal.activity.PermissionsSetActivity
import com.dorlalio.stores.module.mine.personal.activity.PersonalMobileActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.addCurrencySymbol
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResString

class PersonalInfoView : ConstraintLayout {

    /**
     * Inflates the layout with this view as parent and wires every listener once. Handlers read
     * storeInfo when tapped, so they see whatever setData stored later, and they fall back to
     * defaults while it is still null.
     */
    val bind = ViewPersonalInfoBinding.inflate(LayoutInflater.from(context), this).apply {

        setBackgroundResource(R.drawable.bg_16_white)
        layoutNotice?.setOnClickListener {
            // request code 1: announcement
            NoticeActivity.startForResult(
                ActivityUtils.getTopActivity(),
                storeInfo?.announcement,
                1
            )
        }
        passwordLayout?.setOnClickListener {
            // Takes the area code and number from the logged-in customer rather than storeInfo,
            // falling back to "00855" and an empty number.
            ChangePasswordActivity.start(
                context,
                DorlaLioUtils.getCustomer()?.area_code ?: "00855",
                DorlaLioUtils.getCustomer()?.mobile ?: ""
            )
        }
        mobileLayout?.setOnClickListener {
            // request code 2: mobile
            PersonalMobileActivity.startForResult(
                ActivityUtils.getTopActivity(),
                2,
                storeInfo?.area_code ?: "00855",
                storeInfo?.mobile ?: ""
            )
        }
        payLayout?.setOnClickListener {
            // Offers the payType string array. setData indexes the same array, so its order must
            // match the payment_type values.
            val dialog = CommonListDialog(
                context,
                CommonListBean(
                    context.getString(R.string.dialog_change_pay_type),
                    context.resources.getStringArray(R.array.payType)
                )
            )
            dialog.setItemOnClick(PayTypeItemClick(this@PersonalInfoView))
            dialog.show()
        }
        // Stores the toggle in storeInfo as 1 or 0, and does nothing while storeInfo is null. When
        // setData sets isChecked, this also fires and writes the same value back.
        switchPickup?.setOnCheckedChangeListener { _, isChecked ->
            storeInfo?.self_pickup = if (isChecked) 1 else 0
        }
        switchUnLimit?.setOnCheckedChangeListener { _, isChecked ->
            storeInfo?.self_pickup_unlimit = if (isChecked) 1 else 0
        }
        // The tip is built once with a zero amount, formatted with the current currency code.
        supportPriceTips.text = R.string.is_pickup_unlimit.toResString(
            0.0.addCurrencySymbol(this@PersonalInfoView.getCurrentCurrencyCode(), false)
        )
        llNotificationSettings.setOnClickListener {
            PermissionsSetActivity.start(context)
        }
        llPermissionSetting.setOnClickListener {
            PermissionsListActivity.start(context)
        }
    }

    var storeInfo: StoreInfo? = null

    fun setData(storeInfo: StoreInfo) {
        this.storeInfo = storeInfo
        bind.apply {
                ivStoreLogo?.load(
                    storeInfo.logo.formatCDN(size = DorlaLioConstant.CDN_128_128),
                    R.mipmap.icon_store_logo_small
                )
                tvStoreName?.text = storeInfo.store_name?.currentText
                // Shown as area code, dash, number: "855" and "12345678" give "855-12345678".
                tvMobile?.text = StringBuilder()
                    .append(storeInfo.area_code)
                    .append("-")
                    .append(storeInfo.mobile).toString()
                tvStoreType?.text = storeInfo.category_name?.currentText
                tvAddress?.text = storeInfo.address?.currentText

                val paySettle = context.resources.getStringArray(R.array.payType)
                // payment_type is 1-based: a value of 1 shows the first payType entry and 2 shows
                // the second.
                tvPay?.text = paySettle[storeInfo.payment_type - 1]
                switchPickup?.isChecked = storeInfo.self_pickup == 1
                switchUnLimit?.isChecked = storeInfo.self_pickup_unlimit == 1
                // When announcement is null, the note keeps whatever text it already had.
                storeInfo.announcement?.apply {
                    tvNote?.text = this.currentText
                }
            }


    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Until this runs, the destroy row has no listener. The presenter's check receives a callback
     * bound to this view.
     */
    fun setPresenter(p: PersonalContract.Presenter) {
        bind.layoutDestroy.setOnClickListener {
            p.getCancelledAble(CancelledAbleCallback(this))
        }
    }

    /**
     * Updates both the held StoreInfo and the label in the same code-dash-number form as setData.
     * The held values change only if storeInfo is already set.
     */
    fun setMobile(code: String, mobile: String) {
        storeInfo?.area_code = code
        storeInfo?.mobile = mobile
        bind.tvMobile?.text = StringBuilder()
            .append(storeInfo?.area_code)
            .append("-")
            .append(storeInfo?.mobile).toString()
    }

    /**
     * A null list clears the note instead of keeping the old text.
     */
    fun setAnnouncement(list: MultiStringBean?) {
        LogUtils.d(list)
        if (list == null) {
            bind.tvNote?.text = ""
        } else {
            bind.tvNote?.text = list.currentText
        }
    }
}
