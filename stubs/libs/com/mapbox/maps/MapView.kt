/*
 * Stand-in for the Mapbox Maps SDK v10 map view (com.mapbox.maps, not served by any registry; the
 * map renderer and tile service are not rebuilt): a view that draws no map but keeps the camera,
 * style and annotations it is given, and the settings of its plugins.
 */
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

open class MapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = MapboxMap()
    internal val logoPlugin = LogoPlugin()
    internal val attributionPlugin = AttributionPlugin()
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val gesturesPlugin = GesturesPlugin()
    internal val annotationPlugin = AnnotationPlugin()

    init {
        setBackgroundColor(Color.rgb(0xe8, 0xe4, 0xd8))
    }

    val mapboxMap: MapboxMap
        get() = map

    /** Lifecycle calls the host forwards; there is no renderer to start or stop. */
    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onLowMemory() {}
}
