/*
 * Top-level geocoding response: a status string and the list of results.
 */
package com.dorlalio.stores.googlePlace.model;

import java.util.List;

public class GeoResult {
    public List<com.dorlalio.stores.googlePlace.model.GeoModel> results;
    public String status;
}
