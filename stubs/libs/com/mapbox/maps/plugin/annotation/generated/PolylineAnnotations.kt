/*
 * Stand-in for the Mapbox Maps SDK v10 polyline annotations (com.mapbox.maps, not served by any
 * registry): lines kept by their manager.
 */
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation internal constructor(val points: List<Point>, val lineColor: Int?, val lineWidth: Double?)

class PolylineAnnotationOptions {
    internal var points: List<Point> = emptyList()
    internal var lineColor: Int? = null
    internal var lineWidth: Double? = null

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineColor(color: Int) = apply { this.lineColor = color }
    fun withLineWidth(width: Double) = apply { this.lineWidth = width }
}

class PolylineAnnotationManager internal constructor() {
    val annotations = ArrayList<PolylineAnnotation>()

    fun create(options: PolylineAnnotationOptions): PolylineAnnotation =
        PolylineAnnotation(options.points, options.lineColor, options.lineWidth).also { annotations.add(it) }

    fun delete(annotation: PolylineAnnotation) {
        annotations.remove(annotation)
    }

    fun deleteAll() {
        annotations.clear()
    }
}

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager =
    PolylineAnnotationManager().also { managers.add(it) }
