/*
 * Declares the view, model and presenter types that bind the advance order screen's MVP parts
 * together.
 */
package com.dorlalio.stores.module.order.advance

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface AdvanceOrderContract {

    interface AdvanceOrderBaseView : BaseView

    interface AdvanceOrderBaseModel : BaseModel

    /**
     * Fixes the generic view and model types for BasePresenter.
     */
    abstract class Presenter(v: AdvanceOrderBaseView, m: AdvanceOrderBaseModel) :
        BasePresenter<AdvanceOrderBaseView, AdvanceOrderBaseModel>(v, m)
}
