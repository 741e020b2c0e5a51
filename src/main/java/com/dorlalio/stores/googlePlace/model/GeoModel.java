/*
 * Holds one geocoding result decoded from JSON fields and exposes it through the Place interface.
 * getName returns the formatted address, getAddress returns the long name of the first address
 * component, and getLatLng builds a LatLng from the nested geometry location.
 */
package com.dorlalio.stores.googlePlace.model;

import java.util.List;
import java.util.Locale;

public class GeoModel implements  Place {

    public String formatted_address;
    public GeoMetry geometry;
    public List<AddressComponentsBean> address_components;

    public static class AddressComponentsBean {

            public String long_name;
            public String short_name;
            public List<String> types;
    }
    class GeoMetry{
        LocationBean location;

    }
    class LocationBean {

        public double lat;
        public double lng;
    }

    @Override
    public String getId() {
        return "null";
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return null;
    }

    @Override
    public CharSequence getAddress() {
        // Returns an empty string when the component list is null or empty.
        if(address_components!=null && address_components.size()>0){
            return address_components.get(0).long_name;
        }
        return "";
    }

    @Override
    public LatLng getLatLng() {
        // Returns null when either the geometry or its location is missing.
        if(geometry!=null && geometry.location!=null){
            return new LatLng(geometry.location.lat,geometry.location.lng);
        }else{
            return null;
        }

    }

    @Override
    public CharSequence getName() {
        return formatted_address;
    }

    @Override
    public Locale getLocale() {
        return null;
    }

    public boolean isDataValid() {
        return true;
    }
}
