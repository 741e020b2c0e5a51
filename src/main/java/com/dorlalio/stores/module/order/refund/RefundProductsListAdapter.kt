/*
 * Binds the product rows of a refund selection screen, with an optional bag header, a price for
 * the chosen count, and a condiment list. In edit mode a checkbox, a clickable row and a quantity
 * stepper change selected and selectedNum directly on each OrderProductBean. Each click then calls
 * notifyItemChanged with the "checked" payload, so the payload overload of convert refreshes only
 * the checkbox, stepper, price and condiments. onSelectChangedListener runs after every change so
 * the caller can re-read the selection. Set orderBean, editModel and the listener before binding,
 * because nested condiment adapters copy them once when they are created.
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
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatDigits
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonAdderView

/**
 * Description: 商品列表
 */
class RefundProductsListAdapter :
    DorlaLioBaseListAdapter<OrderProductBean>(R.layout.item_recycler_refund_product) {

    /**
     * Decides canRefund through canRefundPart and formats every price; while it is null no row can
     * be refunded and prices are null.
     */
    var orderBean: OrderBean? = null
    /**
     * When true, the checkbox and stepper are shown; when false, the refunded count is shown
     * instead.
     */
    var editModel = false
    var onSelectChangedListener: (() -> Unit)? = null

    /**
     * When true, a bag header appears above the first row of each run of equal bgNo values.
     */
    var multiBag: Boolean = false


    override fun convert(holder: BaseViewHolder, item: OrderProductBean) {
        // A row is editable only if the order allows partial refunds and the item is not already
        // refunded. This flag gates the checkbox, the row click and the stepper.
        val canRefund =
            orderBean?.canRefundPart() == true && !item.isRefund

        holder.getView<TextView>(R.id.tvBgNo).apply {
            val hasSame = multiBag && holder.layoutPosition > 0 && item.bgNo == data[holder.layoutPosition - 1].bgNo
            visible(this, multiBag && !hasSame)
            text = toResString(R.string.bag_title_info, item.bgNo)
        }

        holder.getView<ImageView>(R.id.ivCheck).apply {
            isEnabled = canRefund
            visible(this, editModel)
            isSelected = item.selected
            setOnClickListener {
                item.selected = !item.selected
                // The payload routes the rebind to the partial overload instead of a full convert.
                notifyItemChanged(holder.layoutPosition, "checked")
                onSelectChangedListener?.invoke()
            }
        }

        holder.getView<View>(R.id.rootView).apply {
            isEnabled = canRefund
            setOnClickListener {
                // Outside edit mode the row swallows clicks without changing the selection.
                if (!editModel) {
                    return@setOnClickListener
                }
                item.selected = !item.selected
                notifyItemChanged(holder.layoutPosition, "checked")
                onSelectChangedListener?.invoke()
            }
        }

        holder.getView<ImageView>(R.id.ivPicture).load(item.getPictureUrl().formatCDN("!144x144.jpg"))
        visible(holder.getView(R.id.tvIsRefund), item.isRefund)

        holder.setText(R.id.tvName, item.getProductTitle())

        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        tvPrice.apply {
            visible(this, !item.isRefund)
            // Shows final_price times selectedNum, the amount to be refunded, not the full line
            // total.
            text = formatPrice(item.final_price, item.selectedNum)
        }
        holder.setText(R.id.tvNum, "x${item.quantity}")

        holder.getView<View>(R.id.tvNum).apply {
            visible(this, !item.isRefund)
        }

        holder.getViewOrNull<CommonAdderView>(R.id.addView)?.apply {
            isEnabled = canRefund
            setEnable(canRefund)
            visible(this@apply, editModel && !item.isRefund)
            setMaxNum(item.quantity)
            setMinNum(1)
            // A count of 0 becomes 1 on the bean itself, so the stepper always starts within [1,
            // quantity]. For example, with quantity 3 the stepper allows 1 to 3 and starts at 1.
            if (item.selectedNum == 0) item.selectedNum = 1

            setCurrentNum(item.selectedNum)

            // Stepper changes write the bean and the price text directly, without a rebind.
            setOnNumChangedListener { num ->
                item.selectedNum = num
                tvPrice.text = formatPrice(item.final_price, num)
                onSelectChangedListener?.invoke()
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvRefundNumTitle)?.apply {
            visible(this, !editModel)
        }

        holder.getViewOrNull<TextView>(R.id.tvRefundNum)?.apply {
            visible(this, !editModel)
            // 已退货数量
            text = item.refundNum.toString()
        }

        // Condiments list
        holder.getViewOrNull<RecyclerView>(R.id.recyclerViewPl)?.apply {
            if (item.condiments.isNullOrEmpty()) {
                visible(this, false)
            } else {
                visible(this, true)
                // Created once per recycled nested view; the editModel copied here does not follow
                // later changes to the field.
                if (adapter == null) {
                    layoutManager = LinearLayoutManager(
                        this@RefundProductsListAdapter.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    adapter = RefundIngredientsListAdapter().apply {
                        setEditModel(this@RefundProductsListAdapter.editModel)
                        setOrderBean(this@RefundProductsListAdapter.orderBean)
                        setOnSelectChangedListener(this@RefundProductsListAdapter.onSelectChangedListener)
                    }
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Space between condiment rows
                            if (parent.getChildAdapterPosition(view) > 0) {
                                outRect.top = dp(8f)
                            }
                        }
                    })
                }

                (adapter as? RefundIngredientsListAdapter)?.setList(item.condiments)
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: OrderProductBean, payloads: List<Any>) {
        // Without a payload this is a normal full bind. Only the first payload is checked, and any
        // payload other than "checked" changes nothing.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else if (payloads[0].toString() == "checked") {

            holder.getView<ImageView>(R.id.ivCheck).apply {
                isSelected = item.selected
            }

            holder.getViewOrNull<CommonAdderView>(R.id.addView)?.apply {
                setCurrentNum(item.selectedNum)
            }

            holder.getView<TextView>(R.id.tvPrice).apply {
                text = formatPrice(item.final_price, item.selectedNum)
            }

            // Selecting a product marks all its condiments selected, but deselecting leaves their
            // flags unchanged. Every condiment row is then rebound with the same payload.
            holder.getViewOrNull<RecyclerView>(R.id.recyclerViewPl)?.apply {
                (adapter as? RefundIngredientsListAdapter)?.data?.forEachIndexed { index, bean ->
                    // A selected product selects all of its condiments
                    if (item.selected) {
                        bean.selected = true
                    }
                    (adapter as? RefundIngredientsListAdapter)?.notifyItemChanged(index, "checked")
                }
            }

        }
    }

    /**
     * Multiplies the price after formatDigits(2) by num and formats it through orderBean. It
     * returns null when orderBean is null.
     */
    private fun formatPrice(price: Double?, num: Int): String? {
        return orderBean?.formatPriceValue(
            (price.formatDigits(2) * num)
        )
    }

    private fun canCheck(num: Int): Boolean {
        if (num < 0) {
            // 减的时候一定能操作
            return true
        }
        // 如果是全部退款订单、则直接返回允许操作
        orderBean?.run {
            if (canRefundAll()) {
                return true
            }
        }
        // 是否全部选择
        var allNum = 0
        var refundNum = 0
        data.forEach { bean ->
            allNum += bean.quantity
            if (bean.selected) {
                refundNum += bean.selectedNum
            }
        }
        return refundNum + num < allNum
    }

}
