package com.dorlalio.stores.module.order.detail

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * Contract of the order detail screen; the order itself is fetched and handled through
 * OrderCommonPresenter, so view, model and presenter add nothing beyond the base MVP types.
 */
interface OrderDetailContract {

    interface OrderDetailBaseView : BaseView

    interface OrderDetailBaseModel : BaseModel

    abstract class Presenter(v: OrderDetailBaseView, m: OrderDetailBaseModel) :
        BasePresenter<OrderDetailBaseView, OrderDetailBaseModel>(v, m)
}
