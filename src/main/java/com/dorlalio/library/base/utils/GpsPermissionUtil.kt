package com.dorlalio.library.base.utils

import android.content.Context
import android.location.LocationManager

/**
 * Whether the device's location service is switched on (GPS or network provider).
 */
object GpsPermissionUtil {

    @JvmStatic
    fun isLocationServiceOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isOpen(context: Context): Boolean = isLocationServiceOpen(context)
}
