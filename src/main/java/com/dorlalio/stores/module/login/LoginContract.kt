/*
 * Declares the MVP contract for login, sign-up and password screens. The model returns raw HTTP
 * response bodies as Observables. The presenter subscribes to them and turns each reply into a
 * view call, a caller-given callback, or navigation. The view only needs the generic base view
 * plus one captcha notification.
 */
package com.dorlalio.stores.module.login

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.settle.RegionBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface LoginContract {

    interface LoginBaseView : BaseView {
        /**
         * 验证码已发送
         */
        fun captcha(isSuccess: Boolean)
    }

    /**
     * Each method returns the unparsed ResponseBody; parsing into beans is left to the presenter's
     * observers.
     */
    interface LoginBaseModel : BaseModel {
        fun login(mobile: String, password: String): Observable<ResponseBody>
        fun register(mobile: String, captcha: String, password: String, regionCode: Long): Observable<ResponseBody>
        fun registered(mobile: String): Observable<ResponseBody>
        fun logout(): Observable<ResponseBody>
        fun getAreaCode(): Observable<ResponseBody>
        fun getRegion(parentId: Int): Observable<ResponseBody>
        fun putPassword(captcha: String, password: String): Observable<ResponseBody>
        fun patchPassword(mobile: String, captcha: String, password: String): Observable<ResponseBody>
    }

    /**
     * Built from a view and a model, which the base presenter keeps as mView and mModel for the
     * subclass to use.
     */
    abstract class Presenter(v: LoginBaseView, m: LoginBaseModel) : BasePresenter<LoginBaseView, LoginBaseModel>(v, m) {
        //登录
        abstract fun requestLogin(mobile: String, password: String)

        //注册
        abstract fun register(mobile: String, captcha: String, password: String, regionCode: Long)

        //是否已注册
        abstract fun registered(mobile: String, callback: (Boolean) -> Unit)

        //区号列表
        abstract fun getAreaCode()

        //地区列表
        abstract fun getRegion(parentId: Int, callback: (List<RegionBean>) -> Unit)

        //获取验证码
        abstract fun postCaptcha(mobile: String?)

        //修改密码
        abstract fun putPassword(captcha: String, password: String)

        //忘记密码
        abstract fun patchPassword(mobile: String, captcha: String, password: String)
    }
}
