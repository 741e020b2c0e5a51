package com.dorlalio.stores.bean.order

import com.dorlalio.stores.bean.common.MultiStringBean

/**
 * One line of an order's income (`/1.0/order/order/{order_no}/incomedetail`): added or taken off.
 */
class OrderIncomeItemBean {
    var title: MultiStringBean? = null
    var value: Double = 0.0
    /** "+" or "-" */
    var op: String? = null

    fun opSymbol(): String = if (op == "-") " - " else " + "
}
