/*
 * Sends a captcha request for a mobile number by putting it in a ParamsBuilder body and posting it
 * through the CommonApiService from DorlaLioHttpManager, returning the raw ResponseBody stream.
 */
package com.dorlalio.stores.module.common.captcha

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.common.CommonApiService
import com.dorlalio.takeaways.module.common.captcha.CaptchaContract
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class CaptchaModel : CaptchaContract.CaptchaModel {

    override fun captcha(mobile: String?): Observable<ResponseBody> {
        val body = ParamsBuilder()
            .add("mobile", mobile)
            .build()
        return DorlaLioHttpManager.createService(CommonApiService::class.java).captcha(body)
    }
}
