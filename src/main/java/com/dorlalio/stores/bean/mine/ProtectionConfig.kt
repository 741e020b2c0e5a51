/*
 * Carries a store's new-merchant protection and listing day counts, plus its opening time.
 */
package com.dorlalio.stores.bean.mine

class ProtectionConfig {

    var new_store_protection_days: Int? = null  // 新商家保护天数
    var new_store_operational_days: Int? = null // 新商家上架天数
    var open_time: Long? = null                 // 店铺开通时间
}
