/*
 * Sends the "mine" screen's requests to the server and returns their results. Each method builds a
 * new model, binds its request to the view with bindEventAndSchedulersThread (changeLanguage uses
 * schedulersThread), and passes results to the view or to a callback from the caller.
 * getCancelledAble chains two requests: it checks the eligibility response inside flatMap and,
 * only when eligibility is allowed, swaps in the balance request. The balance then decides whether
 * the caller's action runs at once or after a confirmation dialog.
 */
package com.dorlalio.stores.module.mine

import android.content.Context
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.drivers.utils.schedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.destroy.DestroyBean
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.store.BalanceInfoBean
import com.dorlalio.stores.http.DorlaLioCommonObserver
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.ServicesException
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.currency.CurrencyModel
import com.dorlalio.stores.module.destroy.DestroyAccountModel
import com.dorlalio.stores.module.login.LoginModel
import com.dorlalio.stores.module.mine.personal.PersonalModel
import com.dorlalio.stores.module.store.funds.FundsManageModel
import com.dorlalio.stores.utils.saveCurrentCurrency
import com.dorlalio.stores.utils.showToast
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus

class MinePresenter(v:MineContract.MineBaseView): MineContract.Presenter(v, MineModel()){

    override fun getStoreInfo() {
        // The result goes to setStoreInfo as is, so the view may receive null.
        PersonalModel().getStoreInfo().bindEventAndSchedulersThread(mView).subscribe(object : DorlaLioCommonObserver<StoreInfo>(true, showError = false, mView = mView) {
            override fun onSuccess(t: StoreInfo?) {
                mView.setStoreInfo(t)
            }
        })
    }
    /**
     * call is invoked only from onSuccess, so this code never runs it when the request fails.
     */
    override fun patchStatus(status: Int, call:() -> Unit){
        PersonalModel().patchStoreStatus(status).bindEventAndSchedulersThread(mView).subscribe(object : DorlaLioCommonObserver2<Any>(true, showError = false, mView = mView) {
            override fun onSuccess(t: Any?) {
                call()
            }
        })
    }
    override fun patchAutomatic(status: Int, call: () -> Unit) {
        PersonalModel().patchAutomatic(status).bindEventAndSchedulersThread(mView).subscribe(object :
            DorlaLioCommonObserver2<Any>(
                true,
                showError = false,
                mView = mView
            ) {
            override fun onSuccess(t: Any?) {
                call()
            }
        })
    }
    override fun patchAutomaticPrint(status: Int, call: () -> Unit){
        PersonalModel().patchAutomaticPrint(status).bindEventAndSchedulersThread(mView).subscribe(object : DorlaLioCommonObserver2<Any>(true, showError = false, mView = mView) {
            override fun onSuccess(t: Any?){
                call()
            }
        })
    }
    /**
     * call runs in both onSuccess and onFail, so the caller's follow-up happens whether or not the
     * server accepted the logout.
     */
    override fun logout(call:() -> Unit){
        LoginModel().logout().bindEventAndSchedulersThread(mView).subscribe(object :DorlaLioCommonObserver2<Any>(true, showError = false, mView=mView){
            override fun onSuccess(t: Any?) {
                call()
            }

            override fun onFail(code: Int, message: String?) {
                call()
            }
        })
    }
    override fun changeLanguage(){
        // onSuccess is empty, so nothing here reacts to the result of this request.
        PersonalModel().changeLanguage().schedulersThread().subscribe(object : DorlaLioCommonObserver2<Any>(
            true,
            showError = false,
            mView = mView
        ) {
            override fun onSuccess(t: Any?) {
            }
        })
    }
    override fun listCurrency(callback: (List<Currency>) -> Unit){
        CurrencyModel().listCurrency().bindEventAndSchedulersThread(mView).subscribe(
            object : DorlaLioCommonObserver2<List<Currency>>(
                true,
                true, mView
            ) {
                override fun onSuccess(t: List<Currency>?) {
                    // A null list skips the callback entirely instead of passing an empty list.
                    if (t != null) {
                        callback(t)
                    }
                }
            })
    }

    override fun updateCurrency(currency: Currency) {
        // currency.id!! throws before any request is made if the id is null.
        CurrencyModel().updateCurrency(currency.id!!).bindEventAndSchedulersThread(mView).subscribe(
            object : DorlaLioCommonObserver2<Any>(
                true,
                true, mView
            ) {
                override fun onSuccess(t: Any?) {
                    // The currency is stored locally before UPDATE_CURRENCY is posted, and neither
                    // step happens unless the server call succeeds.
                    saveCurrentCurrency(currency)
                    // event code for a changed currency
                    EventBus.getDefault().post(CommonEvent(CommonEvent.UPDATE_CURRENCY))
                }
            })
    }

    override fun getCancelledAble(call: () -> Unit) {
        DestroyAccountModel().getDestroyAble()
            .flatMap {
                // The empty anonymous subclass keeps DestroyBean in its generic superclass
                // signature, where reflection can read it at runtime.
                val parseHttpResult = object :HttpResultBuilder<DestroyBean>(it){}.build()
                if(parseHttpResult.isSuccess()){
                    val data = parseHttpResult?.data
                    if(data != null){
                        // Only an allowed result replaces the stream with the balance request; a
                        // disallowed result shows a toast, and both that case and null data
                        // re-emit the original response unchanged.
                        if(data.haveAllowed()){
                            buildGetBalance()
                        }else {
                            showToast(R.string.toast_destroy_able)
                            Observable.just(it)
                        }
                    }else {
                        Observable.just(it)
                    }
                }else{
                    // A failed parse result becomes a ServicesException with code -1 when
                    // errorCode is null, so the error reaches the observer instead of a value.
                    throw ServicesException(parseHttpResult.errorCode ?: -1, parseHttpResult.errorMessage)
                }
            }
            .bindEventAndSchedulersThread(mView).subscribe(object : DorlaLioCommonObserver2<BalanceInfoBean>(true, true, mView){
                override fun onSuccess(t: BalanceInfoBean?) {
                    if(t != null){
                        // The balance is compared exactly to 0.0: a balance of 0.0 runs call
                        // immediately, while 12.5 opens the dialog and runs call only when its
                        // right button is clicked.
                        if(t.balance == 0.0){
                            call()
                        }else{
                            CommonConfirmDialog(mView.getActivityOrContext() as Context).setMsg(R.string.dialog_destroy_able)
                                .setRightClickListener {
                                    call()
                                }.show()
                        }
                    }
                }
            })
    }

    /**
     * Creates a new FundsManageModel on every call and returns its balance observable for flatMap
     * to continue with.
     */
    private fun buildGetBalance() = FundsManageModel().getBalance()
}
