/*
 * Plain Serializable beans for a city, its areas and a point for the city; the nested classes are
 * Serializable too, as Java serialization of the outer object requires.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

/** A city with its areas, from biz/common/getArea. */
public class AreaList implements Serializable {
    public String city_id;
    public String city_name;
    public List<AreaBean> area;
    public RecommendPeiGroup recommend_pei_group;

    public String getCity_id() { return city_id; }
    public String getCity_name() { return city_name; }
    public List<AreaBean> getArea() { return area; }
    public RecommendPeiGroup getRecommend_pei_group() { return recommend_pei_group; }

    public static class AreaBean implements Serializable {
        public String area_id;
        public String area_name;

        public String getArea_id() { return area_id; }
        public String getArea_name() { return area_name; }

        /**
         * Only the area name is given, so anything showing an AreaBean by its string form, such as
         * an adapter, shows the name.
         */
        @Override
        public String toString() { return area_name; }
    }

    public static class RecommendPeiGroup implements Serializable {
        /**
         * Coordinates are strings and must be parsed before any map use.
         */
        public String lat;
        public String lng;

        public String getLat() { return lat; }
        public String getLng() { return lng; }
    }
}
