/*
 * Stand-in for the Mapbox Maps SDK v10 style (com.mapbox.maps, not served by any registry): the
 * style's address and the locale its labels are shown in.
 */
package com.mapbox.maps

import java.util.Locale

class Style internal constructor(val styleURI: String) {
    var labelLocale: Locale? = null
        internal set
}
