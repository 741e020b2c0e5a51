package com.dorlalio.stores.module.common.map

import com.amap.api.location.AMapLocationClientOption

/**
 * The location options the map's Gaode client uses: one high-accuracy fix with its address.
 */
object GaodeOption {

    fun getDefaultOption(): AMapLocationClientOption = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        isOnceLocation = true
        isNeedAddress = true
        httpTimeOut = 30000
    }
}
