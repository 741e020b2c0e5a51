/*
 * Shows the merchant's profile screen, which includes the header, business status switch, language
 * entry, sign-out and an optional currency setting. The screen creates a MinePresenter for store
 * data and reloads it on tab selection, when shown and on "businessTime" events. The currency list
 * is cached in currencyList and shared by the label setup and a lazily built dialog. The currency
 * feature is re-run whenever a base-config event arrives.
 */
package com.dorlalio.stores.module.mine

import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.set.SetEvent
import com.dorlalio.stores.databinding.FragmentMineBinding
import com.dorlalio.stores.module.language.LanguageContract
import com.dorlalio.stores.module.language.LanguagePresenter
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.module.mine.dialog.CurrencySetDialog
import com.dorlalio.stores.module.update.UpdateContract
import com.dorlalio.stores.module.update.UpdatePresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.getCurrentCurrency
import com.dorlalio.stores.utils.saveCurrentCurrency
import com.dorlalio.stores.utils.visible

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : DorlaLioFragment<MineContract.Presenter, FragmentMineBinding>(), MineContract.MineBaseView,
    IMainItemInterface, LanguageContract.LanguageBaseView, UpdateContract.UpdateView {
    private var currencyDialog: CurrencySetDialog? = null
    private var currencyList: List<Currency>? = null

    override fun createPresenter(): MinePresenter {
        return MinePresenter(this)
    }

    override fun createViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun onSelect(what: Int, obj: Any?) {
        // Both arguments are ignored, so every selection of this tab triggers a fresh store load.
        getPresenter().getStoreInfo()
    }

    override fun initLogic() {
        super.initLogic()
        viewBinding?.bodyView?.binding?.bodyLanguage?.setOnClickListener {
            LanguagePresenter(this).showLanguageDialog(1)
        }
        viewBinding?.tvSignOut?.setOnClickListener {
            // The activity finishes first, then DorlaLioUtils.loginOut runs with it, all after the
            // presenter reports logout done.
            getPresenter().logout {
                requireActivity().finish()
                DorlaLioUtils.loginOut(requireActivity())
            }
        }
        getPresenter().getStoreInfo()
        // The status switch gets the presenter so it can send status changes itself.
        viewBinding?.statusView?.setPresenter(getPresenter())
        observeCurrencySet()
    }



    override fun initData() {
        super.initData()
    }

    override fun updateLanguageResult(state: Boolean, resultObject: Any?) {
        if (state) {
            // Only a successful language update applies the change and restarts MainActivity, so
            // the new language loads; a failure leaves the screen as is.
            getPresenter().changeLanguage()
            requireActivity().finish()
            MainActivity.reStart(requireActivity())
        }
    }

    override fun setStoreInfo(store: StoreInfo?) {
        if (store == null) {
            return
        }
        viewBinding?.headerView?.setData(store)
        // Only status 1 shows as on; any other value, including 0, shows as off.
        viewBinding?.statusView?.setChecked(store.status == 1)
        viewBinding?.bodyView?.setData(store)
        // A new UpdatePresenter is built on each store load.
        viewBinding?.bodyView?.setPresenter(getPresenter(), UpdatePresenter(this))
    }

    private fun observeCurrencySet() {
        // A missing config counts as unsupported, so the row stays unchanged and no list is
        // fetched.
        if (DorlaLioUtils.config?.supportCurrencySet() == true) {
            viewBinding?.bodyView?.binding?.currencySet?.let {
                it.visible(true)
                it.setOnClickListener {
                    showCurrencySet()
                }
            }
            getPresenter().listCurrency { list ->
                currencyList = list
                list.forEach {
                    // Each selected entry is saved and shown, so if two are marked selected, the
                    // last one in the list wins.
                    if (it.isSelected()) {
                        saveCurrentCurrency(it)
                        viewBinding?.bodyView?.binding?.currencySet?.setRightText(it.formatTitle())
                    }
                }
            }
        }
    }

    private fun showCurrencySet() {
        if (currencyList == null) {
            // This fetches the list and then re-enters. If the fetched list is empty, the empty
            // check below stops it, so this does not loop.
            getPresenter().listCurrency { currencyList = it; showCurrencySet() }
            return
        }
        if (currencyList.isNullOrEmpty()) {
            return
        }
        // The dialog is built once with the list at that moment, and later list refreshes do not
        // reach it.
        if (currencyDialog == null) {
            currencyDialog = CurrencySetDialog(requireContext(), currencyList!!)
            currencyDialog?.onSelectedListener = {
                setCurrency(it)
            }
        }
        currencyDialog?.show()
    }

    private fun setCurrency(currency: Currency) {
        // 相同不处理
        if (currency.id == getCurrentCurrency()?.id) {
            return
        }
        // The label updates before the presenter call, whatever that call's outcome.
        viewBinding?.bodyView?.binding?.currencySet?.setRightText(currency.formatTitle())
        getPresenter().updateCurrency(currency)
    }

    @Subscribe
    fun onEvent(ev: SetEvent) {
        if (ev.type == "businessTime") {
            getPresenter().getStoreInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent) {
        if (event.key == CommonEvent.BASE_CONFIG) {
            // Config can arrive after initLogic, so the currency row and list are set up again
            // here.
            observeCurrencySet()
        }
    }

    override fun needEventBus(): Boolean {
        // Returning true opts into the event bus that both handlers above depend on.
        return true
    }

}
