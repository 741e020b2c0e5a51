/*
 * Straight-line distance between two LatLng points through the shared library, given in
 * kilometres.
 */
package com.dorlalio.stores.utils;

import com.dorlalio.library.base.utils.DistanceUtils;
import com.google.android.gms.maps.model.LatLng;

/**
 * Distance between two map points, in kilometres.
 */
public class DistanceUtil {
    public static double getGoogleDistance(LatLng a, LatLng b) {
        // Divided by 1000 to turn the library's metres into kilometres.
        return DistanceUtils.INSTANCE.calculationDistance(a.latitude, a.longitude, b.latitude, b.longitude) / 1000;
    }
}
