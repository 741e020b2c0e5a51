/*
 * Binds stock product rows for a sortable list: picture, name, current and struck-through original
 * price, stock, sales and a discount or reduction tag. A full bind fills every field. A partial
 * rebind carrying the Refresh_Select payload only rewrites the stock text from finalInventory, so
 * callers can change the item and notify with that payload without reloading its image. Which of
 * the two discount layouts shows depends on measuring the sales row against its parts, and
 * allowance items hide both.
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

class ProductSortAdapter : DorlaLioBaseListAdapter<StockProductItem>(R.layout.item_recycler_product_stock) {

    companion object {
        /**
         * Payload key for a partial rebind that only refreshes the stock text;
         * SearchProductSortAdapter reuses it.
         */
        const val Refresh_Select = "Refresh_Select"
    }

    override fun convert(holder: BaseViewHolder, item: StockProductItem) {
        holder.getView<ImageView>(R.id.ivPicture).load(item.main_img.formatCDN("!180x180.jpg"))
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvPrice, item.final_price?.formatPrimaryPriceValue(true))
        holder.setText(R.id.tvOldPrice, item.price?.formatPrimaryPriceValue(true))
        holder.getView<TextView>(R.id.tvOldPrice).paint?.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

        // A full bind shows inventory here, and a later Refresh_Select rebind replaces it with
        // finalInventory.
        holder.setText(R.id.tvStock, item.inventory.toString())
        holder.setText(R.id.tvSales, item.sale_quantity.toString())

        val tvReduce = holder.getView<TextView>(R.id.tvReduce)
        val tvDiscountValue = holder.getView<TextView>(R.id.tvDiscountValue)

        // Discount items show their discountTag with the tvReduce label hidden; other items show
        // the reduction amount as a price with the label visible.
        if (item.hasDiscount()) {
            tvReduce.visible(false)
            tvDiscountValue.text = item.discountTag
        } else {
            tvReduce.visible(true)
            tvDiscountValue.text = item.amount.formatPrimaryPriceValue(true)
        }
        val discountLayout2 = holder.getView<View>(R.id.discountLayout2)
        val salesLayout = holder.getView<View>(R.id.salesLayout)
        val tvSales = holder.getView<TextView>(R.id.tvSales)
        val discountLayout = holder.getView<View>(R.id.discountLayout)
        // Measures salesLayout without limits and compares it with tvSales plus discountLayout;
        // when the whole is larger, discountLayout shows, otherwise discountLayout2 takes its
        // place.
        val hasChange = hasChange(salesLayout, tvSales, discountLayout)
        discountLayout.visible(hasChange)
        discountLayout2!!.visible(!hasChange)
        // 如果是积分的话就不显示 折扣和销量了
        if (item.hasAllowance()) {
            discountLayout.visible(false)
            discountLayout2.visible(false)
        }
        // 底部分割线是否显示
        holder.getView<View>(R.id.lineBottom).visible(holder.layoutPosition == data.size - 1)
    }

    /**
     * Any payload other than Refresh_Select is ignored and leaves the row unchanged; only an empty
     * payload list goes to the base implementation.
     */
    override fun convert(holder: BaseViewHolder, item: StockProductItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload == Refresh_Select) {
                    LogUtils.d("行布局刷新 ${item.finalInventory}")
                    holder.setText(R.id.tvStock, item.finalInventory.toString())
                }
            }
        } else super.convert(holder, item, payloads)
    }

    private fun hasChange(allView: View?, sales: View?, discount: View?): Boolean {
        return getViewWidth(allView) > getViewWidth(sales) + getViewWidth(discount)
    }

    private fun getViewWidth(view: View?): Int {
        if (view == null) return 0
        // UNSPECIFIED with size 0 lets the view report its natural size with no parent limit, and
        // a null view counts as 0.
        val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(wMeasureSpec, hMeasureSpec)
        return view.measuredWidth
    }
}
