/*
 * Wraps the map view from ViewOrderDetailMapBinding and decides whether the order detail screen
 * shows the rider map. The host must forward its own lifecycle callbacks, from onCreate through
 * onDestroy, and each one is passed to the inner map unchanged. update saves the order, runs
 * showDriverMap, sets this view to VISIBLE or GONE, and calls initMap only when the map is shown.
 * It returns that same decision so the caller can lay out around it. updateRiderLocation passes
 * positions through whether or not the map is visible.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.rider.RideLocationBean
import com.dorlalio.stores.databinding.ViewOrderDetailMapBinding

class OrderDetailMapView : FrameLayout {

    private val viewBinding: ViewOrderDetailMapBinding

    var orderInfoBean: OrderBean? = null

    constructor(context: Context) : super(context) {
        viewBinding = ViewOrderDetailMapBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = ViewOrderDetailMapBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = ViewOrderDetailMapBinding.inflate(LayoutInflater.from(context), this)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        viewBinding.orderDetailMapView.onCreated(savedInstanceState)
    }

    fun onStart() {
        viewBinding.orderDetailMapView.onStart()
    }

    fun onResume() {
        viewBinding.orderDetailMapView.onResume()
    }

    fun onPause() {
        viewBinding.orderDetailMapView.onPause()
    }

    fun onStop() {
        viewBinding.orderDetailMapView.onStop()
    }

    fun onLowMemory() {
        viewBinding.orderDetailMapView.onLowMemory()
    }

    fun onDestroy() {
        viewBinding.orderDetailMapView.onDestroy()
    }

    /**
     * Example: a platform-delivery order that is delivering, has riderInfo but isRiderTakeOrder is
     * false makes showDriverMap return false, so the view is GONE, initMap is skipped and false is
     * returned.
     */
    fun update(orderInfoBean: OrderBean?): Boolean {
        this.orderInfoBean = orderInfoBean
        val show = showDriverMap()
        visibility = if (show) VISIBLE else GONE
        if (show) {
            viewBinding.orderDetailMapView.initMap(orderInfoBean)
        }
        return show
    }

    fun updateRiderLocation(locationInfo: RideLocationBean?) {
        viewBinding.orderDetailMapView.updateRiderLocation(locationInfo)
    }

    /**
     * The checks run in order and the first one that fails returns false; true only when none
     * fails.
     */
    private fun showDriverMap(): Boolean {
        // With no order bound there is nothing to draw.
        if (orderInfoBean == null) return false
        // 商家自配送模式不显示地图
        if (orderInfoBean!!.isDeliverySelf) return false
        // 仅等待配送、取货中、配送中状态显示地图
        if (!orderInfoBean!!.isWaitDelivery && !orderInfoBean!!.isTaking && !orderInfoBean!!.isDelivering) {
            return false
        }
        // 平台配送无骑手信息时无法进行地图绘制
        if (orderInfoBean!!.isDeliveryPlatform && orderInfoBean!!.riderInfo == null) {
            return false
        }
        // 平台配送模式，有骑手信息但未接单
        if (orderInfoBean!!.isDeliveryPlatform && orderInfoBean!!.riderInfo != null && !orderInfoBean!!.isRiderTakeOrder) {
            return false
        }
        // Orders that are not platform-delivered and pass the status check reach here without
        // needing rider info.
        return true
    }
}
