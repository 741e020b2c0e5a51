/*
 * Registers this device with the backend and stores the UUID it returns. It gathers the device
 * model, device id, Android id, OS version, app version and system language into one request body
 * and posts it through CommonApiService. In flatMap it parses the response with HttpResultBuilder,
 * saves device_uuid through DorlaLioUtils and emits the Device data.
 */
package com.dorlalio.stores.module.common.device

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.device.Device
import com.dorlalio.stores.bean.http.HttpResultBuilder
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.common.CommonApiService
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.PhoneUtils
import io.reactivex.rxjava3.core.Observable

class DeviceModel : DeviceContract.DeviceModel {
    override fun registerDevice(): Observable<Device> {
        val model = Build.MODEL
        // A null id from PhoneUtils becomes an empty string, so the sn and android_id keys are
        // always sent.
        val deviceId = PhoneUtils.getDeviceID(DorlaLioApplication.getApplication()) ?: ""
        val androidId = PhoneUtils.getAndroidID(DorlaLioApplication.getApplication()) ?: ""
        val systemVersion = Build.VERSION.RELEASE
        val appVersion = AppUtils.getAppVersionName()
        val os_lang = DorlaLioLanguageUtils.getSystemLanguage()
        val body = ParamsBuilder().add("type", model)
            .add("sn", deviceId)
            .add("os", "Android")
            .add("android_id", androidId)
            .add("os_version", systemVersion)
            .add("version", appVersion)
            .add("user_type", 3)
            .add("os_lang", os_lang)
            .build()

        return DorlaLioHttpManager.createService(CommonApiService::class.java)
            .registerDevice(body)
            .flatMap { s ->
                val result = object : HttpResultBuilder<Device>(s) {}.build()
                // The UUID is saved before the Device is emitted, so subscribers run after it is
                // stored; a missing data or uuid reaches saveUUID as null.
                DorlaLioUtils.saveUUID(result.data?.device_uuid)
                // Observable.just does not accept null in RxJava 3, so a response with no data
                // ends this stream with an error instead of an item.
                Observable.just(result.data)
            }
    }
}
