package com.dorlalio.stores.googlePlace.model;

import java.io.Serializable;

/**
 * A point of a place result: latitude and longitude in degrees.
 */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
