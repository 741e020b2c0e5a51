/*
 * Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps, not served by any
 * registry): keeps its settings and move listeners; the stand-in map is not panned by touch.
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

class GesturesPlugin {
    var rotateEnabled: Boolean = true
    var pitchEnabled: Boolean = true
    var scrollEnabled: Boolean = true
    var pinchToZoomEnabled: Boolean = true
    var doubleTapToZoomInEnabled: Boolean = true
    var doubleTouchToZoomOutEnabled: Boolean = true
    var quickZoomEnabled: Boolean = true
    var pinchScrollEnabled: Boolean = true
    val moveListeners = ArrayList<OnMoveListener>()

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
