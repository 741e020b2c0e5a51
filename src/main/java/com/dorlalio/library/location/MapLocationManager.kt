/*
 * Holds one process-wide location backend and forwards callback registration and start requests to
 * it. init picks the backend, and every type value, known or not, currently gets the AMap one.
 * init must run before any other call, because the backend field is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package com.dorlalio.library.location

import android.content.Context
import com.dorlalio.library.location.alimap.AMapLocationManager
import com.dorlalio.library.location.interfaces.ILocationInterface
import com.dorlalio.library.location.listener.LocationCallBack

object MapLocationManager {

    const val LOCATION_TYPE_AMAP = 1


    private lateinit var iLocationInterface: ILocationInterface

    private var context: Context? = null


    fun init(context: Context, type: Int) {
        // Only the application context is kept, so no Activity is held by this singleton.
        this.context = context.applicationContext
        this.iLocationInterface = when (type) {
            LOCATION_TYPE_AMAP -> {
                //配置高德地图
                AMapLocationManager()
            }
            else -> {
                //默认使用高德地图
                AMapLocationManager()
            }
        }
        // The backend receives the context as passed and takes its own application context from
        // it.
        this.iLocationInterface.init(context)
    }
    fun addLocationCallBack(locationCallBack: LocationCallBack?) {
        iLocationInterface.addLocationCallBack(locationCallBack)
    }
    fun removeLocationCallBack(locationCallBack: LocationCallBack?) {
        iLocationInterface.removeLocationCallBack(locationCallBack)
    }

    /**
     * 单次定位
     */
    fun startOnce() {
        iLocationInterface.startOnce()
    }
    /**
     * 启动定位
     */
    fun start() {
        iLocationInterface.start()
    }
}
