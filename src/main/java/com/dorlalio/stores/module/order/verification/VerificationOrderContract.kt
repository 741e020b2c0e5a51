/*
 * Groups an empty view interface, an empty model interface and an abstract presenter that takes
 * one of each and passes both to BasePresenter.
 */
package com.dorlalio.stores.module.order.verification

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface VerificationOrderContract {

    interface VerificationOrderBaseView : BaseView {

    }

    interface VerificationOrderBaseModel : BaseModel {

    }

    /**
     * Silences Kotlin's warning about leaking this from a constructor.
     */
    @Suppress("LeakingThis")
    abstract class Presenter(
        v: VerificationOrderBaseView,
        m: VerificationOrderBaseModel
    ) : BasePresenter<VerificationOrderBaseView, VerificationOrderBaseModel>(v, m) {


    }
}
