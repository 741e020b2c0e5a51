/*
 * Holds a store's id, which defaults to 0, and its nullable review status, both mutable.
 */
package com.dorlalio.stores.bean.mine

class StoreStatus {

    var store_id: Int = 0
    var review_status: String? = null
}
