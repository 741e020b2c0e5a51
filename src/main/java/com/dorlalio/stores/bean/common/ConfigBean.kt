/*
 * Configuration values arrive as integer flags, and the helper methods turn them into booleans by
 * comparing each flag with 1 or 0.
 */
package com.dorlalio.stores.bean.common

class ConfigBean {
    var phone: MultiStringBean? = null
    var change_product_price = 0
    var allow_store_change_currency = 0
    var push_channel = 0
    var meiqia_key: String? = null

    var store_talk_tool_set = 0

    fun supportCurrencySet(): Boolean {
        return allow_store_change_currency == 1
    }

    /**
     * A push_channel of 0, which is also the default, returns true here. A value of 1 makes isTpns
     * true, and any other value makes both checks false.
     */
    fun isJPush(): Boolean {
        return push_channel == 0
    }

    fun isTpns(): Boolean {
        return push_channel == 1
    }

    fun canChangeProductPrice(): Boolean {
        return change_product_price == 1
    }

    var banner_rotation_time = 5
}
