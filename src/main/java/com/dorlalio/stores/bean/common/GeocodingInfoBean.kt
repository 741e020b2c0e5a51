/*
 * Wraps the list of results from a geocoding lookup.
 */
package com.dorlalio.stores.bean.common

class GeocodingInfoBean {
    var results: ArrayList<GeocodingResultBean>? = null
}
