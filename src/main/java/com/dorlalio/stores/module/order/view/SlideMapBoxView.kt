/*
 * The map of an order's detail (over the Mapbox MapView): the store, the customer and, once known,
 * the rider, with the camera on the rider (else the customer). It sits in the detail's scroll
 * view, so a touch on it keeps the parent from scrolling while the map is dragged.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.rider.RideLocationBean
import com.dorlalio.stores.utils.DorlaLioUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager

class SlideMapBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr) {

    private val markers by lazy { annotations.createPointAnnotationManager() }
    private var riderMarker: PointAnnotation? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL)
        return super.dispatchTouchEvent(ev)
    }

    fun onCreated(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    /** Draws the order's store, customer and rider anew. */
    fun initMap(orderBean: OrderBean?) {
        markers.annotations.toList().forEach { markers.delete(it) }
        riderMarker = null
        DorlaLioUtils.getStoreInfo()?.let { mark(it.lng, it.lat, R.mipmap.store_map_icon_store) }
        val customer = orderBean?.user_address
        if (customer != null) {
            mark(customer.lng, customer.lat, R.mipmap.icon_map_location)
            moveTo(customer.lng, customer.lat)
        }
        updateRiderLocation(orderBean?.riderInfo)
    }

    /** Moves the rider's marker (pre_lat/pre_lng: where the rider is) and the camera to it. */
    fun updateRiderLocation(location: RideLocationBean?) {
        location ?: return
        val point = Point.fromLngLat(location.pre_lng, location.pre_lat)
        val marker = riderMarker
        if (marker == null) {
            riderMarker = mark(location.pre_lng, location.pre_lat, R.mipmap.map_icon_current)
        } else {
            marker.point = point
            markers.update(marker)
        }
        moveTo(location.pre_lng, location.pre_lat)
    }

    private fun mark(lng: Double, lat: Double, icon: Int): PointAnnotation = markers.create(
        PointAnnotationOptions().withPoint(Point.fromLngLat(lng, lat))
            .withIconImage(BitmapFactory.decodeResource(resources, icon))
    )

    private fun moveTo(lng: Double, lat: Double) {
        mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(lng, lat)).zoom(14.0).build())
    }
}
