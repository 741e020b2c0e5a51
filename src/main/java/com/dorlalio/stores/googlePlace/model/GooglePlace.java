/*
 * Wraps a place details response: one result together with its status string.
 */
package com.dorlalio.stores.googlePlace.model;

public class GooglePlace {

    public GoogleResultBean result;
    public String status;

}
