/*
 * Wraps an AMap MapView as the only child of a frame layout and serves the app's map calls on it;
 * each call does nothing while the map object is null. The host forwards lifecycle calls, and
 * onCreate hooks a camera listener. That listener reports move starts and idle positions through
 * whichever callbacks are set, before or after it. Tagged markers, polygons and polylines are kept
 * in maps by tag, so adding with a used tag moves or replaces the earlier one. clearMap empties
 * the map and the tables together.
 */
package com.dorlalio.stores.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.dorlalio.stores.bean.common.LatLngBean

/**
 * 高德地图: an AMap MapView behind the app's map contract.
 */
class GaodeMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IMapView {

    private val mapView = MapView(context).also { addView(it) }
    private val map: AMap? get() = mapView.map
    private var cameraMoveStartedListener: (() -> Unit)? = null
    private var cameraIdleListener: ((Float, LatLngBean) -> Unit)? = null

    /**
     * Values may be null when the add ran with no map; a null entry counts as absent, so the next
     * add with that tag creates the marker.
     */
    private val markers = HashMap<String, Marker?>()
    private val polygons = HashMap<String, Polygon?>()
    private val polylines = HashMap<String, Polyline?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        map?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            // onCameraChange fires repeatedly during a move; this flag lets the started callback
            // run once per move, and it is reset even when the finish position is null.
            private var moving = false
            override fun onCameraChange(position: CameraPosition?) {
                if (!moving) cameraMoveStartedListener?.invoke()
                moving = true
            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
                moving = false
                position ?: return
                cameraIdleListener?.invoke(position.zoom, LatLngBean(position.target.latitude, position.target.longitude))
            }
        })
    }

    override fun onResume() = mapView.onResume()
    override fun onPause() = mapView.onPause()
    override fun onDestroy() = mapView.onDestroy()
    override fun onStart() {}
    override fun onStop() {}
    override fun onLowMemory() = mapView.onLowMemory()

    /**
     * Registered on the map directly, so nothing is registered if the map is null at the time of
     * the call.
     */
    override fun setOnMapReadyListener(listener: () -> Unit) {
        map?.setOnMapLoadedListener { listener() }
    }

    override fun setOnCameraMoveStartedListener(listener: () -> Unit) {
        cameraMoveStartedListener = listener
    }

    override fun setOnCameraIdleListener(listener: (zoom: Float, centerLatLng: LatLngBean) -> Unit) {
        cameraIdleListener = listener
    }

    override fun setMarkerClickListener(l: (Double, Double) -> Unit) {
        map?.setOnMarkerClickListener {
            l(it.position.latitude, it.position.longitude)
            // Returning false leaves the click unconsumed, so AMap's own marker handling still
            // runs.
            false
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), defaultZoom))
    }

    override fun setGestureEnable(enable: Boolean) {
        setScrollEnable(enable)
        setZoomEnable(enable)
    }

    override fun setScrollEnable(enable: Boolean) {
        map?.uiSettings?.isScrollGesturesEnabled = enable
    }

    override fun setZoomEnable(enable: Boolean) {
        map?.uiSettings?.isZoomGesturesEnabled = enable
    }

    override fun addMarker(latitude: Double, longitude: Double, bitmap: Bitmap, markerTag: String?, site: Int) {
        // An existing tagged marker is only moved; the new bitmap and site are ignored.
        if (!markerTag.isNullOrEmpty() && markers[markerTag] != null) {
            updateMarkerPosition(markerTag, LatLngBean(latitude, longitude))
            return
        }
        // Site 1 anchors the icon's centre on the point, and any other value anchors its bottom
        // middle. Markers without a tag are not tracked: they cannot be updated or centred on, and
        // they go only with clearMap.
        val marker = map?.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(LatLng(latitude, longitude))
                .anchor(0.5f, if (site == 1) 0.5f else 1f)
        )
        if (!markerTag.isNullOrEmpty()) markers[markerTag] = marker
    }

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        markers[markerTag]?.setPosition(LatLng(latLngBean.lat, latLngBean.lng))
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        markers[markerTag]?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?) {
        if (points.isNullOrEmpty()) return
        // Removing the shape that held the tag before makes a repeated add replace it; null
        // colours leave AMap's defaults.
        if (!tagName.isNullOrEmpty()) polygons[tagName]?.remove()
        val options = PolygonOptions().strokeWidth(strokeWidth)
        strokeColor?.let { options.strokeColor(it) }
        fillColor?.let { options.fillColor(it) }
        points.forEach { options.add(LatLng(it.lat, it.lng)) }
        val polygon = map?.addPolygon(options)
        if (!tagName.isNullOrEmpty()) polygons[tagName] = polygon
    }

    override fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?) {
        if (points.isNullOrEmpty()) return
        if (!tagName.isNullOrEmpty()) polylines[tagName]?.remove()
        val options = PolylineOptions().width(strokeWidth).color(strokeColor)
        points.forEach { options.add(LatLng(it.lat, it.lng)) }
        val polyline = map?.addPolyline(options)
        if (!tagName.isNullOrEmpty()) polylines[tagName] = polyline
    }

    override fun setCenterFocal(value: Boolean) {
        map?.uiSettings?.setGestureScaleByMapCenter(value)
    }

    override fun setMarkerCenter() {
        // Only tagged markers count. The camera goes to the middle of their bounding box at the
        // current zoom: latitudes 10 and 20 with longitudes 100 and 104 give 15, 102.
        val points = markers.values.mapNotNull { it?.position }
        if (points.isEmpty()) return
        val lat = (points.minOf { it.latitude } + points.maxOf { it.latitude }) / 2
        val lng = (points.minOf { it.longitude } + points.maxOf { it.longitude }) / 2
        map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
    }

    override fun clearMap() {
        map?.clear()
        markers.clear()
        polygons.clear()
        polylines.clear()
    }
}
