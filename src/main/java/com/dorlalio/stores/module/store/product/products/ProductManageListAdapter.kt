package com.dorlalio.stores.module.store.product.products

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.module.store.product.view.ProductInfoView

/**
 * The products of one category (item_recycler_product_manage, or item_recycler_product_search in
 * search): edit opens the product, the shelf button puts it on or takes it off the shelf.
 */
class ProductManageListAdapter(layoutId: Int = R.layout.item_recycler_product_manage) :
    DorlaLioBaseListAdapter<ProductBean>(layoutId) {

    init {
        addChildClickViewIds(R.id.tvEdit, R.id.tvUnShelf)
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<ProductInfoView>(R.id.productInfoView).setProductInfo(0, item)
        holder.setText(R.id.tvUnShelf, if (item.isShelf()) R.string.unshelve else R.string.shelve)
    }
}
