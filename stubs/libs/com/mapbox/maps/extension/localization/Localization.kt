/*
 * Stand-in for the Mapbox Maps SDK v10 label localization (com.mapbox.maps, not served by any
 * registry): records the locale the style's labels are to be shown in.
 */
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale) {
    labelLocale = locale
}
