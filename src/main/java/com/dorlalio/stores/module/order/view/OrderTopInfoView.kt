/*
 * Fills the header block of an order list item or order detail screen from an OrderBean: store
 * number, advance and delivery tags, status text, product counts, remark, translation button,
 * cash-on-delivery and compensation markers. Callers drive it only through update, which first
 * stores the bean, presenter and origin in fields that the helpers and click listeners read later.
 * In detail mode it also makes the status text open the progress screen and shows a
 * delivery-platform status icon or tip chosen from the order's state flags. For IM order
 * selection, some blocks are hidden after all other bindings.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ViewOrderTopInfoBinding
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.progress.OrderProgressActivity
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class OrderTopInfoView : LinearLayout {

    companion object {
        const val VIEW_LIST = 0
        const val VIEW_DETAIL = 1
    }

    private var orderBean: OrderBean? = null
    private var orderCommonPresenter: OrderCommonContract.Presenter? = null
    private var from: Int = 0
    /**
     * Inflating with this as parent attaches the layout during construction, before any
     * constructor body sets the vertical orientation.
     */
    private val viewBinding: ViewOrderTopInfoBinding =
        ViewOrderTopInfoBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        orientation = VERTICAL
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        orientation = VERTICAL
    }

    fun update(
        viewType: Int,
        orderBean: OrderBean,
        orderCommonPresenter: OrderCommonContract.Presenter?,
        from: Int,
        mapShowing: Boolean = false
    ) {
        this.from = from
        this.orderBean = orderBean
        this.orderCommonPresenter = orderCommonPresenter
        // The fields above must be assigned before these calls, because both helpers read
        // orderBean from the field, not the parameter.
        val isDetail = viewType == VIEW_DETAIL
        if (isDetail) {
            observeOrderProgress()
        }
        if (isDetail) {
            observeStatusView(mapShowing)
        }
        viewBinding.run {
            tvDeliveryTag.visible(!orderBean.isAdvanceOrder())
            // A null store_no is shown as "#1".
            tvNum.text = "#${orderBean.store_no ?: 1}"
            tvAdvanceTag.visible(showAdvanceTag())
            orderListItemStatusDesc.text = orderBean.getStatusName()
            orderProductInfo.text =
                toResString(
                    R.string.format_product_num,
                    orderBean.getProductCount(),
                    orderBean.getProductTotalCount()
                )
            orderDetailRemark.text = orderBean.message?.getRemark() ?: toResString(R.string.nothing)
            val translateText = orderBean.message?.message ?: ""
            // The button stays hidden when the message is absent, empty or equal to the localized
            // "nothing" text. The listener captures this message when update runs.
            if (translateText.isNullOrEmpty() || translateText == toResString(R.string.nothing)) {
                tvTranslate.visible(false)
            } else {
                tvTranslate.visible(true)
                tvTranslate.setOnClickListener {
                    this@OrderTopInfoView.orderCommonPresenter?.translate(translateText)
                }
            }
            orderListItemCashOnDelivery.visible(orderBean.isCashOnDelivery)
            // The compensation layout can show only for waiting or readying orders that are also
            // flagged as compensated.
            if (orderBean.isWaitOrder || orderBean.isReadying) {
                compensateLayout.visible(orderBean.isCompensate())
            } else {
                compensateLayout.visible(false)
            }
        }
        // This runs after the bindings above, so it overrides the delivery tag visibility set from
        // isAdvanceOrder.
        if (OrderCommonListFragment.isFromImSelectOrder(from)) {
            viewBinding.tvDeliveryTag.visible(false)
            viewBinding.clExtraInfo.visible(false)
        }
    }

    /**
     * The tag needs both flags: an advance order that has moved past waiting shows no tag.
     */
    private fun showAdvanceTag() = orderBean?.isAdvanceOrder() == true &&
            orderBean?.isWaitOrder == true

    private fun observeOrderProgress() {
        if (orderBean == null) {
            return
        }
        // The listener reads the orderBean field when clicked, so a later update changes which
        // order opens.
        viewBinding.orderListItemStatusDesc.setOnClickListener {
            OrderProgressActivity.start(context = context, orderBean = orderBean)
        }
    }

    private fun observeStatusView(mapShowing: Boolean) {
        viewBinding.run {
            // Both views are hidden first, so a reused view keeps no status from an earlier order.
            statusView.visible(false)
            tvStatusMsg.visible(false)
        }
        val orderBean = orderBean ?: return
        // Together with the next check, work continues only for delivery-platform orders while the
        // map is not showing.
        if (mapShowing && orderBean.isDeliveryPlatform) {
            return
        }
        if (!orderBean.isDeliveryPlatform) {
            return
        }
        // A value of 0 means nothing to show. For example, a waiting-delivery or readying order
        // keeps the rider-waiting tip and gets the wait icon. A delivered order gets only the
        // complete icon. Delivering, taking, complete or other orders get neither, so the status
        // view stays hidden.
        var resImage = 0
        var resTip = R.string.tip_order_status_rider_waiting
        if (!orderBean.isComplete) {
            if (orderBean.isDelivered) {
                resTip = 0
                resImage = R.mipmap.icon_order_status_complete
            } else if (orderBean.isDelivering) {
                resTip = 0
            } else if (orderBean.isTaking) {
                resTip = 0
            } else if (orderBean.isWaitDelivery) {
                resImage = R.mipmap.icon_order_status_wait
            } else if (orderBean.isReadying) {
                resImage = R.mipmap.icon_order_status_wait
            } else {
                resTip = 0
            }
        } else {
            resTip = 0
        }

        // Either an icon or a tip makes the status view visible. The tip row is shown only when a
        // tip exists.
        if (resImage > 0) {
            viewBinding.run {
                statusView.visible(true)
                ivStatusIcon.setImageResource(resImage)
            }
        }
        if (resTip > 0) {
            viewBinding.run {
                statusView.visible(true)
                tvStatusMsg.visible(true)
                tvStatusMsg.setText(resTip)
            }
        }
    }
}
