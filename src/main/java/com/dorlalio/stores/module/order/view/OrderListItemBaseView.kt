/*
 * Shared base for order list rows. A subclass supplies its child views through the abstract
 * properties and returns null for any view it does not show. Callers pass an order to update,
 * which stores the order, the source value and the presenter in fields. It then fills the common
 * parts: timeout tip, top info, delivery info, product count and list, order number with copy,
 * create time, payment, refund tip and cancel reason. It calls afterUpdate last.
 * openOrderDetailPage reads the same fields from click handlers, so it only does something after
 * update has run.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.detail.OrderDetailActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonKeyValueView

abstract class OrderListItemBaseView : ConstraintLayout {

    /**
     * These three fields are written only by update, so they stay null or 0 until the first bind.
     */
    protected var orderCommonPresenter: OrderCommonContract.Presenter? = null
    protected var orderBean: OrderBean? = null
    protected var from = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Any of these may be null, and every use below goes through a safe call, so a layout without
     * a given view just skips that step.
     */
    abstract val orderNoView: TextView?
    abstract val copyOrderNoView: TextView?
    abstract val orderTimeView: TextView?
    abstract val payMethodView: TextView?
    abstract val refundTipsView: OrderItemRefundView?

    abstract val orderProductView: OrderProductView?
    abstract val orderListItemProductInfoView: CommonKeyValueView?

    //超时提示
    abstract val orderItemTimeoutTipsView: OrderItemTimeoutTipsView?

    //订单类型常驻
    abstract val orderTopInfoView: OrderTopInfoView?

    //配送方信息
    abstract val orderDeliveryInfoView: OrderDeliveryInfoView?

    abstract val cancelReasonLayout:ViewGroup?
    abstract val cancelReasonView:TextView?
    abstract val dividerReasonLine:View?


    open fun afterUpdate() {

    }

    fun update(
        orderBean: OrderBean, from: Int,
        presenter: OrderCommonContract.Presenter?
    ) {
        // The fields are stored before any child view is filled, so afterUpdate and later clicks
        // see this bind's order.
        this.from = from
        this.orderBean = orderBean
        this.orderCommonPresenter = presenter
        //超时提示更新
        orderItemTimeoutTipsView?.apply {
            updateUI(orderBean)
            if (visibility == View.VISIBLE) {

            }
        }
        //订单类型更新
        orderTopInfoView?.update(OrderTopInfoView.VIEW_LIST, orderBean, presenter, from)
        //配送信息更新
        orderDeliveryInfoView?.update(0, orderBean, presenter, from)

        // The key text is built from productCount and productTotalCount through the
        // format_product_num resource.
        orderListItemProductInfoView?.getKeyView()?.text = toResString(
            R.string.format_product_num,
            orderBean.getProductCount(), orderBean.getProductTotalCount()
        )
        //更新商品视图
        initProduct(orderBean)
        //更新订单号
        orderNoView?.text = orderBean.formatOrderNo()
        // The listener is replaced on every bind and captures this call's orderBean, so a reused
        // row copies its current order number.
        copyOrderNoView?.setOnClickListener {
            DorlaLioUtils.copy(context, orderBean.order_no, true)
        }
        //更新创建时间
        orderTimeView?.text = orderBean.create_time.secondFormatTime()
        //支付方式
        payMethodView?.text = orderBean.payTypeStr

        //更新退款提示
        val refundUpdate = refundTipsView?.updateUI(from, orderBean, true) ?: false
        //更新取消原因
        val isCancel = orderBean.isCancel
        cancelReasonLayout?.visible(isCancel)
        cancelReasonView?.text = orderBean.formatCancelReason()
        // The divider shows when either the cancel reason or the refund tip is shown. Without a
        // refund view, refundUpdate falls back to false, so only cancellation counts.
        dividerReasonLine?.visible(isCancel || refundUpdate)

        // Runs last so subclass overrides can read the stored fields and change what the base has
        // set.
        afterUpdate()
    }

    /**
     * 显示或者隐藏商品
     */
    private fun showOrHideProduct(show: Boolean) {
        //商品视图
        orderListItemProductInfoView?.visible(show)
    }

    /**
     * 更新商品视图
     */
    private fun initProduct(orderBean: OrderBean) {
        val bags = orderBean.bags
        // With null or empty bags this hides orderProductView and returns.
        if (bags.isNullOrEmpty()) {
            orderProductView?.visible(false)
            return
        }
        orderProductView?.visible(true)
        orderProductView?.updateUI(
            orderBean.bagList(),
            orderBean.currency_code, orderBean.source_rate
        )
    }

    fun openOrderDetailPage() {
        // When from equals 99, no detail page is opened.
        if (from == OrderCommonListFragment.FROM_IM_SELECT_ORDER){
            return
        }
        // Nothing opens until an order with a non-null order_no has been stored by update.
        orderBean?.order_no?.let {
            OrderDetailActivity.start(context, it, from)
        }
    }

    fun init() {
        // Subclasses call this right after inflating their binding.
        setBackgroundResource(R.drawable.bg_16_white)
    }
}
