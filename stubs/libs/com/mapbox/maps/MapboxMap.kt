/*
 * Stand-in for the Mapbox Maps SDK v10 map controller (com.mapbox.maps, not served by any
 * registry): keeps the camera and loaded style; every camera change settles at once and tells the
 * idle listeners. A style "loads" on the next main-loop turn.
 */
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point

class MapboxMap internal constructor() {

    private val idleListeners = ArrayList<() -> Unit>()

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0)
        private set

    var style: Style? = null
        private set

    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val loaded = Style(styleUri)
            style = loaded
            onStyleLoaded(loaded)
        }
    }

    fun addOnMapIdleListener(listener: () -> Unit) {
        idleListeners.add(listener)
    }

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(
            options.center ?: cameraState.center,
            options.zoom ?: cameraState.zoom,
            options.bearing ?: cameraState.bearing
        )
        idleListeners.toList().forEach { it() }
    }
}
