package com.dorlalio.stores.bean.store

import com.dorlalio.stores.http.IParamsFormat
import com.google.gson.Gson
import org.json.JSONObject

/**
 * A licence or certificate: type 1 identity, 2 business licence, 3 service licence.
 */
class QualificationItemBean : IParamsFormat {
    var type: Int = 0
    var name: String? = null
    var code: String? = null
    var photo1: String? = null
    var photo2: String? = null
    var photo3: String? = null

    /** The id of the record it belongs to; not sent. */
    @Transient
    var outId: Int = 0

    /** Sent as its fields (outId left out), as the save's certificates list takes it. */
    override fun format(): JSONObject = JSONObject(Gson().toJson(this))
}
