/*
 * Holds one currency's display data, with helpers that read its selection flag and symbol side and
 * build a label.
 */
package com.dorlalio.stores.bean.mine

class Currency {

    var id: Int? = 0
    var area_id: Int? = id
    var symbol: String? = null
    var title: String? = null
    var min_amount: Double? = 0.01
    var position: Int? = 2 // 数字货币符号位置 1 右 2 左
    var currency_code: String? = null
    /**
     * Starts at position's default of 2, so isSelected stays false until this is set to 1.
     */
    var selected: Int? = position

    fun isSelected(): Boolean {
        return selected == 1
    }

    fun isLeft(): Boolean {
        return position == 2
    }

    fun formatTitle(): String {
        return "${title}($symbol)"
    }

    companion object {
        const val CURRENCY_USD = "USD"
        const val DEFAULT_CURRENCY = CURRENCY_USD
        const val CURRENCY_CNY = "CNY"
    }
}
