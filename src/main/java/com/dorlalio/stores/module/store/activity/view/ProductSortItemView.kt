/*
 * Inflates a product-sort item layout into this LinearLayout in both constructors, so the view
 * builds the same way whether it is created in code or from an XML layout.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.product.ProductBean

@Suppress("ImplicitThis")
class ProductSortItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_item_product_sort, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_item_product_sort, this)
    }

    fun setData(data: ProductBean){

    }
}
