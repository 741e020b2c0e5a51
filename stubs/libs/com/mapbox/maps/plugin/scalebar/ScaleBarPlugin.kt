/*
 * Stand-in for the Mapbox Maps SDK v10 scalebar plugin (com.mapbox.maps, not served by any registry):
 * only whether it is shown.
 */
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin {
    var enabled: Boolean = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
