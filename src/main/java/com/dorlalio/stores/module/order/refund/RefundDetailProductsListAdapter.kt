/*
 * Binds the product rows of a read-only refund detail list, one row per OrderProductBean. Each row
 * can show a bag header, the product with its refunded quantity and amount, and a nested list of
 * condiments. The amount comes from refundAllPrice, which picks the price field from
 * refundInfoBean and formats it through orderBean. Set orderBean, refundInfoBean and
 * onSelectChangedListener before the list is bound, because each nested condiment adapter copies
 * them only when it is first created.
 */
package com.dorlalio.stores.module.order.refund

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderProductBean
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatDigits
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * Description: 商品列表
 */
class RefundDetailProductsListAdapter :
    DorlaLioBaseListAdapter<OrderProductBean>(R.layout.item_recycler_refund_detail_product) {

    /**
     * Formats every amount in refundAllPrice; while it is null the price text is null.
     */
    var orderBean: OrderBean? = null
    /**
     * Decides whether amounts use final_price or pay_price.
     */
    var refundInfoBean: OrderRefundInfoBean? = null
    /**
     * Never invoked here; it is handed to each nested condiment adapter when that adapter is
     * created.
     */
    var onSelectChangedListener: (() -> Unit)? = null

    // Bag headers are always shown; assignments are ignored
    var multiBag: Boolean = true
        set(value) {}


    override fun convert(holder: BaseViewHolder, item: OrderProductBean) {
        holder.getView<TextView>(R.id.tvBgNo).apply {
            // Compares the row's bag number with the previous item in data, so only the first row
            // of a run gets a header. For example, bag numbers 1, 1, 2 show headers at positions 0
            // and 2.
            val hasSame = multiBag && holder.layoutPosition > 0 && item.bgNo == data[holder.layoutPosition - 1].bgNo
            visible(this, multiBag && !hasSame)
            text = toResString(R.string.bag_title_info, item.bgNo)
        }
        // A zero refund count hides the product content and the indicator. The condiment list then
        // loses its background and padding, so only the bare condiments remain.
        val refuded = item.refundNum == 0

        holder.getView<View>(R.id.clContent).apply {
            if (refuded) {
                visible(this, false)
            } else {
                visible(this, true)
                holder.getView<ImageView>(R.id.ivPicture).load(item.getPictureUrl().formatCDN("!144x144.jpg"))
                holder.setText(R.id.tvName, item.getProductTitle())

                // The amount is refundNum times the price, not the full ordered quantity.
                holder.setText(R.id.tvPrice, refundAllPrice(item))

                visible(holder.getView(R.id.tvPrice), !item.isRefund)

                holder.getViewOrNull<TextView>(R.id.tvRefundNum)?.text =
                    item.refundNum.toString()
            }
        }

        val llPl = holder.getViewOrNull<View>(R.id.llPl)
        if (item.condiments.isNullOrEmpty()) {
            llPl?.let { visible(it, false) }
        } else {
            llPl?.let { visible(it, true) }

            holder.getViewOrNull<RecyclerView>(R.id.recyclerViewPl)?.apply {

                if (item.condiments.isNullOrEmpty()) {
                    visible(this, false)
                } else {
                    visible(this, true)

                    if (refuded) {
                        setBackgroundResource(0)
                        setPadding(0, 0, 0, 0)
                    } else {
                        setBackgroundResource(R.drawable.bg_8_f5f6fa)
                        setPadding(dp(12f), 0, dp(12f), dp(16f))
                    }

                    // Runs only the first time a recycled nested RecyclerView is bound, so the
                    // layout manager and the decoration are not added again. Later binds only
                    // update the mode and the list below.
                    if (adapter == null) {
                        layoutManager = LinearLayoutManager(
                            this@RefundDetailProductsListAdapter.context,
                            RecyclerView.VERTICAL,
                            false
                        )

                        adapter = RefundIngredientsListAdapter(true).apply {
                            setOrderBean(this@RefundDetailProductsListAdapter.orderBean)
                            setRefundInfoBean(this@RefundDetailProductsListAdapter.refundInfoBean)
                            setOnSelectChangedListener(this@RefundDetailProductsListAdapter.onSelectChangedListener)
                        }
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                // Space between condiment rows while the product row is shown
                                if (!refuded && parent.getChildAdapterPosition(view) > 0) {
                                    outRect.top = dp(8f)
                                }
                            }
                        })
                    }
                    // Runs on every bind, so a recycled view gets this item's condiments and
                    // refund state.
                    (adapter as? RefundIngredientsListAdapter)?.apply {
                        setEditModel(false, refuded)
                        setList(item.condiments)
                    }
                }
            }

            holder.getViewOrNull<View>(R.id.ivIndicator)?.apply {
                visible(this, !refuded)
            }
        }
    }

    private fun refundAllPrice(item: OrderProductBean): String? {
        // Refund-all-only orders use the final price, others the paid price
        val finalPrice = if (refundInfoBean?.isRefundAllOnly == true) item.final_price else item.pay_price
        // Example: if formatDigits(2) gives 2.5 and refundNum is 3, orderBean formats 7.5.
        return orderBean?.formatPriceValue(
            (finalPrice.formatDigits(2) * item.refundNum)
        )
    }
}
