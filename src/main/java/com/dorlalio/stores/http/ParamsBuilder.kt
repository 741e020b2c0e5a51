/*
 * Builds one flat JSON object of request parameters in a JSONStringer that is opened in init and
 * closed by the build step. The add overloads skip null keys and null values, and turn lists and
 * arrays into JSONArrays. The map overload sends each entry to the overload that matches its
 * runtime type. The result is returned as an application/json RequestBody, as a string, or as a
 * JSONObject.
 */
package com.dorlalio.stores.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONStringer

class ParamsBuilder {
    private val jsonStringer = JSONStringer()

    init {
        start()
    }

    private fun start() {
        jsonStringer.`object`()
    }

    private fun end() {
        jsonStringer.endObject()
    }

    fun add(key: String?, value: Any?): ParamsBuilder = apply {
        if (key != null && value != null) {
            jsonStringer.key(key).value(value)
        }
    }

    fun add(key: String?, value: JSONObject?): ParamsBuilder = apply {
        if (key != null && value != null) {
            jsonStringer.key(key).value(value)
        }
    }

    fun add(key: String?, value: JSONArray?): ParamsBuilder = apply {
        if (key != null && value != null) {
            jsonStringer.key(key).value(value)
        }
    }

    /**
     * A null list still writes an empty array under the key; a null key makes the final add skip
     * it.
     */
    fun add(key: String?, value: List<*>?): ParamsBuilder = apply {
        val array = JSONArray()
        value?.forEach { addValueToJsonArray(array, it) }
        add(key, array)
    }

    /**
     * Unlike the list overload, a null key builds nothing; for example, key "ids" with arrayOf(1,
     * null) writes "ids":[1].
     */
    fun add(key: String?, values: Array<*>?): ParamsBuilder = apply {
        key?.let {
            val array = JSONArray()
            if (!values.isNullOrEmpty()) {
                values.forEach { addValueToJsonArray(array, it) }
            }
            add(key, array)
        }
    }

    /**
     * Empty keys are skipped, and a null value falls to the else branch, where the Any? overload
     * drops it; each smart-cast branch picks the typed overload, so lists and arrays become
     * JSONArrays.
     */
    fun add(map: Map<String, *>?): ParamsBuilder = apply {
        if (!map.isNullOrEmpty()) {
            map.keys.forEach {
                if (it.isEmpty()) return@forEach
                when (val value = map[it]) {
                    is IParamsFormat -> {
                        add(it, value.format())
                    }
                    is Array<*> -> {
                        add(it, value)
                    }
                    is List<*> -> {
                        add(it, value)
                    }
                    is JSONArray -> {
                        add(it, value)
                    }
                    is JSONObject -> {
                        add(it, value)
                    }
                    else -> {
                        add(it, value)
                    }
                }
            }
        }
    }

    private fun addValueToJsonArray(jsonArray: JSONArray, value: Any?) {
        value ?: return
        when (value) {
            is IParamsFormat -> {
                try {
                    value.format()?.let {
                        jsonArray.put(it)
                    }
                }catch (e:Exception){
                    // values that fail to format are left out
                }
            }
            else -> jsonArray.put(value)
        }
    }

    fun build(): RequestBody = buildStr().toRequestBody("application/json".toMediaType())

    /**
     * Closes the object before reading it, so call only one of build, buildStr or buildJSONObject
     * per builder.
     */
    fun buildStr(): String {
        end()
        return jsonStringer.toString()
    }

    /**
     * Any failure while closing or parsing gives an empty JSONObject instead of an exception.
     */
    fun buildJSONObject(): JSONObject {
        return try {
            JSONObject(buildStr())
        } catch (e: Exception) {
            JSONObject()
        }
    }

}
