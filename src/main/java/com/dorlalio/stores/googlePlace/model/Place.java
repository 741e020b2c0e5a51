/*
 * Contract for a place record covering id, types, address, coordinates, name and locale; GeoModel
 * implements it from geocoding data.
 */
package com.dorlalio.stores.googlePlace.model;

import java.util.List;
import java.util.Locale;

public interface Place {
    String getId();
    List<Integer> getPlaceTypes();
    CharSequence getAddress();
    LatLng getLatLng();
    CharSequence getName();
    Locale getLocale();
}
