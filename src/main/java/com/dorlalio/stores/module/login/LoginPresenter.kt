/*
 * Carries out the login contract. Each request goes from LoginModel, or from CaptchaModel for
 * codes, through bindEventAndSchedulersThread, so it runs against the view's lifecycle and
 * threads. A DorlaLioCommonObserver2 then parses the reply into the stated type. On success the
 * result becomes local storage writes, a view call, a caller's callback, or a move to another
 * screen. A successful login or sign-up ends in loginSuccess, which saves the session and swaps
 * the current activity for the next one.
 */
package com.dorlalio.stores.module.login

import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.AreaCodeBean
import com.dorlalio.stores.bean.login.LoginBean
import com.dorlalio.stores.bean.settle.RegionBean
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.captcha.CaptchaModel
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.set.SettleInStatusActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.showToast
import com.google.gson.Gson

class LoginPresenter(v: LoginContract.LoginBaseView) : LoginContract.Presenter(v, LoginModel()) {

    override fun requestLogin(mobile: String, password: String) {
        mModel.login(mobile, password).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<LoginBean>(true, true, mView) {
                override fun onSuccess(t: LoginBean?) {
                    // A successful reply with a null body is ignored, so the user stays on this
                    // screen.
                    if (t != null) loginSuccess(mobile, t)
                }
            })
    }

    override fun register(mobile: String, captcha: String, password: String, regionCode: Long) {
        mModel.register(mobile, captcha, password, regionCode).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<LoginBean>(true, true, mView) {
                override fun onSuccess(t: LoginBean?) {
                    if (t != null) loginSuccess(mobile, t)
                }
            })
    }

    /**
     * 登录成功: an approved store (review_status "1") opens the main screen, any other the settle-in status
     */
    private fun loginSuccess(mobile: String, bean: LoginBean) {
        // All three saves run before the isHasLogin() branch and before the activity finishes. A
        // missing review_status is stored as "0".
        DorlaLioUtils.saveLastLoginUser(mobile)
        DorlaLioUtils.saveLogin(bean)
        DorlaLioUtils.saveStatus(bean.review_status ?: "0")
        val activity = mView.getActivityOrContext()
        if (DorlaLioUtils.isHasLogin()) MainActivity.start(activity) else SettleInStatusActivity.start(activity)
        // Closes the login screen so Back from the next screen does not return to it.
        activity.finish()
    }

    override fun registered(mobile: String, callback: (Boolean) -> Unit) {
        mModel.registered(mobile).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Map<String, Any?>>(false, false, mView) {
                override fun onSuccess(t: Map<String, Any?>?) {
                    // Only a Boolean true under "registered" counts. A missing key, null, or any
                    // other value gives false. The callback is invoked only from onSuccess.
                    callback(t?.get("registered") == true)
                }
            })
    }

    override fun getAreaCode() {
        mModel.getAreaCode().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<AreaCodeBean>>(false, false, mView) {
                override fun onSuccess(t: List<AreaCodeBean>?) {
                    // An empty or null list leaves whatever area codes were cached before; a
                    // non-empty list is saved as JSON under the area-code key.
                    if (!t.isNullOrEmpty()) EGetSSPUtils.put(DorlaLioConstant.SP_KEY_AREA_CODE, Gson().toJson(t))
                }
            })
    }

    override fun getRegion(parentId: Int, callback: (List<RegionBean>) -> Unit) {
        mModel.getRegion(parentId).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<RegionBean>>(true, true, mView) {
                override fun onSuccess(t: List<RegionBean>?) {
                    // A null list gives no callback, while an empty list is still passed on.
                    if (t != null) callback(t)
                }
            })
    }

    override fun postCaptcha(mobile: String?) {
        // Uses a separate CaptchaModel, not mModel, and passes a nullable number through
        // unchanged.
        CaptchaModel().captcha(mobile).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // The view hears only success from here; captcha(false) is never sent by this
                    // method.
                    mView.captcha(true)
                }
            })
    }

    override fun putPassword(captcha: String, password: String) {
        mModel.putPassword(captcha, password).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    // 修改密码后重新登录
                    showToast(R.string.operate_success)
                    // After the toast, loginOut is given the current activity so the user must
                    // sign in again with the new password.
                    DorlaLioUtils.loginOut(mView.getActivityOrContext())
                }
            })
    }

    override fun patchPassword(mobile: String, captcha: String, password: String) {
        mModel.patchPassword(mobile, captcha, password).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, mView) {
                override fun onSuccess(t: Any?) {
                    showToast(R.string.operate_success)
                    // Closes the forgot-password screen; nothing is stored and no login happens
                    // here.
                    mView.getActivityOrContext().finish()
                }
            })
    }
}
