/*
 * Holds a nullable list of PromotionProduct entries and has no behavior.
 */
package com.dorlalio.stores.bean.promotion

class PromotionDiscountList {
    var list: ArrayList<PromotionProduct>? = null

}
