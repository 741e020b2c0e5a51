package com.dorlalio.stores.bean.store

/**
 * A licence or certificate: type 1 identity, 2 business licence, 3 service licence.
 */
class QualificationItemBean {
    var type: Int = 0
    var name: String? = null
    var code: String? = null
    var photo1: String? = null
    var photo2: String? = null
    var photo3: String? = null

    /** The id of the record it belongs to; not sent. */
    @Transient
    var outId: Int = 0
}
