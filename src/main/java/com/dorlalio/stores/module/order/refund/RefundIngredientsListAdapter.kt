/*
 * The condiments of one product on the refund screens. In edit mode (refund apply) each row has a
 * stepper choosing how many to refund and a tap selects it; on the detail page ([isDetail]) the
 * refunded count is shown instead, and [refunded] hides the stepper and price of a product
 * already refunded in full. onSelectChangedListener runs after every change.
 */
package com.dorlalio.stores.module.order.refund

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.bean.product.ProductAppendages
import com.dorlalio.stores.utils.formatDigits
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonAdderView

class RefundIngredientsListAdapter(private val isDetail: Boolean = false) :
    DorlaLioBaseListAdapter<ProductAppendages>(R.layout.item_recycler_refund_ingredients) {

    private var orderBean: OrderBean? = null
    private var refundInfoBean: OrderRefundInfoBean? = null
    private var onSelectChangedListener: (() -> Unit)? = null
    /**
     * editModel shows the stepper and turns on tap-to-select, and refunded hides the price.
     * setEditModel sets both together and redraws every row.
     */
    private var editModel = false
    private var refunded = false

    fun setOrderBean(orderBean: OrderBean?) {
        this.orderBean = orderBean
    }

    fun setRefundInfoBean(refundInfoBean: OrderRefundInfoBean?) {
        this.refundInfoBean = refundInfoBean
    }

    fun setOnSelectChangedListener(l: (() -> Unit)?) {
        onSelectChangedListener = l
    }

    fun setEditModel(editModel: Boolean, refunded: Boolean = false) {
        this.editModel = editModel
        this.refunded = refunded
        notifyDataSetChanged()
    }

    /**
     * Works out the price of num units from the final price when the refund info allows only a
     * full refund, or else from the pay price. That price is passed through formatDigits(2),
     * multiplied by num and formatted by the order. With no order bean the text is null.
     */
    private fun price(item: ProductAppendages, num: Int) = orderBean?.formatPriceValue(
        (if (refundInfoBean?.isRefundAllOnly == true) item.final_price else item.pay_price).formatDigits(2) * num
    )

    override fun convert(holder: BaseViewHolder, item: ProductAppendages) {
        holder.setText(R.id.tvName, item.getTitleName())
        holder.setText(R.id.tvProductNum, "x${item.quantity}")
        // Detail rows price the refunded count, and edit rows price the count chosen.
        val num = if (isDetail) item.refundNum else item.selectedNum
        holder.getView<TextView>(R.id.tvPrice).apply {
            visible(this, !refunded)
            text = price(item, num)
        }
        holder.getView<TextView>(R.id.tvRefundNumTitle).visible(!editModel && isDetail)
        holder.getView<TextView>(R.id.tvRefundNum).apply {
            visible(this, !editModel && isDetail)
            text = item.refundNum.toString()
        }
        holder.getView<CommonAdderView>(R.id.addView).apply {
            visible(this, editModel)
            setMaxNum(item.quantity)
            setMinNum(1)
            // An item not yet set starts at one unit, so the stepper opens inside its range of 1
            // to quantity.
            if (item.selectedNum == 0) item.selectedNum = 1
            setCurrentNum(item.selectedNum)
            // Changing the count also marks the item selected and updates only this row's price
            // before the listener is told.
            setOnNumChangedListener { n ->
                item.selectedNum = n
                item.selected = true
                holder.setText(R.id.tvPrice, price(item, n))
                onSelectChangedListener?.invoke()
            }
        }
        holder.itemView.setOnClickListener {
            // Outside edit mode a tap does nothing. In edit mode a tap flips the selection without
            // redrawing the row.
            if (!editModel) return@setOnClickListener
            item.selected = !item.selected
            onSelectChangedListener?.invoke()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductAppendages, payloads: List<Any>) {
        // Any payload means only the count changed, so just the stepper is updated instead of
        // rebinding the whole row.
        if (payloads.isEmpty()) convert(holder, item)
        else holder.getView<CommonAdderView>(R.id.addView).setCurrentNum(item.selectedNum)
    }
}
