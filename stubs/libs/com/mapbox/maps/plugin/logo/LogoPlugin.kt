/*
 * Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.maps, not served by any registry):
 * only whether it is shown.
 */
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin {
    var enabled: Boolean = true
}

val MapView.logo: LogoPlugin
    get() = logoPlugin
