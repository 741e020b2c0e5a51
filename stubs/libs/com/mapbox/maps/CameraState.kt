/*
 * Stand-in for the Mapbox Maps SDK v10 camera state (com.mapbox.maps, not served by any registry).
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraState(val center: Point, val zoom: Double, val bearing: Double)
