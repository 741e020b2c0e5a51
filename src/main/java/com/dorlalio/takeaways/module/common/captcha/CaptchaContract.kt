package com.dorlalio.takeaways.module.common.captcha

import com.dorlalio.library.base.mvp.BaseModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface CaptchaContract {
    interface CaptchaModel : BaseModel {
        /** Asks for an SMS code sent to the mobile number. */
        fun captcha(mobile: String?): Observable<ResponseBody>
    }
}
