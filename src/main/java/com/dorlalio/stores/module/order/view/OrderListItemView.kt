/*
 * Standard order list row. It inflates its binding into itself and maps the base slots, including
 * payment, refund tip, cancel reason and divider. It returns null for the product-count key-value
 * view, so the base skips the count line. Each constructor sends both row clicks and product item
 * clicks to openOrderDetailPage, which uses the order stored by the latest update. afterUpdate
 * adds the operation buttons, payment info and receive or arrival time.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewOrderListItemBinding
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonKeyValueView

//自定义订单item
class OrderListItemView : OrderListItemBaseView {

    /**
     * Must be assigned before init and before the listeners below, because the orderProductView
     * getter reads it.
     */
    private val viewOrderListItemBinding: ViewOrderListItemBinding

    constructor(context: Context) : super(context) {
        viewOrderListItemBinding =
            ViewOrderListItemBinding.inflate(LayoutInflater.from(context), this)
        init()
        // Clicks on a product item lead to the same detail page as a click on the row itself.
        orderProductView.setOnItemClickListener(object : OrderProductView.ProductItemOnClick {
            override fun onItemClick() {
                openOrderDetailPage()
            }
        })
        // Registered once per construction. It acts on whatever order the latest update stored,
        // and does nothing before then.
        setOnClickListener {
            openOrderDetailPage()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        viewOrderListItemBinding =
            ViewOrderListItemBinding.inflate(LayoutInflater.from(context), this)
        init()
        orderProductView.setOnItemClickListener(object : OrderProductView.ProductItemOnClick {
            override fun onItemClick() {
                openOrderDetailPage()
            }
        })
        setOnClickListener {
            openOrderDetailPage()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewOrderListItemBinding =
            ViewOrderListItemBinding.inflate(LayoutInflater.from(context), this)
        init()
        orderProductView.setOnItemClickListener(object : OrderProductView.ProductItemOnClick {
            override fun onItemClick() {
                openOrderDetailPage()
            }
        })
        setOnClickListener {
            openOrderDetailPage()
        }
    }

    //超时提示
    override val orderItemTimeoutTipsView: OrderItemTimeoutTipsView?
        get() = viewOrderListItemBinding.orderListItemTimeoutTips

    //订单类型常驻
    override val orderTopInfoView: OrderTopInfoView
        get() = viewOrderListItemBinding.orderTopInfoView

    //配送信息
    override val orderDeliveryInfoView: OrderDeliveryInfoView?
        get() = viewOrderListItemBinding.deliveryInfoView
    /**
     * Null means the base never sets the product-count text for this row.
     */
    override val orderListItemProductInfoView: CommonKeyValueView?
        get() = null

    override val orderProductView: OrderProductView
        get() = viewOrderListItemBinding.orderListItemProductInfoValue

    override val orderNoView: TextView
        get() = viewOrderListItemBinding.orderListItemOrderNo

    override val copyOrderNoView: TextView
        get() = viewOrderListItemBinding.tvCopyOrderNo

    override val orderTimeView: TextView
        get() = viewOrderListItemBinding.orderListItemOrderTime

    /**
     * Non-null, so the base fills the payment text for every bind.
     */
    override val payMethodView: TextView
        get() = viewOrderListItemBinding.orderListItemPayMethod


    /**
     * Non-null, so the refund tip's result feeds the divider visibility in the base update.
     */
    override val refundTipsView: OrderItemRefundView
        get() = viewOrderListItemBinding.orderListItemRefundTips

    //取消原因
    override val cancelReasonLayout: ViewGroup?
        get() = viewOrderListItemBinding.llCancelReason
    /**
     * With these present, the cancel reason row and its divider follow isCancel and the refund
     * result.
     */
    override val cancelReasonView: TextView?
        get() = viewOrderListItemBinding.tvCancelReason
    override val dividerReasonLine: View?
        get() = viewOrderListItemBinding.viewDividerReason

    /**
     * Called by the base after all common views are filled.
     */
    override fun afterUpdate() {
        //订单操作
        val hasOperations = viewOrderListItemBinding.orderListItemOperationView.initData(orderBean, from, OrderOperationView.VIEW_TYPE_LIST, orderCommonPresenter)
        // The separator above the operation buttons shows only when initData returns true.
        viewOrderListItemBinding.orderListItemOperationLine.visible(hasOperations)

        //支付信息
        viewOrderListItemBinding.payInfoView.update(orderBean, from, orderCommonPresenter)
        //到店时间
        if (orderBean?.isDeliverySelf == true) {
            //到店时间
            viewOrderListItemBinding.tvReceiveTimeTitle.text = toResString(R.string.arrival_time)
        } else {
            // Used for deliveries that are not self-delivery, and also when orderBean is null.
            viewOrderListItemBinding.tvReceiveTimeTitle.text = toResString(R.string.receive_time)
        }
        // One value, receiveTimeOrArrivalTime, fills the time under either title.
        viewOrderListItemBinding.orderListItemReceiveTime.text = orderBean?.getReceiveTimeOrArrivalTime()
    }
}
