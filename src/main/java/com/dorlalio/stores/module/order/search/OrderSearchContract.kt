/*
 * Declares the order search MVP contract: an empty model interface, an empty view interface, and
 * an abstract presenter typed to both.
 */
package com.dorlalio.stores.module.order.search

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface OrderSearchContract {

    interface OrderSearchBaseModel : BaseModel

    interface OrderSearchBaseView : BaseView

    abstract class Presenter(v: OrderSearchBaseView, m: OrderSearchBaseModel) :
        BasePresenter<OrderSearchBaseView, OrderSearchBaseModel>(v, m)

}
