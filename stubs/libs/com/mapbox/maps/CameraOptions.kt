/*
 * Stand-in for the Mapbox Maps SDK v10 camera options (com.mapbox.maps, not served by any
 * registry): the parts of the camera to change; null keeps the current value.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(val center: Point?, val zoom: Double?, val bearing: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, zoom, bearing)
    }
}
