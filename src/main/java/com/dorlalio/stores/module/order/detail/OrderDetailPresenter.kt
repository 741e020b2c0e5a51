package com.dorlalio.stores.module.order.detail

/**
 * Holds no calls of its own; it only gives OrderDetailActivity its presenter.
 */
class OrderDetailPresenter(v: OrderDetailContract.OrderDetailBaseView) :
    OrderDetailContract.Presenter(v, object : OrderDetailContract.OrderDetailBaseModel {})
