/*
 * Stand-in for the Mapbox Maps SDK v10 point annotations (com.mapbox.maps, not served by any
 * registry): markers kept by their manager.
 */
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(var point: Point, var iconImageBitmap: Bitmap?, val iconAnchor: IconAnchor?)

/** Kept by the manager; the stand-in map takes no touches, so it is never called. */
fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var iconImage: Bitmap? = null
    internal var iconAnchor: IconAnchor? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { this.iconImage = bitmap }
    fun withIconAnchor(anchor: IconAnchor) = apply { this.iconAnchor = anchor }
}

class PointAnnotationManager internal constructor() {
    val annotations = ArrayList<PointAnnotation>()
    val clickListeners = ArrayList<OnPointAnnotationClickListener>()

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners.add(listener)
    }

    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(options.point ?: Point.fromLngLat(0.0, 0.0), options.iconImage, options.iconAnchor)
            .also { annotations.add(it) }

    /** The annotation's changed fields are already kept; nothing is drawn. */
    fun update(annotation: PointAnnotation) {
        if (annotation !in annotations) annotations.add(annotation)
    }

    fun delete(annotation: PointAnnotation) {
        annotations.remove(annotation)
    }

    fun deleteAll() {
        annotations.clear()
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { managers.add(it) }
