package com.dorlalio.stores.module.order.manager

/**
 * Holds no calls of its own; it only gives OrderManagerFragment its presenter.
 */
class OrderManagerPresenter(v: OrderManagerContract.OrderManagerBaseView) :
    OrderManagerContract.Presenter(v, object : OrderManagerContract.OrderManagerBaseModel {})
