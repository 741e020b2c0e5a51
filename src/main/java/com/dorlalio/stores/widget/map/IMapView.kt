package com.dorlalio.stores.widget.map

import android.graphics.Bitmap
import android.os.Bundle

import com.dorlalio.stores.bean.common.LatLngBean

/**
 * Map contract whose lifecycle calls are forwarded from the host screen.
 */
interface IMapView {
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onStop()
    fun onLowMemory()

    fun setOnMapReadyListener(listener: () -> Unit)
    fun setOnCameraMoveStartedListener(listener: () -> Unit)
    fun setOnCameraIdleListener(listener: (zoom: Float, centerLatLng: LatLngBean) -> Unit)

    fun setMarkerClickListener(l: (Double, Double) -> Unit)

    fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float = 15f)
    fun setGestureEnable(enable: Boolean)
    fun setScrollEnable(enable: Boolean)
    fun setZoomEnable(enable: Boolean)
    /**
     * A non-empty tag identifies a shape, so a later call with the same tag moves or replaces it
     * instead of adding another. Site 1 anchors the icon at its center (a location dot), any
     * other at its bottom middle (a pin).
     */
    fun addMarker(
        latitude: Double,
        longitude: Double,
        bitmap: Bitmap,
        markerTag: String? = null,
        site: Int = 0
    )

    fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean)
    fun updateMarkerIcon(markerTag: String, bitmap: Bitmap)
    fun addPolygon(
        points: ArrayList<LatLngBean>?,
        strokeWidth: Float,
        strokeColor: Int?,
        fillColor: Int?,
        tagName: String? = null
    )

    fun addPolyline(
        points: ArrayList<LatLngBean>?,
        strokeWidth: Float,
        strokeColor: Int,
        tagName: String? = null
    )

    /** Whether pinch zoom keeps the map center still instead of the point between the fingers. */
    fun setCenterFocal(value: Boolean)
    /** Moves the camera to the middle of the tagged markers, keeping the zoom. */
    fun setMarkerCenter()
    /** Removes every marker, polygon and polyline. */
    fun clearMap()
}
