package com.dorlalio.library.location.interfaces

import android.content.Context
import com.dorlalio.library.location.listener.LocationCallBack

/**
 * A location client that MapLocationManager drives (AMapLocationManager).
 */
abstract class ILocationInterface {
    lateinit var context: Context

    abstract fun init(c: Context)
    abstract fun start()
    abstract fun startOnce()
    abstract fun stop()
    abstract fun destroy()
    abstract fun addLocationCallBack(locationCallBack: LocationCallBack?)
    abstract fun removeLocationCallBack(locationCallBack: LocationCallBack?)
    /** Hands the last position to the callback, or the next one when there is none yet. */
    abstract fun getLocationBean(locationCallBack: LocationCallBack)
}
