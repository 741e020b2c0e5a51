/*
 * Stand-in for the Mapbox Maps SDK v10 polygon annotations (com.mapbox.maps, not served by any
 * registry): areas kept by their manager.
 */
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolygonAnnotation internal constructor(val points: List<List<Point>>, val fillColor: Int?, val fillOutlineColor: Int?)

class PolygonAnnotationOptions {
    internal var points: List<List<Point>> = emptyList()
    internal var fillColor: Int? = null
    internal var fillOutlineColor: Int? = null

    fun withPoints(points: List<List<Point>>) = apply { this.points = points }
    fun withFillColor(color: Int) = apply { this.fillColor = color }
    fun withFillOutlineColor(color: Int) = apply { this.fillOutlineColor = color }
}

class PolygonAnnotationManager internal constructor() {
    val annotations = ArrayList<PolygonAnnotation>()

    fun create(options: PolygonAnnotationOptions): PolygonAnnotation =
        PolygonAnnotation(options.points, options.fillColor, options.fillOutlineColor).also { annotations.add(it) }

    fun delete(annotation: PolygonAnnotation) {
        annotations.remove(annotation)
    }

    fun deleteAll() {
        annotations.clear()
    }
}

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager =
    PolygonAnnotationManager().also { managers.add(it) }
