/*
 * Hosts one of three map implementations, chosen when the view is built and added as its only
 * child, and forwards every IMapView call to it. When the child reports ready, it connects the
 * camera events to whatever callbacks were set. It then either centers on a default position or
 * starts a location fix. Location comes from an AMapLocationClient created by startLocation when
 * none exists, and each successful fix draws a location marker, may recenter the camera and is passed
 * to the location listener. The host must forward its lifecycle callbacks, and onDestroy also
 * tears down the location client.
 */
package com.dorlalio.stores.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.base.utils.GpsPermissionUtil
import com.dorlalio.library.mapgaode.AMapManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.LatLngBean
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.map.GaodeOption
import com.dorlalio.stores.utils.DorlaLioUtils

class CustomMapView : FrameLayout, IMapView {

    private val TAG = "CustomMapView"

    /**
     * Read only in onMapReady, so it must be set before the map is ready. The camera moves there
     * only when both lat and lng are above zero: (22.5, 114.0) moves it, while (0, 114.0) or a
     * negative latitude falls through to the location path.
     */
    private var defaultLatLngBean: LatLngBean? = null

    /**
     * The child picked in onInit; every forwarded call does nothing while it is null.
     */
    private var mapView: IMapView? = null
    /**
     * Becomes true when the child reports ready and is never reset here.
     */
    var mapReady = false
    private var mapReadyListener: (() -> Unit)? = null

    private var mLocationClient: AMapLocationClient? = null
    private var locationListener: ((AMapLocation) -> Unit)? = null
    private var lastLocation: AMapLocation? = null
    /**
     * Stored by each startLocation call and read on every later fix, so the most recent call
     * decides whether fixes recenter the map.
     */
    private var moveMap = true
    private val locationBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_location)
    private val locationTag = "location"

    private var cameraMoveStartedListener: (() -> Unit)? = null
    private var cameraIdleListener: ((Float, LatLngBean) -> Unit)? = null
    private var onMarkerListener: ((Double, Double) -> Unit)? = null

    companion object {
        const val defaultZoom = 18F
    }

    /**
     * Zero means no zoom came from XML; see getDefaultZoom.
     */
    private var customZoom = 0F

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Reads the first attribute of the CustomMapView styleable as the zoom. If the attribute
        // is absent this gives 0, which keeps the default zoom.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomMapView)
            customZoom = typedArray.getFloat(0, 0F)
            typedArray.recycle()
        }
        // Runs on every construction path, because the shorter constructors delegate to this one.
        onInit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // On press, stops ancestors from intercepting, so a scrolling parent cannot take
                // over map drags. This is undone on ACTION_UP.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun onInit() {
        // Gaode is chosen when available, otherwise Google if selected, otherwise MapBox. Each
        // child routes its ready callback to onMapReady.
        if (DorlaLioUtils.hasGdMap()) {
            // AMapManager is initialised only on the Gaode path.
            AMapManager.init(context)
            mapView = GaodeMapView(context).apply {
                setOnMapReadyListener { onMapReady() }
                this@CustomMapView.addView(this)
            }
        } else if (DorlaLioUtils.useGoogleMap()) {
            mapView = GoogleMapView(context).apply {
                setOnMapReadyListener { onMapReady() }
                this@CustomMapView.addView(this)
            }
        } else {
            mapView = MapBoxMapView(context).apply {
                setOnMapReadyListener { onMapReady() }
                this@CustomMapView.addView(this)
            }
        }
    }

    /**
     * For example, an XML zoom of 15 gives 15, while 0 or a negative value gives 18.
     */
    fun getDefaultZoom(): Float {
        return if (customZoom > 0) {
            customZoom
        } else defaultZoom
    }

    private fun onMapReady() {
        mapReady = true
        // These lambdas read the listener fields when an event fires, so a setter called before or
        // after readiness still takes effect.
        mapView?.setOnCameraMoveStartedListener {
            cameraMoveStartedListener?.invoke()
        }
        mapView?.setOnCameraIdleListener { zoom, centerLatLng ->
            cameraIdleListener?.invoke(zoom, centerLatLng)
        }
        mapView?.setMarkerClickListener { lat, lng ->
            onMarkerListener?.invoke(lat, lng)
        }
        if (defaultLatLngBean != null && defaultLatLngBean!!.lat > 0 && defaultLatLngBean!!.lng > 0) {
            moveCamera(defaultLatLngBean!!.lat, defaultLatLngBean!!.lng, getDefaultZoom())
        } else if (locationListener != null) {
            startLocation()
        }
        // The ready listener runs last, after the camera move or location request has begun.
        mapReadyListener?.invoke()
    }

    private fun initLocation() {
        mLocationClient = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(GaodeOption.getDefaultOption())
            setLocationListener { onLocationChanged(it) }
        }
    }

    fun startLocation(moveMap: Boolean = true) {
        // Creates the client when none exists. moveMap is stored before the checks, so it changes even
        // when the service is off or permission is denied.
        if (mLocationClient == null) {
            initLocation()
        }
        this.moveMap = moveMap

        // If device location is off, it shows a dialog that opens settings and returns without
        // asking for permission. The caller must invoke startLocation again afterwards.
        if (!GpsPermissionUtil.isLocationServiceOpen(context.applicationContext)) {
            CommonConfirmDialog(context)
                .setTitleTips(R.string.location_title)
                .setMsg(R.string.location_msg)
                .setRightButton(R.string.location_allow) {
                    CommonUtils.openLocationSettings(ActivityUtils.getActivityByContext(context), 999)
                }
                .show()
            return
        }

        (ActivityUtils.getActivityByContext(context) as DorlaLioActivity<*, *>).requestLocationPermission(object: PermissionListener {
            // The client starts only after permission is granted, and fixes then arrive through
            // onLocationChanged.
            override fun onGranted() {
                LogUtils.d("-----onGranted")
                mLocationClient?.startLocation()
            }

            // On denial it only offers the settings screen; no location request is started.
            override fun onDenied(permissions: MutableList<String>) {
                LogUtils.d("-----onDenied")
                CommonConfirmDialog(context)
                    .setTitleTips(R.string.location_permission_title)
                    .setMsg(R.string.location_permission_msg)
                .setRightButton(R.string.go_settings) {
                    CommonUtils.openLocationSettings(ActivityUtils.getActivityByContext(context), 999)
                }
                .show()
            }
        })
    }

    fun stopLocation() {
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    /**
     * Each successful fix is stored, drawn as a marker and recentered at the default zoom if moveMap is set,
     * and then passed to the listener, in that order.
     */
    private fun onLocationChanged(location: AMapLocation) {
        LogUtils.d("-----location: $location")
        if (location.errorCode != AMapLocation.LOCATION_SUCCESS) {
            return
        }
        lastLocation = location
        lastLocation?.let {
            LogUtils.d("-----newLocation: $it")
            addLocationIcon(it.latitude, it.longitude)
            if (moveMap) {
                moveCamera(it.latitude, it.longitude, getDefaultZoom())
            }
            locationListener?.invoke(it)
        }
    }

    fun setDefaultLatLng(value: LatLngBean?) {
        defaultLatLngBean = value
    }

    /**
     * Every fix uses the same bitmap and the same location tag.
     */
    private fun addLocationIcon(lat: Double, lng: Double) {
        addMarker(lat, lng, locationBitmap, locationTag, 1)
    }

    override fun setOnMapReadyListener(l: (() -> Unit)) {
        mapReadyListener = l
    }

    fun setOnLocationChangedListener(l: ((AMapLocation) -> Unit)?) {
        locationListener = l
    }

    /**
     * Stored here; the child's camera events reach it only after onMapReady has connected them.
     */
    override fun setOnCameraMoveStartedListener(l: (() -> Unit)) {
        cameraMoveStartedListener = l
    }

    override fun setOnCameraIdleListener(l: ((Float, LatLngBean) -> Unit)) {
        cameraIdleListener = l
    }

    override fun setMarkerClickListener(l: ((Double, Double) -> Unit)) {
        onMarkerListener = l
    }

    /**
     * The defaultZoom parameter is simply the zoom applied for this move.
     */
    override fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float) {
        mapView?.moveCamera(latitude, longitude, defaultZoom)
    }

    override fun setGestureEnable(enable: Boolean) {
        mapView?.setGestureEnable(enable)
    }

    override fun setScrollEnable(enable: Boolean) {
        mapView?.setScrollEnable(enable)
    }

    override fun setZoomEnable(enable: Boolean) {
        mapView?.setZoomEnable(enable)
    }

    override fun addMarker(
        latitude: Double,
        longitude: Double,
        bitmap: Bitmap,
        markerTag: String?,
        site: Int
    ) {
        mapView?.addMarker(latitude, longitude, bitmap, markerTag, site)
    }

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        mapView?.updateMarkerPosition(markerTag, latLngBean)
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        mapView?.updateMarkerIcon(markerTag, bitmap)
    }

    override fun addPolygon(
        points: ArrayList<LatLngBean>?,
        strokeWidth: Float,
        strokeColor: Int?,
        fillColor: Int?,
        tagName: String?
    ) {
        mapView?.addPolygon(points, strokeWidth, strokeColor, fillColor, tagName)
    }

    override fun addPolyline(
        points: ArrayList<LatLngBean>?,
        strokeWidth: Float,
        strokeColor: Int,
        tagName: String?
    ) {
        mapView?.addPolyline(points, strokeWidth, strokeColor, tagName)
    }

    /**
     * The host must forward its lifecycle callbacks in order; each one is passed to the child.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        mapView?.onStart()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
    }

    /**
     * Destroys the child map first, then stops and destroys the location client.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    override fun setCenterFocal(value: Boolean) {
        mapView?.setCenterFocal(value)
    }

    override fun setMarkerCenter() {
        mapView?.setMarkerCenter()
    }

    /**
     * Delegated to the child; the next location fix draws the location marker again through
     * addLocationIcon.
     */
    override fun clearMap() {
        mapView?.clearMap()
    }
}
