/*
 * Binds a product list in which each row has a checkbox backed by the bean's selected flag.
 * selectAllItems sets every flag and refreshes each row with a "select" payload, and the payload
 * overload then updates only the checkbox. An empty payload list does a full bind of the image,
 * name, prices, stock and sales.
 */
package com.dorlalio.stores.module.store.product.products

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

class MultiShelveListAdapter : DorlaLioBaseListAdapter<ProductBean>(R.layout.item_recycler_multi_shelve){

    fun selectAllItems(isSelectAll: Boolean, refreshList: Boolean){
        // When refreshList is false, neither the flags nor the views change.
        if (refreshList){
            data.forEachIndexed { index, item ->
                item.selected = isSelectAll
                // The data index is used directly as the adapter position, with no header offset.
                notifyItemChanged(index, "select")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<View>(R.id.ivSelect).isSelected = item.selected
        holder.getViewOrNull<ImageView>(R.id.ivProduct)?.load(item.pictureUrl.formatCDN("!180x180.jpg"))
        holder.getViewOrNull<TextView>(R.id.tvProductName)?.text = item.finalTitle
        holder.getViewOrNull<TextView>(R.id.tvPrice)?.text = item.final_price?.formatPrimaryPriceValue(true)
        holder.getView<TextView>(R.id.tvOldPrice).apply {
            // The old price shows only when it differs from the final price, and two null prices
            // count as equal.
            visible(item.final_price != item.price)
            text = item.price?.formatPrimaryPriceValue(true)
            // Strike-through is added to the existing paint flags, keeping the others.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.getViewOrNull<TextView>(R.id.tvStock)?.text = item.stockShow
        holder.getViewOrNull<TextView>(R.id.tvSales)?.text = item.sales.toString()
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean, payloads: List<Any>) {
        if (payloads.isEmpty()) convert(holder, item)
        else{
            when(payloads[0].toString()){
                "select" -> holder.getView<ImageView>(R.id.ivSelect).isSelected = item.selected
            }
        }
    }
}
