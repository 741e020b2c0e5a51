package com.dorlalio.stores.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.bean.common.LatLngBean
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * 谷歌地图
 */
open class GoogleMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs), OnMapReadyCallback, IMapView {

    /**
     * Stays null until onMapReady; every call below that goes through it with a safe call does
     * nothing before then, so gesture settings, the marker click listener and any shape added too
     * early are dropped.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * These three callbacks are kept in fields and read only when the map fires its events. The
     * ready callback is invoked only inside onMapReady, so it must be set before the map becomes
     * ready.
     */
    private var mapReadyListener: (() -> Unit)? = null
    private var cameraMoveStartedListener: (() -> Unit)? = null
    private var cameraIdleListener: ((Float, LatLngBean) -> Unit)? = null

    // 地图默认缩放级别
    private val defaultMapZoom = 15f
    /**
     * Only tagged items are kept, keyed by tag. A value is null when it was added before the map
     * was ready; a later add with the same tag then sees null and draws a new one.
     */
    private val markers = HashMap<String, Marker?>()
    private val polygons = HashMap<String, Polygon?>()
    private val polylines = HashMap<String, Polyline?>()

    /**
     * Map loading starts at construction, so onMapReady can arrive at any point after the view is
     * created.
     */
    init {
        onInit()
    }

    /**
     * On ACTION_DOWN the parent is told not to intercept, so a scrolling container does not take
     * over map drags. ACTION_UP gives interception back to the parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onInit() {
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogUtils.d("-----google map, onMapReady")
        mGoogleMap = googleMap
        mGoogleMap?.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            uiSettings.apply {
                // Keeps pinch zoom and rotation fixed on the screen centre rather than between the
                // fingers. setCenterFocal can switch this later.
                isScrollGesturesEnabledDuringRotateOrZoom = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }
            // The reason code passed in is ignored; every camera move start is reported the same
            // way.
            setOnCameraMoveStartedListener{ i ->
                cameraMoveStartedListener?.invoke()
            }
            setOnCameraIdleListener {
                onCameraIdle()
            }
            mapReadyListener?.invoke()
        }
    }

    /**
     * Reports the zoom and the centre target once the camera stops. For example, zoom 15 at target
     * 22.5, 114.0 yields (15f, LatLngBean(22.5, 114.0)).
     */
    private fun onCameraIdle() {
        mGoogleMap?.let {
            cameraIdleListener?.invoke(
                it.cameraPosition.zoom, LatLngBean(
                    it.cameraPosition.target.latitude, it.cameraPosition.target.longitude
                )
            )
        }
    }

    override fun setOnMapReadyListener(l: () -> Unit) {
        mapReadyListener = l
    }

    open override fun setOnCameraMoveStartedListener(l: () -> Unit) {
        cameraMoveStartedListener = l
    }

    open override fun setOnCameraIdleListener(l: ((Float, LatLngBean) -> Unit)) {
        cameraIdleListener = l
    }

    /**
     * Returning false leaves the map's default marker-click behaviour in place after the callback
     * has run.
     */
    override fun setMarkerClickListener(l: (Double, Double) -> Unit) {
        mGoogleMap?.setOnMarkerClickListener {
            l(it.position.latitude, it.position.longitude)
            false
        }
    }

    /**
     * Moves at once without animation; defaultZoom is applied as given.
     */
    override fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float) {
        mGoogleMap?.apply {
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), defaultZoom))
        }
    }

    /**
     * Turns both scroll and zoom gestures on or off together; rotate and tilt stay off as set in
     * onMapReady.
     */
    override fun setGestureEnable(enable: Boolean) {
        setScrollEnable(enable)
        setZoomEnable(enable)
    }

    override fun setScrollEnable(enable: Boolean) {
        mGoogleMap?.uiSettings?.isScrollGesturesEnabled = enable
    }

    override fun setZoomEnable(enable: Boolean) {
        mGoogleMap?.uiSettings?.isZoomGesturesEnabled = enable
    }

    /**
     * A tag that is already tracked only moves its marker; the new bitmap and site are ignored. A
     * null or empty tag always adds an untracked marker, which only clearMap removes.
     */
    override fun addMarker(latitude: Double, longitude: Double, bitmap: Bitmap, markerTag: String?, site: Int) {
        if (!markerTag.isNullOrEmpty() && markers[markerTag] != null) {
            updateMarkerPosition(markerTag, LatLngBean(latitude, longitude))
            return
        }
        val marker = mGoogleMap?.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(LatLng(latitude, longitude))
                .anchor(0.5f, if (site == 1) 0.5f else 1f)
        )
        if (!markerTag.isNullOrEmpty()) {
            markers[markerTag] = marker
        }
    }

    /**
     * Does nothing for a tag that is unknown or that maps to null.
     */
    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        markers[markerTag]?.apply {
            position = LatLng(latLngBean.lat, latLngBean.lng)
        }
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        markers[markerTag]?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    /**
     * A null or empty point list adds nothing and leaves an existing shape with this tag in place.
     * A null colour leaves that colour at the library default.
     */
    override fun addPolygon(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?) {
        if (points == null || points.isEmpty()) return
        // 存在该区域，需要先删除
        if (!tagName.isNullOrEmpty() && polygons[tagName] != null) {
            polygons[tagName]?.remove()
        }
        val polygonOptions = PolygonOptions().strokeWidth(strokeWidth)
        strokeColor?.let {
            polygonOptions.strokeColor(it)
        }
        fillColor?.let {
            polygonOptions.fillColor(it)
        }
        for (latLngBean in points) {
            polygonOptions.add(
                LatLng(
                    latLngBean.lat,
                    latLngBean.lng
                )
            )
        }
        val polygon = mGoogleMap?.addPolygon(polygonOptions)
        if (!tagName.isNullOrEmpty()) {
            polygons[tagName] = polygon
        }
    }

    override fun addPolyline(points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?) {
        if (points == null || points.isEmpty()) return
        // 存在该区域，需要先删除
        if (!tagName.isNullOrEmpty() && polylines[tagName] != null) {
            polylines[tagName]?.remove()
        }
        // Geodesic segments follow the earth's curve, so long lines bend on the flat map. Lines
        // are not clickable.
        val polylineOptions = PolylineOptions().width(strokeWidth).color(strokeColor).geodesic(true).clickable(false)
        for (latLngBean in points) {
            polylineOptions.add(LatLng(latLngBean.lat, latLngBean.lng))
        }
        val polyline = mGoogleMap?.addPolyline(polylineOptions)
        if (!tagName.isNullOrEmpty()) {
            polylines[tagName] = polyline
        }
    }

    /**
     * Passing true disables scrolling during rotate or zoom, which keeps those gestures fixed on
     * the screen centre.
     */
    override fun setCenterFocal(value: Boolean) {
        mGoogleMap?.uiSettings?.isScrollGesturesEnabledDuringRotateOrZoom = !value
    }

    /**
     * Centres on the middle of the bounds around all tracked markers and keeps the current zoom.
     * Markers at (10, 20) and (12, 24) give a centre of (11, 22). Untagged markers are not
     * counted.
     */
    override fun setMarkerCenter() {
        val tagged = markers.values.filterNotNull()
        if (tagged.isEmpty()) return
        val bounds = LatLngBounds.builder().apply { tagged.forEach { include(it.position) } }.build()
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLng(bounds.center))
    }

    /**
     * Removes every drawn item, tagged or not, and empties the three maps so tags can be used
     * again from scratch.
     */
    override fun clearMap() {
        mGoogleMap?.clear()
        markers.clear()
        polygons.clear()
        polylines.clear()
    }
}
