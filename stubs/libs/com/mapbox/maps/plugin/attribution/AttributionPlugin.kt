/*
 * Stand-in for the Mapbox Maps SDK v10 attribution plugin (com.mapbox.maps, not served by any registry):
 * only whether it is shown.
 */
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin {
    var enabled: Boolean = true
}

val MapView.attribution: AttributionPlugin
    get() = attributionPlugin
