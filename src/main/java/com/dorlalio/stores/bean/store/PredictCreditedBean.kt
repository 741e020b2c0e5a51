/*
 * Holds a store's pending-credit amount with an optional breakdown; store_income defaults to 0.0.
 */
package com.dorlalio.stores.bean.store

//商家预入账金额模板
class PredictCreditedBean {
    var total: CreditedItemBean? = null
    var store_income = 0.0
}
