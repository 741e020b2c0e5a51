package com.dorlalio.stores.http

import org.json.JSONObject

/**
 * A bean that [ParamsBuilder] writes as the JSON object its format gives.
 */
interface IParamsFormat {
    fun format(): JSONObject?
}
