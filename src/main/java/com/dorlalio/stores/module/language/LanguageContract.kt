/*
 * The language MVP contract. The view receives the result of a switch, and the model fetches the
 * language list as a raw body. The presenter lists the languages and shows the picker dialog for
 * one of two screens.
 */
package com.dorlalio.stores.module.language

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.bean.common.LanguageBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface LanguageContract {

    interface LanguageBaseView : BaseView {
        /**
         * 切换语言结果: success with the chosen locale
         */
        fun updateLanguageResult(success: Boolean, obj: Any?)
    }

    interface LanguageBaseModel : BaseModel {
        fun listLanguage(): Observable<ResponseBody>
    }

    abstract class Presenter(v: LanguageBaseView, m: LanguageBaseModel) :
        BasePresenter<LanguageBaseView, LanguageBaseModel>(v, m) {
        //平台支持的语言
        abstract fun listLanguage(callback: (List<LanguageBean>) -> Unit)

        //type 0: 登录页底部弹窗, 1: 我的页面弹窗
        abstract fun showLanguageDialog(type: Int)
    }
}
