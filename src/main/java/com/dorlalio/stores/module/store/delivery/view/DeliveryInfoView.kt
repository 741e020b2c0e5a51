/*
 * Shows a card with delivery details and a map for either a store or a station, chosen by an
 * integer type. The host calls setUp with the type and a DeliveryInfoBean; it fills the title,
 * icon and text rows, then draws a marker and delivery-area polygons on the map once the map is
 * ready. The map view gets no lifecycle calls except through the forwarding methods, so the host
 * must call them from its own matching callbacks.
 */
package com.dorlalio.stores.module.store.delivery.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.DeliveryInfoBean
import com.dorlalio.stores.databinding.ViewDeliveryInfoBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.visible

class DeliveryInfoView : LinearLayout {

    companion object {

        /**
         * Only these two values are handled; any other type leaves the text rows unchanged and
         * draws nothing on the map.
         */
        const val TYPE_STORE = 0
        const val TYPE_STATION = 1

    }

    /**
     * Both constructors repeat the same setup, so a change to the card's look must be made in
     * each.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        setPadding(0, 0, 0, dp(12f))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_16_white)
        setPadding(0, 0, 0, dp(12f))
    }

    /**
     * Passing this as the parent attaches the inflated layout's children directly to this
     * LinearLayout.
     */
    private val viewDeliveryInfoBinding = ViewDeliveryInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null deliveryInfo passes null to every row; the station and agent rows are shown only in
     * the station branch.
     */
    fun setUp(type: Int, deliveryInfo: DeliveryInfoBean?) {
        when (type) {
            TYPE_STORE -> {
                viewDeliveryInfoBinding.avatar.setImageResource(R.mipmap.icon_store)
                viewDeliveryInfoBinding.tvTitle.setText(R.string.store_delivery_info)
                viewDeliveryInfoBinding.slvDeliveryTime.setItem_describe(deliveryInfo?.formatStorePeriodTime())
            }
            TYPE_STATION -> {
                viewDeliveryInfoBinding.avatar.setImageResource(R.mipmap.icon_head_station)
                viewDeliveryInfoBinding.tvTitle.setText(R.string.store_delivery_station_info)
                viewDeliveryInfoBinding.slvDeliveryTime.setItem_describe(deliveryInfo?.formatStationPeriodTime())
                viewDeliveryInfoBinding.slvStation.visible(true)
                viewDeliveryInfoBinding.slvStation.setItem_describe(deliveryInfo?.station_name)
                viewDeliveryInfoBinding.slvStationAgent.visible(true)
                viewDeliveryInfoBinding.slvStationAgent.setItem_describe(deliveryInfo?.formatStationContact())
            }
        }

        // Drawing before the map is ready would be lost, so the work is deferred to the ready
        // listener when needed.
        if (viewDeliveryInfoBinding.mapView.mapReady) {
            addInfoToMap(type, deliveryInfo)
        } else {
            viewDeliveryInfoBinding.mapView.setOnMapReadyListener {
                addInfoToMap(type, deliveryInfo)
            }
        }
    }

    private fun addInfoToMap(type: Int, deliveryInfo: DeliveryInfoBean?) {
        when (type) {
            TYPE_STORE -> {
                // With no bean or no coordinates, the camera and marker fall back to latitude 0.0,
                // longitude 0.0.
                val lat = deliveryInfo?.store_lat ?: 0.0
                val lng = deliveryInfo?.store_lng ?: 0.0
                viewDeliveryInfoBinding.mapView?.moveCamera(lat, lng)
                viewDeliveryInfoBinding.mapView?.addMarker(lat, lng, BitmapFactory.decodeResource(resources, R.mipmap.icon_location_store))
                // One polygon is drawn per delivery_config entry, all in the same colours; a null
                // list draws none.
                deliveryInfo?.delivery_config?.forEach {
                    viewDeliveryInfoBinding.mapView?.addPolygon(
                        points = it.area,
                        strokeWidth = dp(1f).toFloat(),
                        strokeColor = Color.parseColor("#FF47B47E"),
                        fillColor = Color.parseColor("#3047B47E")
                    )
                }
            }
            TYPE_STATION -> {
                val lat = deliveryInfo?.station_lat ?: 0.0
                val lng = deliveryInfo?.station_lng ?: 0.0
                viewDeliveryInfoBinding.mapView?.moveCamera(lat, lng)
                viewDeliveryInfoBinding.mapView?.addMarker(lat, lng, BitmapFactory.decodeResource(resources, R.mipmap.icon_location_station))
                viewDeliveryInfoBinding.mapView?.addPolygon(
                    points = deliveryInfo?.station_delivery_area,
                    strokeWidth = dp(1f).toFloat(),
                    strokeColor = Color.parseColor("#14B5F9"),
                    fillColor = Color.parseColor("#2014B5F9")
                )
            }
        }
    }

    /**
     * Forwards the host's onCreate bundle so the map can restore its saved state; it should run
     * before the other lifecycle calls.
     */
    fun onActivityCreate(savedInstanceState: Bundle?) {
        viewDeliveryInfoBinding.mapView?.onCreate(savedInstanceState)
    }

    fun onStart() {
        viewDeliveryInfoBinding.mapView?.onStart()
    }

    fun onActivityResume() {
        viewDeliveryInfoBinding.mapView?.onResume()
    }

    fun onPause() {
        viewDeliveryInfoBinding.mapView?.onPause()
    }

    fun onStop() {
        viewDeliveryInfoBinding.mapView?.onStop()
    }

    fun onLowMemory() {
        viewDeliveryInfoBinding.mapView?.onLowMemory()
    }

    fun onActivityDestroy() {
        viewDeliveryInfoBinding.mapView?.onDestroy()
    }

}
