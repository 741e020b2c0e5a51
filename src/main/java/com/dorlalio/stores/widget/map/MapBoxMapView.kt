/*
 * A Mapbox map view that implements IMapView. It hides the logo, attribution, compass and scale
 * bar and turns off rotation and pitch. It then loads the streets style, and only in that callback
 * creates the point, polyline and polygon annotation managers, localizes labels, hooks the idle
 * and move listeners and fires the map-ready listener. Until that callback runs, the annotation
 * calls do nothing. Every incoming coordinate passes through transformCoordinate, and onCameraIdle
 * converts the center back. Tagged shapes are kept in three maps so a later call with the same tag
 * can update or replace them.
 */
package com.dorlalio.stores.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent

import com.amap.api.location.CoordinateConverter
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.bean.common.LatLngBean
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar

class MapBoxMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr), IMapView {

    /**
     * Invoked only once, from the style-load callback, so a listener set after the style has
     * loaded is never called.
     */
    private var mapReadyListener: (() -> Unit)? = null
    /**
     * Fired from the move gesture's onMoveBegin, so a programmatic moveCamera does not trigger it.
     */
    private var cameraMoveStartedListener: (() -> Unit)? = null
    private var cameraIdleListener: ((zoom: Float, centerLatLng: LatLngBean) -> Unit)? = null

    /**
     * These stay null until the style loads, so any annotation call before then is skipped through
     * the safe calls.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null
    private var polylineAnnotationManager: PolylineAnnotationManager? = null
    private var polygonAnnotationManager: PolygonAnnotationManager? = null

    private val defaultMapZoom = 15f

    /**
     * Only tagged annotations are stored here, keyed by tag. A value is null if the tag was added
     * before its manager existed, and then a later add with that tag creates a new annotation.
     */
    private val markers: HashMap<String, PointAnnotation?> = HashMap<String, PointAnnotation?>()
    private val polygons: HashMap<String, PolygonAnnotation?> = HashMap<String, PolygonAnnotation?>()
    private val polylines: HashMap<String, PolylineAnnotation?> = HashMap<String, PolylineAnnotation?>()

    init {
        onInit()
    }

    /**
     * On touch down the parent, such as a scrolling container, is asked not to intercept, so drags
     * pan the map; on touch up it may intercept again.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * onCreate, onPause and onResume do nothing here. The interface's onStart, onStop, onLowMemory
     * and onDestroy are met by the methods inherited from MapView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {}

    override fun onPause() {}

    override fun onResume() {}

    private fun onInit() {
        logo.apply { enabled = false }
        attribution.apply { enabled = false }
        compass.apply { enabled = false }
        scalebar.apply { enabled = false }
        gestures.apply {
            rotateEnabled = false
            pitchEnabled = false
        }
        // The managers are created before mapReadyListener runs, so the ready callback can already
        // add markers and shapes.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v11") { style ->
            pointAnnotationManager = annotations.createPointAnnotationManager()
            polylineAnnotationManager = annotations.createPolylineAnnotationManager()
            polygonAnnotationManager = annotations.createPolygonAnnotationManager()

            // Labels follow the app's language, using the activity behind the context when there
            // is one.
            style.localizeLabels(locale = DorlaLioLanguageUtils.getLanguageLocale(ActivityUtils.getActivityByContext(context) ?: context))
            // Map idle also follows programmatic camera changes, so moveCamera and setMarkerCenter
            // end in a cameraIdleListener call too.
            mapboxMap.addOnMapIdleListener { onCameraIdle() }
            gestures.addOnMoveListener(object : OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    cameraMoveStartedListener?.invoke()
                }

                override fun onMove(detector: MoveGestureDetector): Boolean {
                    // Returning false leaves the move unconsumed, so the map still pans with the
                    // drag.
                    return false
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {}
            })
            mapReadyListener?.invoke()
        }
    }

    private fun onCameraIdle() {
        val map: MapboxMap = mapboxMap
        // The conversion in transformCoordinate is reversed, so the center comes back in the
        // coordinates the other calls take.
        val center = map.cameraState.center
        // Coverage is tested on the WGS-84 center. Inside it, the center is turned back to GCJ-02;
        // outside, it is passed on unchanged, just as transformCoordinate leaves such points.
        val latLng = if (CoordinateConverter.isAMapDataAvailable(center.latitude(), center.longitude())) {
            MapCoordinateUtils.gps84ToGcj02(center.latitude(), center.longitude())
        } else doubleArrayOf(center.latitude(), center.longitude())
        cameraIdleListener?.invoke(
            map.cameraState.zoom.toFloat(), LatLngBean(
                lat = latLng[0],
                lng = latLng[1]
            )
        )
    }

    override fun setOnMapReadyListener(listener: () -> Unit) {
        this.mapReadyListener = listener
    }

    override fun setOnCameraMoveStartedListener(listener: () -> Unit) {
        this.cameraMoveStartedListener = listener
    }

    override fun setOnCameraIdleListener(listener: (zoom: Float, centerLatLng: LatLngBean) -> Unit) {
        this.cameraIdleListener = listener
    }

    override fun setMarkerClickListener(l: (Double, Double) -> Unit) {
        // Each call adds another listener, and none is added before the style loads. The reported
        // values are the annotation's stored point, which is the converted coordinate.
        pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener {
            l(it.point.latitude(), it.point.longitude())
            // Returning false leaves the click unconsumed, so other click listeners also receive
            // it.
            false
        })
    }

    /**
     * The zoom is set on every call, so a call without a zoom always goes to 15.
     */
    override fun moveCamera(latitude: Double, longitude: Double, defaultZoom: Float) {
        val map = mapboxMap
        // Every move resets the bearing to north.
        val adjustedOptions = CameraOptions.Builder()
            .center(transformCoordinate(longitude, latitude))
            .bearing(0.0)
            .zoom(defaultZoom.toDouble())
            .build()
        map.setCamera(adjustedOptions)
    }

    /**
     * The point is treated as caller coordinates and converted again, and it uses the default
     * zoom.
     */
    fun moveCamera(point: Point) {
        moveCamera(point.latitude(), point.longitude())
    }

    /**
     * Rotation and pitch stay off from onInit whatever is passed here.
     */
    override fun setGestureEnable(enable: Boolean) {
        setScrollEnable(enable)
        setZoomEnable(enable)
    }

    override fun setScrollEnable(enable: Boolean) {
        gestures.scrollEnabled = enable
    }

    override fun setZoomEnable(enable: Boolean) {
        gestures.apply {
            pinchToZoomEnabled = enable
            doubleTapToZoomInEnabled = enable
            doubleTouchToZoomOutEnabled = enable
            quickZoomEnabled = enable
        }
    }

    override fun addMarker(latitude: Double, longitude: Double, bitmap: Bitmap, markerTag: String?, site: Int) {
        // For a tag that already exists, only the position changes; the new bitmap and site are
        // ignored.
        if (!markerTag.isNullOrEmpty() && markers[markerTag] != null) {
            updateMarkerPosition(markerTag, LatLngBean(latitude, longitude))
            return
        }
        val pointAnnotationOptions = PointAnnotationOptions().withPoint(
            transformCoordinate(longitude, latitude)
        ).withIconImage(bitmap).withIconAnchor(if (site == 1) IconAnchor.CENTER else IconAnchor.BOTTOM)
        // Null when the manager does not exist yet. Untagged markers are not tracked and can only
        // be removed by clearMap.
        val result = pointAnnotationManager?.create(pointAnnotationOptions)
        if (markerTag.isNullOrEmpty().not()) {
            markers[markerTag!!] = result
        }
    }

    override fun updateMarkerPosition(markerTag: String, latLngBean: LatLngBean) {
        val marker = markers[markerTag]
        // An unknown tag or an untracked marker is ignored.
        if (marker != null) {
            marker.point = transformCoordinate(latLngBean.lng, latLngBean.lat)
            pointAnnotationManager?.update(marker)
        }
    }

    override fun updateMarkerIcon(markerTag: String, bitmap: Bitmap) {
        val marker = markers[markerTag] ?: return
        marker.iconImageBitmap = bitmap
        pointAnnotationManager?.update(marker)
    }

    override fun addPolygon(
        points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int?, fillColor: Int?, tagName: String?
    ) {
        // A null or empty list draws nothing and leaves any old polygon with this tag in place.
        if (points.isNullOrEmpty()) return
        val coordinates: ArrayList<Point> = ArrayList()
        points.forEach {
            coordinates.add(
                transformCoordinate(it.lng, it.lat)
            )
        }
        // The ring is closed by repeating the first point, so 3 points become 4 coordinates.
        coordinates.add(transformCoordinate(points[0].lng, points[0].lat))
        val polygon = ArrayList<ArrayList<Point>>()
        polygon.add(coordinates)
        // The old polygon with this tag is deleted before the new one is created, which replaces
        // it rather than adding another.
        if (!tagName.isNullOrEmpty() && polygons[tagName] != null) {
            val oldPolygon = polygons[tagName]
            if (oldPolygon != null) {
                polygonAnnotationManager?.delete(oldPolygon)
            }
        }
        val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
            .withPoints(polygon)
        fillColor?.let { polygonAnnotationOptions.withFillColor(it) }
        // The stroke color is applied as the fill outline color.
        strokeColor?.let { polygonAnnotationOptions.withFillOutlineColor(it) }
        val result = polygonAnnotationManager?.create(polygonAnnotationOptions)
        if (tagName.isNullOrEmpty().not()) {
            polygons[tagName!!] = result
        }
    }

    override fun addPolyline(
        points: ArrayList<LatLngBean>?, strokeWidth: Float, strokeColor: Int, tagName: String?
    ) {
        // A null or empty list draws nothing. The line is not closed, unlike the polygon ring.
        if (points.isNullOrEmpty()) return
        val coordinates: ArrayList<Point> = ArrayList()
        points.forEach {
            coordinates.add(
                transformCoordinate(it.lng, it.lat)
            )
        }
        // The old line with this tag is deleted first, so the new one replaces it.
        if (!tagName.isNullOrEmpty() && polylines[tagName] != null) {
            val oldPolyline = polylines[tagName]
            if (oldPolyline != null) {
                polylineAnnotationManager?.delete(oldPolyline)
            }
        }
        // The width is scaled by 0.6, so a strokeWidth of 5 gives a line width of 3.0.
        val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
            .withPoints(coordinates)
            .withLineColor(strokeColor)
            .withLineWidth(strokeWidth * 0.6)
        val result = polylineAnnotationManager?.create(polylineAnnotationOptions)
        if (tagName.isNullOrEmpty().not()) {
            polylines[tagName!!] = result
        }
    }

    override fun setCenterFocal(value: Boolean) {
        // With pinch scrolling off, a pinch only zooms and does not pan, so the center stays put.
        gestures.pinchScrollEnabled = !value
    }

    override fun setMarkerCenter() {
        // Only tagged markers count. The center is the middle of their bounding box: longitudes 10
        // and 20 give 15.
        val points = markers.values.mapNotNull { it?.point }
        if (points.isEmpty()) return
        // The points are already converted, so the center is not converted again.
        val center = Point.fromLngLat(
            (points.minOf { it.longitude() } + points.maxOf { it.longitude() }) / 2,
            (points.minOf { it.latitude() } + points.maxOf { it.latitude() }) / 2
        )
        // Only the center is set, so zoom and bearing stay as they are.
        mapboxMap.setCamera(CameraOptions.Builder().center(center).build())
    }

    override fun clearMap() {
        pointAnnotationManager?.deleteAll()
        polygonAnnotationManager?.deleteAll()
        polylineAnnotationManager?.deleteAll()
        // The tag maps are cleared together with the annotations, so no tag points to a deleted
        // annotation.
        markers.clear()
        polygons.clear()
        polylines.clear()
    }

    // Coordinates inside AMap's coverage area are GCJ-02 and get converted to WGS-84
    private fun transformCoordinate(lng: Double, lat: Double): Point {
        // The arguments come in longitude-first order. Gcj02ToGps84 takes latitude first and
        // returns latitude then longitude, which is why index 1 becomes the point's longitude.
        return if (CoordinateConverter.isAMapDataAvailable(lat, lng)) {
            val coordinate = MapCoordinateUtils.Gcj02ToGps84(lat, lng)
            Point.fromLngLat(coordinate[1], coordinate[0])
        } else {
            Point.fromLngLat(lng, lat)
        }
    }
}
