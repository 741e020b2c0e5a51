/*
 * Serializable response envelope with public status, error and message strings plus optional
 * payloads: a nested Data object, attribute and unit lists, place predictions, a single result and
 * a geocode results list. Every field defaults to null, so a reader checks whichever payload it
 * expects before use.
 */
package com.dorlalio.stores.net.model;

import com.dorlalio.stores.googlePlace.model.GeoModel;
import com.dorlalio.stores.googlePlace.model.GoogleResultBean;
import com.dorlalio.stores.googlePlace.model.PredictionsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BizResponse implements Serializable {
    public String               biz_version;
    public String               biz_download;
    public String               biz_intro;
    public Data                 data;
    public String               error;
    public String               message;
    /**
     * Kept as a string, so callers compare text rather than numbers.
     */
    public String               status;
    public ArrayList<Attr>      items;
    public ArrayList<UnitBean>  datas;
    public ArrayList<PredictionsBean> predictions;
    public GoogleResultBean result;
    public List<GeoModel> results;
    /**
     * Holds PeiTime entries, the same element type as Data.yy_peitime.
     */
    public List<PeiTime> yy_peitime;
}
