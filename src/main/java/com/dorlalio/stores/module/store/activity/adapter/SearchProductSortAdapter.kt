/*
 * Binds stock product rows for search results. It works like ProductSortAdapter but has a single
 * discount layout and shows stock from finalInventory on both full and partial binds. Partial
 * rebinds keyed on ProductSortAdapter.Refresh_Select rewrite only the stock text, so an updated
 * item refreshes without reloading its image or prices. Allowance items hide the discount block
 * entirely.
 */
package com.dorlalio.stores.module.store.activity.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

class SearchProductSortAdapter : DorlaLioBaseListAdapter<StockProductItem>(R.layout.item_recycler_search_product_stock) {

    override fun convert(holder: BaseViewHolder, item: StockProductItem) {
        holder.getView<ImageView>(R.id.ivPicture).load(item.main_img.formatCDN("!180x180.jpg"))
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvPrice, item.final_price?.formatPrimaryPriceValue(true))
        holder.setText(R.id.tvOldPrice, item.price?.formatPrimaryPriceValue(true))
        holder.getView<TextView>(R.id.tvOldPrice).paint?.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        // Using finalInventory here keeps a full rebind consistent with the Refresh_Select partial
        // rebind.
        holder.setText(R.id.tvStock, item.finalInventory.toString())
        val tvReduce = holder.getView<TextView>(R.id.tvReduce)
        val tvDiscountValue = holder.getView<TextView>(R.id.tvDiscountValue)
        // Discount items show discountTag and hide tvReduce; other items show the reduction amount
        // as a price.
        if (item.hasDiscount()) {
            tvReduce.visible(false)
            tvDiscountValue.text = item.discountTag
        } else {
            tvReduce.visible(true)
            tvDiscountValue.text = item.amount.formatPrimaryPriceValue(true)
        }
        // 底部分割线是否显示
        holder.getView<View>(R.id.lineBottom).visible(holder.layoutPosition == data.size - 1)
        // 积分活动时隐藏折扣信息
        holder.setGone(R.id.discountLayout, item.hasAllowance())
    }

    override fun convert(holder: BaseViewHolder, item: StockProductItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // The payload constant lives on ProductSortAdapter, so both adapters must be
                // notified with that same string; other payloads leave the row untouched.
                if (payload == ProductSortAdapter.Refresh_Select) {
                    LogUtils.d("行布局刷新 ${item.finalInventory}")
                    holder.setText(R.id.tvStock, item.finalInventory.toString())
                }
            }
        } else super.convert(holder, item, payloads)
    }
}
