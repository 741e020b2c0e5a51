/*
 * Shows refund details on an order list item. updateUI shows the view only when the order's
 * isRefunding2 is true. It fills in the refund time and reason only in that case and returns the
 * same flag, so the caller knows whether the block is on screen.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ViewOrderItemRefundBinding
import com.dorlalio.stores.utils.visible

class OrderItemRefundView : ConstraintLayout {

    private val viewOrderItemRefundBinding: ViewOrderItemRefundBinding

    constructor(context: Context) : super(context) {
        viewOrderItemRefundBinding = ViewOrderItemRefundBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewOrderItemRefundBinding = ViewOrderItemRefundBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewOrderItemRefundBinding = ViewOrderItemRefundBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateUI(from: Int, orderBean: OrderBean, showDivider: Boolean): Boolean {
        val isShow = orderBean.isRefunding2
        // visible is called on the view itself, so this whole block is shown or hidden.
        visible(isShow)
        if (isShow) {
            // When isShow is false the texts are left as they were; they stay unseen because the
            // view is hidden.
            viewOrderItemRefundBinding.orderItemRefundTime.text = orderBean.reasonTimeStr
            viewOrderItemRefundBinding.orderItemRefundReasonValue.text = orderBean.getRefundReason()
        }
        return isShow
    }

}
