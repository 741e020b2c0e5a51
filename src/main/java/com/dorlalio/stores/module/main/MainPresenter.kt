/*
 * Presenter for the main screen that turns model Observables into view work. getStoreInfo is the
 * main chain: a loaded store triggers a takeaway-config request for its region and then settles
 * the primary currency. It uses the cached currency list, or, when that cache is empty and the
 * store has a currency code, fetches every currency, caches it and then picks the primary. The
 * other overrides each make one independent request: store authorization, a new-order count passed
 * back through a callback, and general configuration. Only storeAuth uses the model given to the
 * base class; the rest create their own model instances.
 */
package com.dorlalio.stores.module.main

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.drivers.utils.schedulersThread
import com.dorlalio.stores.bean.common.CommonBean
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.common.TakeawayConfigBean
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.http.DorlaLioCommonObserver
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.CommonModel
import com.dorlalio.stores.module.currency.CurrencyModel
import com.dorlalio.stores.module.mine.personal.PersonalModel
import com.dorlalio.stores.module.order.OrderCommonModel
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.getAllCurrencyList
import com.dorlalio.stores.utils.getPrimaryCurrencyCode
import com.dorlalio.stores.utils.saveAllCurrencyList
import com.dorlalio.stores.utils.savePrimaryCurrency
import com.dorlalio.stores.utils.showToast
import java.util.HashMap

class MainPresenter(v: MainContract.MainBaseView) : MainContract.Presenter(v, MainModel()) {

    override fun getStoreInfo() {
        PersonalModel().getStoreInfo()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver<StoreInfo>(true, false, mView) {
                override fun onSuccess(t: StoreInfo?) {
                    // A null store info ends the chain, so no takeaway config or currency work
                    // happens.
                    when (t) {
                        null -> {
                        }
                        else -> {
                            // The takeaway request starts before the currency check and does not
                            // wait on it; a null region code makes it a no-op.
                            getTakeawayConfig(t.region_code)
                            // 获取所有货币，并存储商户主货币
                            if (getAllCurrencyList(this).isNullOrEmpty()) {
                                // If the cache is empty and the store has no currency code,
                                // nothing is fetched or saved.
                                if (t.currency_code != null) {
                                    // The callback is empty because listCurrency itself caches the
                                    // list and saves the primary currency.
                                    listCurrency {}
                                }
                            } else {
                                // 存储主货币
                                savePrimaryCurrency(getAllCurrencyList(this))
                            }
                        }
                    }
                }
            })
    }

    private fun getTakeawayConfig(regionCode: Long?) {
        if (regionCode == null) {
            return
        }
        CommonModel().requestTakeawayConfigInfo(regionCode)
            .schedulersThread()
            .subscribe(object : DorlaLioCommonObserver<TakeawayConfigBean>(false, false, mView) {
                override fun onSuccess(configBean: TakeawayConfigBean?) {
                }
            })
    }

    private fun listCurrency(callback: (MutableList<Currency>) -> Unit) {
        CurrencyModel().listCurrencyAll()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<MutableList<Currency>>(true, true, mView) {
                override fun onSuccess(t: MutableList<Currency>?) {
                    // The callback runs only for a non-null list, while both saves below are
                    // called either way; savePrimaryCurrency does nothing with a null list.
                    t?.let { callback(it) }
                    // 存储所有货币
                    saveAllCurrencyList(this, t)
                    savePrimaryCurrency(t)
                }
            })
    }

    /**
     * 存储商户主货币
     */
    private fun savePrimaryCurrency(t: MutableList<Currency>?) {
        when (t) {
            null -> {
            }
            else -> {
                // Every currency is compared with the stored primary code, each match is saved,
                // and with no match nothing is saved; for example, a list of USD and EUR with
                // primary code EUR saves only the EUR entry.
                t.onEach { currency ->
                    if (currency.currency_code == getPrimaryCurrencyCode(this)) {
                        // 存储主货币
                        LogUtils.d("-----primaryCurrency: ${currency.currency_code} -- primarySymbol: ${currency.symbol}")
                        savePrimaryCurrency(this, currency)
                    }
                }
            }
        }
    }

    override fun storeAuth(params: HashMap<String?, Any?>) {
        mModel
            .storeAuth(params)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onFail(code: Int, message: String?) {
                    super.onFail(code, message)
                    // After the base failure handling, code 100405 also shows a tip toast from the
                    // string resources.
                    if (code == 100405) {
                        showToast(this, R.string.e_gets_apply_auth_tip4)
                    }
                }
            }.setChangeUIAfterResult(false))
    }

    override fun pollingCheckNewOrder(callback: (count: Int) -> Unit) {
        OrderCommonModel()
            .checkNewOrder()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<CommonBean>(false, false, mView) {
                override fun onSuccess(t: CommonBean?) {
                    // A null body or null count becomes 0, so on success the callback always gets
                    // a number; a body with count 3 passes 3.
                    callback.invoke(t?.count ?: 0)
                }
            }.setChangeUIAfterResult(false))
    }

    override fun requestConfigInfo() {
        CommonModel().requestConfigInfo()
            .schedulersThread()
            .subscribe(object : DorlaLioCommonObserver<ConfigBean>(false, false, mView) {
                override fun onSuccess(configBean: ConfigBean?) {
                }
            })
    }
}
