package com.dorlalio.stores.module.store.product.category

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductCategoryBean

/**
 * Categories to manage (item_recycler_product_category, or the secondary one without a time):
 * in manage mode each row shows its check box, and a tap checks it instead of opening it.
 */
class CategoryManageListAdapter(layoutId: Int = R.layout.item_recycler_product_category) :
    DorlaLioBaseListAdapter<ProductCategoryBean>(layoutId) {

    var manageModel = false
        set(value) {
            field = value
            data.forEach { it.selected = false }
            notifyDataSetChanged()
        }

    override fun enableLoadMore() = false

    override fun convert(holder: BaseViewHolder, item: ProductCategoryBean) {
        holder.setText(R.id.tvName, (item.getCateTitle() ?: "") + item.getCountStr())
        holder.getViewOrNull<android.widget.TextView>(R.id.tvTime)?.text = item.formatTime()
        holder.setGone(R.id.ivSelect, !manageModel)
        holder.getView<android.widget.ImageView>(R.id.ivSelect).isSelected = item.selected
    }
}
