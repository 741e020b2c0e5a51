/*
 * Plain mutable holder for a balance, a total money amount and an optional currency code.
 */
package com.dorlalio.stores.bean.store

class BalanceInfoBean {
    var balance = 0.0
    var total_money = 0.0
    var currency_code: String? = null

}
