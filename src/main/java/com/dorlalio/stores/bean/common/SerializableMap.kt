/*
 * Serializable holder that wraps a string-to-string HashMap so it can be passed where Serializable
 * is required.
 */
package com.dorlalio.stores.bean.common

import java.io.Serializable

class SerializableMap : Serializable {
    private val value: HashMap<String, String> = HashMap()
    /**
     * A null map is ignored. Entries are merged into existing ones, and equal keys are overwritten
     * rather than cleared first.
     */
    fun setMap(map: Map<String, String>?) {
        if (map != null) {
            value.putAll(map)
        }
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    fun getMap(): Map<String, String> {
        return value
    }
}
