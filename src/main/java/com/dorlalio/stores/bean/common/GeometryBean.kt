/*
 * Holds the location part of a geocoding result's geometry.
 */
package com.dorlalio.stores.bean.common

class GeometryBean {
    val location: LatLngBean? = null
}
