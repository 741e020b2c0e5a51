/*
 * Uploads this device's push ids to the server and emits the stored push info. It returns an empty
 * PushInfoBean at once when there is no UUID or no id. Otherwise it posts the ids for the Android
 * platform, and a reply may set the push_init flag.
 */
package com.dorlalio.stores.module.push

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.bean.push.PushInfoBean
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.DorlaLioUtils

import io.reactivex.rxjava3.core.Observable

class PushModel {

    /**
     * 上传推送设备信息，初始化注册推送id
     */
    fun initPushInfo(): Observable<PushInfoBean> {
        // Without a device UUID nothing is sent.
        if (DorlaLioUtils.getUUID().isNullOrEmpty()) return Observable.just(PushInfoBean())
        val jPushId = DorlaLioUtils.getPushId(1)
        val tpnsId: String? = null
        LogUtils.dTag("推送注册", "jPushId = $jPushId, tpnsToken = $tpnsId")
        if (jPushId.isNullOrEmpty() && tpnsId.isNullOrEmpty()) return Observable.just(PushInfoBean())
        val body = ParamsBuilder()
            .add("jpush_id", jPushId)
            .add("tpns_id", tpnsId)
            .build()
        return DorlaLioHttpManager.createService(PushApiService::class.java)
            .initPushInfo("Android", body)
            .flatMap {
                if (!jPushId.isNullOrEmpty() && !tpnsId.isNullOrEmpty()) {
                    EGetSSPUtils.put("push_init", true)
                    return@flatMap Observable.just(DorlaLioUtils.getPushInfo())
                }
                // With only one id, push_init is set only if that id's service is the active one,
                // as isJPush or isTpns report.
                if (!jPushId.isNullOrEmpty() && DorlaLioUtils.isJPush()) {
                    EGetSSPUtils.put("push_init", true)
                }
                if (!tpnsId.isNullOrEmpty() && DorlaLioUtils.isTpns()) {
                    EGetSSPUtils.put("push_init", true)
                }
                // The reply body is not read; the emitted value comes from
                // DorlaLioUtils.getPushInfo().
                return@flatMap Observable.just(DorlaLioUtils.getPushInfo())
            }
    }
}
