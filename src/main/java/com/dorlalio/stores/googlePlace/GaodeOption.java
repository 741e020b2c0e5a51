package com.dorlalio.stores.googlePlace;

import com.amap.api.location.AMapLocationClientOption;

/**
 * The location request of the place picker: one accurate fix, with the address.
 */
public class GaodeOption {
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(30000);
        return option;
    }
}
