package com.dorlalio.stores.bean.common

/**
 * A phone area code the server offers (`/1.0/config/areacode`), digits only, e.g. "855".
 */
class AreaCodeBean {
    var code: String? = null
}
