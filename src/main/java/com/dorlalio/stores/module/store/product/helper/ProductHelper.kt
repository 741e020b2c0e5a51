/*
 * Keeps shared selection state for the product screens in two SparseArrays keyed by id, one for
 * selected products and one for selected categories. Callers set a bean's selected flag first and
 * then call the matching update method, which adds or removes the bean by id. The clear methods
 * reset each set.
 */
package com.dorlalio.stores.module.store.product.helper

import android.util.SparseArray

import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean

object ProductHelper {

    const val SIGN = "-"

    const val FROM_MANAGE = 0
    const val FROM_SEARCH = 1
    const val FROM_TAG_MANAGE = 2


    /** 维护选中的products */
    val selectedProducts = SparseArray<ProductBean>()

    /**
     * Entries are keyed by id, so updating with another bean that has the same id replaces the
     * stored instance instead of adding a duplicate.
     */
    fun updateSelectedProductList(productBean: ProductBean) {
        val productId = productBean.id
        if (productBean.selected) {
            selectedProducts.put(productId, productBean)
        } else {
            selectedProducts.remove(productId)
        }
    }

    fun clearSelectedProductList () = selectedProducts.clear()



    /** 维护选中的cate */
    private val selectedCategory = SparseArray<ProductCategoryBean>()

    fun getSelectedCategory() = selectedCategory

    fun clearSelectedCategory () = selectedCategory.clear()

    /** [NOTICE]:需要先设置selected true后再调用此方法 */
    fun updateSelectedCategory (cateBean: ProductCategoryBean) {
        val cateId = cateBean.id
        if (cateBean.selected) {
            selectedCategory.put(cateId, cateBean)
        } else {
            selectedCategory.remove(cateId)
        }
    }




    /*------------------------------------*
    * Ingredients
    *------------------------------------*/
    fun isNewAttrItem(itemId: String) = itemId.startsWith(SIGN)


}
