package com.dorlalio.stores.bean.product

import com.dorlalio.stores.bean.common.MultiStringBean

/**
 * A sales unit of products; only units with status 1 are offered.
 */
class ProductUnitBean {
    var id: String? = null
    var title: MultiStringBean? = null
    var status: Int = 0

    override fun toString(): String = title?.getCurrentText() ?: ""
}
