/*
 * Wraps a list of orders together with an integer total.
 */
package com.dorlalio.stores.bean.order

class OrderWrapBean {
    var list: List<OrderBean>? = null
    var total = 0
}
