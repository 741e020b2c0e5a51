/*
 * Stand-in for the Mapbox Maps SDK v10 compass plugin (com.mapbox.maps, not served by any registry):
 * only whether it is shown.
 */
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
