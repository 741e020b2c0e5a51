/*
 * One geocoding match, with its address, geometry and place id.
 */
package com.dorlalio.stores.bean.common

class GeocodingResultBean {
    var formatted_address: String? = null
    var geometry: GeometryBean? = null
    var place_id: String? = null
}
