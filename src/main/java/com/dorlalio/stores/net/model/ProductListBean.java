/*
 * Serializable beans for one page of products, each carrying its category list with a check flag
 * per category. Flags are "1" strings, read through small helpers. Category entries can be cloned
 * and then toggled without touching the copy they came from.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

/** A page of the shop's products, each with its categories. */
public class ProductListBean implements Serializable {
    public String total_count;
    public List<ItemBean> items;

    public List<ItemBean> getItems() { return items; }

    public static class ItemBean implements Serializable {
        public String product_id;
        public String title;
        public String cn_title;
        public String en_title;
        public String ca_title;
        public String intro;
        public String photo;
        public String price;
        public String package_price;
        public String orderby;
        public String unit;
        public String unit_id;
        public String sale_type;
        public String sale_sku;
        public String sales;
        public String dateline;
        public String cate_id;
        public String cat_name;
        public String is_onsale;
        public String is_hot;
        /**
         * These flags have no getters and are read from the fields directly.
         */
        public String is_must;
        /** "1" when the product is in a discount. */
        public String is_discount_product;
        /** "1" when the product is in a batch discount. */
        public String discount_batch_status;
        public List<CateListBean> cate_list;

        public String getProduct_id() { return product_id; }
        public String getTitle() { return title; }
        public String getPhoto() { return photo; }
        public String getPrice() { return price; }
        public String getSale_sku() { return sale_sku; }
        public String getSales() { return sales; }
        public String getDateline() { return dateline; }
        public String getDiscount_batch_status() { return discount_batch_status; }
        public List<CateListBean> getCate_list() { return cate_list; }

        /**
         * Only exactly "1" counts, so null, "0" or any other text reads as not discounted.
         */
        public boolean isDiscountProduct() { return "1".equals(is_discount_product); }

        /**
         * Cloneable so a category list can be copied before editing; the copy is shallow, but
         * every field is a String, so setChecked on a clone leaves the original unchanged.
         */
        public static class CateListBean implements Serializable, Cloneable {
            public String cate_id;
            public String title;
            /** "1" when the product is in this category. */
            public String is_check;

            public String getTitle() { return title; }
            public String getIs_check() { return is_check; }
            /**
             * A null is_check reads as unchecked.
             */
            public boolean isChecked() { return "1".equals(is_check); }
            /**
             * Writes "1" or "0", so isChecked agrees afterwards; setChecked(false) turns a null
             * into "0".
             */
            public void setChecked(boolean checked) { is_check = checked ? "1" : "0"; }

            @Override
            public CateListBean clone() {
                // Object.clone copies each field of this object one by one.
                try {
                    return (CateListBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // Cannot happen while the class implements Cloneable; the error marks that.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
