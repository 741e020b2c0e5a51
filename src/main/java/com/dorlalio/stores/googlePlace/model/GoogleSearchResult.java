/*
 * Autocomplete response: a status string and the list of predictions that the adapter renders.
 */
package com.dorlalio.stores.googlePlace.model;

import java.util.ArrayList;

public class GoogleSearchResult {
    public String status;
    public ArrayList<PredictionsBean> predictions;


}
