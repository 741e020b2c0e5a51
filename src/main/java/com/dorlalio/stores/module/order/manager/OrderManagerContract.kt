package com.dorlalio.stores.module.order.manager

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * Contract of the order-management screen; its lists and counts go through OrderCommonPresenter,
 * so view, model and presenter add nothing beyond the base MVP types.
 */
interface OrderManagerContract {

    interface OrderManagerBaseView : BaseView

    interface OrderManagerBaseModel : BaseModel

    abstract class Presenter(v: OrderManagerBaseView, m: OrderManagerBaseModel) :
        BasePresenter<OrderManagerBaseView, OrderManagerBaseModel>(v, m)
}
