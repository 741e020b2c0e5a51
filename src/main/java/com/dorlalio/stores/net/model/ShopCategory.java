/*
 * Beans for a category tree of exactly two levels: top categories in items, each with children
 * that have no children of their own. Every node carries a title plus three language titles.
 */
package com.dorlalio.stores.net.model;

import java.util.List;

/** Two levels of shop categories, from biz/waimai/cate/items. */
public class ShopCategory {
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() { return items; }

    public static class ItemsBean {
        public String cate_id;
        public String title;
        public String cn_title;
        public String en_title;
        public String ca_title;
        /**
         * Kept as given: a null is not turned into an empty list, so readers check it.
         */
        public List<ChildrenBean> children;

        public String getCate_id() { return cate_id; }
        public String getTitle() { return title; }
        public String getCn_title() { return cn_title; }
        public String getEn_title() { return en_title; }
        public String getCa_title() { return ca_title; }
        public List<ChildrenBean> getChildren() { return children; }

        /**
         * Has no children field, which ends the tree at the second level.
         */
        public static class ChildrenBean {
            public String cate_id;
            public String title;
            public String cn_title;
            public String en_title;
            public String ca_title;

            public String getCate_id() { return cate_id; }
            public String getTitle() { return title; }
            public String getCn_title() { return cn_title; }
            public String getEn_title() { return en_title; }
            public String getCa_title() { return ca_title; }
        }
    }
}
