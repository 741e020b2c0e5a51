/*
 * Place details fields: name, formatted address, vicinity, and a latitude/longitude pair nested
 * under geometry.location, following the JSON layout.
 */
package com.dorlalio.stores.googlePlace.model;

public class GoogleResultBean {

    public Geometry geometry;
    public String name;
    public String formatted_address;
    public String  vicinity;

    public static class Geometry {

        public LocationBean location;
         public static class LocationBean {

            public double lat;
            public double lng;

        }
    }
}
