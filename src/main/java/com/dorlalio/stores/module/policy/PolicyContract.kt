/*
 * Declares the privacy-policy MVP pieces. The view and model add nothing to their bases, and the
 * presenter has to implement showPrivacyPolicy, which reports the user's choice through a
 * callback.
 */
package com.dorlalio.stores.module.policy

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface PolicyContract {

    interface PolicyView : BaseView

    interface PolicyBaseModel : BaseModel

    abstract class Presenter(v: PolicyView, m: PolicyBaseModel) : BasePresenter<PolicyView, PolicyBaseModel>(v, m) {
        /**
         * 隐私政策: method gets 0 once agreed, -1 when refused
         */
        abstract fun showPrivacyPolicy(method: (Int?, Any?) -> Unit)
    }
}
