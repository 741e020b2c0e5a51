/*
 * Concrete order search presenter that pairs the given view with a new OrderSearchModel.
 */
package com.dorlalio.stores.module.order.search

class OrderSearchPresenter(v: OrderSearchContract.OrderSearchBaseView) :
    OrderSearchContract.Presenter(v, OrderSearchModel())
