package com.dorlalio.takeaways.module.area.location

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * The location picker screen; its look-ups go through MapPresenter.
 */
interface SelectLocationContract {
    interface View : BaseView
    interface Model : BaseModel
    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m)
}
