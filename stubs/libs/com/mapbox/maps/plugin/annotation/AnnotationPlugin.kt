/*
 * Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps, not served by any
 * registry): the annotation managers made for one map, each keeping its annotations.
 */
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin {
    val managers = ArrayList<Any>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
