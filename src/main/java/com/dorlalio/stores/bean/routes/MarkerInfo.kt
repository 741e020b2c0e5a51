/*
 * Describes a map marker by type, text, coordinates and distance; type 1 is take, 2 is send.
 */
package com.dorlalio.stores.bean.routes

data class MarkerInfo(
        var type: Int,
        var content: String,
        var extra: String?,
        var lat: Double,
        var lng: Double,
        var distance: Double) {

    companion object {
        const val TYPE_TAKE = 1
        const val TYPE_SEND = 2
    }

}
