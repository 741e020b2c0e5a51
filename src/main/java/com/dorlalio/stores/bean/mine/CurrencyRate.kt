/*
 * Pairs a currency code with a rate that falls back to 1.0 when null.
 */
package com.dorlalio.stores.bean.mine

class CurrencyRate {
    var currency_code: String? = null
    var rate: Double? = null
    fun getRate_2(): Double = rate ?: 1.0
}
