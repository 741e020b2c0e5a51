/*
 * Turns each login-related presenter request into a call on the Retrofit login API service.
 * Request bodies are assembled with ParamsBuilder under snake_case keys such as "region_code".
 * Replies are passed through as raw response bodies, with no parsing and no state kept here.
 */
package com.dorlalio.stores.module.login

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.login.api.LoginApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class LoginModel : LoginContract.LoginBaseModel {

    /**
     * A service is requested from the HTTP manager on every call instead of being held in a field.
     */
    private fun api() = DorlaLioHttpManager.createService(LoginApiService::class.java)

    override fun login(mobile: String, password: String): Observable<ResponseBody> =
        api().login(ParamsBuilder().add("mobile", mobile).add("password", password).build())

    override fun register(mobile: String, captcha: String, password: String, regionCode: Long): Observable<ResponseBody> =
        api().register(
            ParamsBuilder().add("mobile", mobile).add("captcha", captcha)
                .add("password", password).add("region_code", regionCode).build()
        )

    // type 3: 商家
    override fun registered(mobile: String): Observable<ResponseBody> = api().registered(mobile, 3)

    /**
     * Sends no parameters, so whatever session the HTTP layer attaches identifies the user.
     */
    override fun logout(): Observable<ResponseBody> = api().logout()

    override fun getAreaCode(): Observable<ResponseBody> = api().getAreaCode()

    override fun getRegion(parentId: Int): Observable<ResponseBody> = api().getRegion(parentId)

    /**
     * Sends no mobile number, unlike patchPassword, so it applies to the current account.
     */
    override fun putPassword(captcha: String, password: String): Observable<ResponseBody> =
        api().putPassword(ParamsBuilder().add("captcha", captcha).add("password", password).build())

    override fun patchPassword(mobile: String, captcha: String, password: String): Observable<ResponseBody> =
        api().patchPassword(
            ParamsBuilder().add("mobile", mobile).add("captcha", captcha).add("password", password).build()
        )
}
