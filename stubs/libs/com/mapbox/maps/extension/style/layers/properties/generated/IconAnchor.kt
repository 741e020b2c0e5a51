/*
 * Stand-in for the Mapbox Maps SDK v10 icon anchor (com.mapbox.maps, not served by any registry).
 */
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor {
    BOTTOM,
    CENTER
}
