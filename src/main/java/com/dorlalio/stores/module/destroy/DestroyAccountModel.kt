/*
 * Account deletion calls on the login service: whether the account may be deleted, whether a
 * request is pending, posting a request with the SMS code, and withdrawing it with an empty
 * parameter body.
 */
package com.dorlalio.stores.module.destroy

import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.login.api.LoginApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class DestroyAccountModel {

    private fun api() = DorlaLioHttpManager.createService(LoginApiService::class.java)

    //检查用户是否可注销
    fun getDestroyAble(): Observable<ResponseBody> = api().getDestroyAccount()

    //检查用户是否已申请注销
    fun getDestroyOrder(): Observable<ResponseBody> = api().getDestroyAccountOrder()

    //注销账号
    fun postDestroy(captcha: String): Observable<ResponseBody> =
        api().postDestroyAccount(ParamsBuilder().add("captcha", captcha).build())

    //取消注销
    fun deleteDestroy(): Observable<ResponseBody> = api().deleteDestroy(ParamsBuilder().build())
}
