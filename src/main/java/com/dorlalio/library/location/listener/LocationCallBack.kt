package com.dorlalio.library.location.listener

import com.dorlalio.library.location.bean.LocationBean

/**
 * Told each position the location client reports.
 */
interface LocationCallBack {
    fun location(locationBean: LocationBean)
}
