/*
 * Place detail with a formatted address and optional geometry.
 */
package com.dorlalio.stores.bean.common

class PlaceDetailBean {
    var formatted_address: String? = null
    var geometry: GeometryBean? = null
}
