/*
 * Fetches shared data through CommonModel and hands results back to the view, either through
 * callbacks or, for translation, by opening a single-button dialog. Each request runs through
 * bindEventAndSchedulersThread(mView) and a DorlaLioCommonObserver2, whose onSuccess holds the
 * handling for that call. Checking an api result is a polling loop. apiResult resets the startTime
 * and count fields, and apiResultInner then requests the status and reschedules itself until the
 * result completes, fails or the limits run out. Those two fields are shared, so a new apiResult
 * call also resets the counters of any loop that is still running.
 */
package com.dorlalio.stores.module.common

import android.os.Handler
import android.os.Looper
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.bean.common.ApiResultBean
import com.dorlalio.stores.bean.common.DevVersion
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.bean.common.TranslateResultBean
import com.dorlalio.stores.bean.rider.RideLocationBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.utils.showToast

class CommonPresenter(v: CommonContract.View) : CommonContract.Presenter(v, CommonModel()) {

    /**
     * Reports the reasons for the given type; a null list gives no callback at all.
     */
    override fun listReason(type: Int, callback: (reasons: List<ReasonBean>) -> Unit) {
        mModel.listReasons(type).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<ReasonBean>>(true, true, mView) {
                override fun onSuccess(result: List<ReasonBean>?) {
                    if (result != null) {
                        callback(result)
                    }
                }
            })
    }

    /**
     * Starts polling for the result of cid. It calls back once the result completes, once polling
     * gives up, or when a null result arrives. A null or empty cid returns without any request or
     * callback.
     */
    override fun apiResult(cid: String?, callback: () -> Unit) {
        if (cid.isNullOrEmpty()) {
            return
        }
        startTime = System.currentTimeMillis()
        count = 1
        apiResultInner(cid, callback)
    }

    private var startTime = 0L
    private val MAX_RETRY_TIMES = 5
    private val MAX_RETRY_PERIOD = 5 * 1000
    private var count = 1

    /**
     * Sends one status request. A failed status only shows the server message as a toast and does
     * not reach the callback.
     */
    private fun apiResultInner(cid: String, callback: () -> Unit) {
        mModel
            .apiResult(cid).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<ApiResultBean>(true, true, mView) {
                override fun onSuccess(result: ApiResultBean?) {
                    if (result != null) {
                        if (result.isCompleted()) {
                            callback()
                        } else if (result.isProcessing()) {
                            // keep polling while under the retry count and time limit
                            val curTime = System.currentTimeMillis()
                            // There are at most five requests in total, because count starts at 1
                            // and is incremented before each retry. The five-second window is
                            // measured from startTime, and with the one-second delay it often ends
                            // the polling sooner.
                            if (count < MAX_RETRY_TIMES && curTime - startTime < MAX_RETRY_PERIOD) {
                                // Schedules the next poll one second later on the main looper
                                // without blocking the thread that delivers onSuccess.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    // The counter is raised inside the delayed task, so it counts
                                    // requests actually sent. After the fifth response that is
                                    // still processing, count is 5 and the else branch ends the
                                    // loop.
                                    count++
                                    apiResultInner(cid, callback)
                                }, 1000)
                            } else {
                                callback()
                            }
                        } else if (result.isFailed()) {
                            showToast(this, result.message)
                        }
                    } else {
                        callback()
                    }
                }
            })
    }

    override fun translate(text: String?, callback: () -> Unit) {
        if(text.isNullOrEmpty()){
            return
        }
        // A non-null result opens a dialog on the view's activity or context that shows the
        // translated text; a null result shows nothing.
        mModel.translate(text).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<TranslateResultBean>(true, true, mView) {

                override fun onSuccess(t: TranslateResultBean?) {
                    t?.let {
                        CommonSingleBtnDialog(mView.getActivityOrContext())
                            .setMsg(it.translatedText).show();
                    }
                }

            }.setChangeUIAfterResult(false))
    }

    /**
     * Passes the DevVersion straight through, null included, so callers must handle a missing
     * value.
     */
    override fun requestDevConfigVersion(method: (devVersion: DevVersion?) -> Unit) {
        mModel.requestDevConfigVersion().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<DevVersion>(false, false, mView) {
                override fun onSuccess(t: DevVersion?) {
                    method(t)
                }
            })
    }

    /**
     * Forwards the rider location for riderId and orderNo unchanged, null included.
     */
    override fun rideLocation(riderId: Int, orderNo: String?, callback: (RideLocationBean?) -> Unit) {
        mModel.rideLocation(riderId, orderNo).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<RideLocationBean>(false, false, mView) {
                override fun onSuccess(t: RideLocationBean?) {
                    callback(t)
                }
            }.setChangeUIAfterResult(false))
    }

}
