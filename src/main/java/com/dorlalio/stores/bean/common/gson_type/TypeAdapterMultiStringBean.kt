/*
 * Accepts a MultiStringBean either as a JSON object, parsed by the base logic, or as a plain
 * non-empty string, which is wrapped through updateText.
 */
package com.dorlalio.stores.bean.common.gson_type

import com.dorlalio.stores.bean.common.MultiStringBean
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeAdapterMultiStringBean : TypeAdapterBase<MultiStringBean>(){
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MultiStringBean? {
        if (json?.isJsonObject == true) return super.deserialize(json, typeOfT, context)
        // If asString throws or gives an empty string, msb stays null, so the base deserialize
        // handles the value and returns null if parsing fails.
        val msb = try {
            json?.asString?.let { s->
                if (s.isNotEmpty()) {
                    return@let MultiStringBean().apply {
                        updateText(json?.asString)
                    }
                }
                return@let null
            }
        } catch (e: Exception) {
             null
        }
        return msb ?: super.deserialize(json, typeOfT, context)
    }
}
