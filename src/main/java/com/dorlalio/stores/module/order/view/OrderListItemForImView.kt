/*
 * Order row used when picking an order inside the IM flow. It inflates its own binding into itself
 * and maps the base slots onto binding views. The cancel reason, divider, payment and refund slots
 * return null, so the base update skips them. After the base fills the common parts, afterUpdate
 * does three things. It hides the product list behind a toggle on the product-count value view. It
 * wires the send button to hand the current order back to the hosting IMSelectOrderActivity. It
 * fills the receive or arrival time, the remark and the translate button. No click listener for
 * opening the detail page is registered here.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dorlalio.stores.R
import com.dorlalio.stores.module.im.activity.IMSelectOrderActivity
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.databinding.ViewOrderListItemForImBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonKeyValueView

//自定义订单item
class OrderListItemForImView : OrderListItemBaseView {

    /**
     * Assigned in each constructor before init. Every overridden getter reads it, so nothing may
     * call them before the binding exists.
     */
    private val viewBinding: ViewOrderListItemForImBinding

    constructor(context: Context) : super(context) {
        viewBinding =
            ViewOrderListItemForImBinding.inflate(LayoutInflater.from(context), this)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        viewBinding =
            ViewOrderListItemForImBinding.inflate(LayoutInflater.from(context), this)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewBinding =
            ViewOrderListItemForImBinding.inflate(LayoutInflater.from(context), this)
        init()
    }

    //超时提示
    override val orderItemTimeoutTipsView: OrderItemTimeoutTipsView?
        get() = viewBinding.orderListItemTimeoutTips

    //订单类型常驻
    override val orderTopInfoView: OrderTopInfoView
        get() = viewBinding.orderTopInfoView

    //配送信息
    override val orderDeliveryInfoView: OrderDeliveryInfoView
        get() = viewBinding.deliveryInfoView

    //基本信息
    override val orderListItemProductInfoView: CommonKeyValueView?
        get() = viewBinding.orderListItemProductInfo

    override val orderProductView: OrderProductView
        get() = viewBinding.orderListItemProductInfoValue

    override val orderNoView: TextView
        get() = viewBinding.orderListItemOrderNo

    override val copyOrderNoView: TextView
        get() = viewBinding.tvCopyOrderNo

    override val orderTimeView: TextView
        get() = viewBinding.orderListItemOrderTime

    //取消原因
    override val cancelReasonLayout: ViewGroup?
        get() = null
    /**
     * Null here makes the base skip cancel reason text and divider visibility.
     */
    override val cancelReasonView: TextView?
        get() = null
    override val dividerReasonLine: View?
        get() = null

    /**
     * With no payment or refund view, the base leaves payment unset and refundUpdate becomes
     * false.
     */
    override val payMethodView: TextView?
        get() = null

    override val refundTipsView: OrderItemRefundView?
        get() = null

    /**
     * Runs at the end of every update, so the product list is reset to hidden and every listener
     * is reattached on each bind.
     */
    override fun afterUpdate() {
        //商品视图
        orderProductView.visible(false)

        /*点击可以显示或者隐藏商品*/
        orderListItemProductInfoView?.getValueView()?.run {
            //加大padding
            val padding = 5f.dp()
            // The same 5f.dp() value goes on all four sides to enlarge the tap area of the value
            // view.
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
            // Toggle: if the list is hidden, it becomes visible and the arrow points up. If the
            // list is visible, it is hidden and the arrow points down.
            setOnClickListener {
                // show is true when the product list is currently visible, before this click
                // changes it.
                val show = orderProductView.visibility == View.VISIBLE
                orderListItemProductInfoView?.setDrawableEnd(
                    if (!show)
                        R.mipmap.icon_arrow_up_gray_48
                    else
                        R.mipmap.icon_arrow_down_gray_48
                )
                orderProductView.visible(!show)
            }
        }

        /*发送*/
        //for im
        viewBinding.orderListItemOperationSend.setOnClickListener {
            // Walks from the presenter's mView to its fragment's activity. If any cast fails the
            // result is null and the click does nothing.
            val imSelectOrderActivity = (((orderCommonPresenter?.mView as? OrderCommonListFragment)?.activity) as? IMSelectOrderActivity)
            if (imSelectOrderActivity != null) {
                // Reads the orderBean field at click time, so it sends the order from the latest
                // update.
                imSelectOrderActivity.selectOrderComplete(orderBean)
            }
        }

        //配送方式
        if (orderBean?.isDeliverySelf == true) {
            //到店时间
            viewBinding.tvReceiveTimeTitle.text = toResString(R.string.arrival_time)
        } else {
            // Also taken when orderBean is null, because the condition above requires an explicit
            // true.
            viewBinding.tvReceiveTimeTitle.text = toResString(R.string.receive_time)
        }
        viewBinding.orderListItemReceiveTime.text = orderBean?.getReceiveTimeOrArrivalTime()
        //备注
        viewBinding.orderDetailRemark2.text = orderBean?.message?.getRemark() ?: toResString(R.string.nothing)
        //翻译
        val message = orderBean?.message?.message ?: ""
        // The translate button shows only for a non-empty message that differs from the "nothing"
        // string. The remark above falls back to that same string when null.
        if (message.isNotEmpty() && message != toResString(R.string.nothing)) {
            viewBinding.tvTranslateIm.visible(true)
            // The listener captures this bind's message, not one read at click time.
            viewBinding.tvTranslateIm.setOnClickListener {
                orderCommonPresenter?.translate(message)
            }
        } else {
            // Hidden explicitly so a reused row does not keep a button from an earlier order.
            viewBinding.tvTranslateIm.visible(false)
        }
    }

}
