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

    fun moveCamera(latitude: Double, longitude: Double)
    /**
     * A non-empty tag identifies a shape, so a later call with the same tag moves or replaces it
     * instead of adding another.
     */
    fun addMarker(
        latitude: Double,
        longitude: Double,
        bitmap: Bitmap,
        markerTag: String? = null
    )

    fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean)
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
}
