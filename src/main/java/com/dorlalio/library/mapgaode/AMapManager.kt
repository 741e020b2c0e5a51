package com.dorlalio.library.mapgaode

import android.content.Context
import com.amap.api.maps.MapsInitializer

/**
 * Readies the Gaode map SDK before a map view is made.
 */
object AMapManager {

    fun init(context: Context) {
        MapsInitializer.initialize(context.applicationContext)
    }
}
