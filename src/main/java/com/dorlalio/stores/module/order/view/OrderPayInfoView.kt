/*
 * Shows an order's payment summary: the customer-pay label and amount, estimated store income, a
 * settled-amount line, and a banner for abnormal or large orders. A host calls update with the
 * order and a presenter; update stores them, sets the labels, and refreshes the price fields
 * through updatePrice. The price fields are refreshed again when the view attaches and whenever a
 * CommonEvent with key 1001 arrives on the event bus while attached. Tapping the tips icon asks
 * the presenter for the income breakdown and shows it in a popup.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ViewOrderPayInfoBinding
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPayInfoView : ConstraintLayout {

    /**
     * All three constructors attach the same listener; Kotlin runs the viewBinding initializer
     * before any constructor body, so the binding already exists here.
     */
    constructor(context: Context) : super(context) {
        viewBinding.ivTips.setOnClickListener { showIncomeTips(it) }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewBinding.ivTips.setOnClickListener { showIncomeTips(it) }
    }

    constructor(context: Context,
                attributeSet: AttributeSet,
                defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        viewBinding.ivTips.setOnClickListener { showIncomeTips(it) }
    }

    private val viewBinding = ViewOrderPayInfoBinding
            .inflate(LayoutInflater.from(context), this)

    private var orderCommonPresenter: OrderCommonContract.Presenter? = null
    private var orderBean: OrderBean? = null

    /**
     * Refreshing on attach covers an order set before the view was attached, and registering only
     * while attached matches the unregister on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePrice()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private var from: Int = 0

    fun update(
        orderBean: OrderBean?,
        from: Int,
        presenter: OrderCommonContract.Presenter?
    ) {
        this.from = from
        this.orderBean = orderBean
        this.orderCommonPresenter = presenter
        // A null order is still stored, so later updatePrice calls return early and the labels
        // keep their previous text.
        if (orderBean == null) {
            return
        }
        viewBinding.tvCustomerPayLabel.text = toResString(
                when {
                    // Only an unpaid cash-on-delivery order gets customer_need_pay; a paid order,
                    // or any order not paid on delivery, gets customer_pay.
                    orderBean.isHasPay||!orderBean.isCashOnDelivery -> R.string.customer_pay
                    else -> R.string.customer_need_pay
                }
        )
        updatePrice()
        viewBinding.orderListItemLargeTips.apply {
            // The banner shows for an abnormal order, or for a large order not yet complete; when
            // both hold, the abnormal text wins.
            visible(showUnnormalTip() || (orderBean.isLargeOrder && !orderBean.isComplete))
            text = if (showUnnormalTip()) resources.getString(R.string.tips_abnormal_order)
            else resources.getString(R.string.order_large_tips)
        }
    }

    private fun updatePrice() {
        if (orderBean == null) {
            return
        }
        viewBinding.tvCustomerPay.text = orderBean?.formatTotalPrice()
        viewBinding.tvEstimatedRevenue.text = orderBean!!.formatPriceValue(orderBean?.store_income)
        viewBinding.tvSettled.apply {
            // The settled line needs both a complete and a settled order; otherwise it is hidden
            // and its old text is left untouched.
            val isSettled = orderBean!!.isComplete && orderBean!!.settled()
            visible(isSettled)
            if (isSettled) {
                text = toResString(R.string.format_order_settle, orderBean!!.entry_date, orderBean!!.formatPriceValue(orderBean?.recorded_amount))
            }
        }
    }

    private fun showUnnormalTip(): Boolean {
        // Uses !! on orderBean, so it may only be called after update has stored a non-null order.
        return orderBean!!.isUnnormalProcess() && !orderBean!!.isComplete && !orderBean!!.isCancel
    }

    private fun showIncomeTips(view: View) {
        orderCommonPresenter?.getIncomeInfo(orderBean?.order_no) { list ->
            val builder = StringBuilder(toResString(R.string.estimated_revenue2))
                    .append(" = ")
            // start marks where the breakdown begins: for a label of "Income", "Income = " gives
            // start 9, and each item then appends its symbol, its title and its formatted value in
            // parentheses.
            val start = builder.length
            list?.forEach {
                builder.append(it.opSymbol()).append(it.title?.currentText)
                        .append("(").append(orderBean?.formatPriceValue(it.value)).append(")")
            }
            // The builder always holds at least the label and " = ", so the popup appears even for
            // a null or empty list, with an empty coloured range.
            if (builder.isNotEmpty()) {
                // Colour the breakdown that follows the " = " separator
                val content = SpannableString(builder)
                content.setSpan(ForegroundColorSpan(context.resources
                        .getColor(R.color.white_65_typeface)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                TipsInfoWindow(context)
                        .setContentText(content)
                        .show(view)
            }
        }
    }

    /**
     * MAIN delivery runs this handler on the UI thread, so it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventResult(event: CommonEvent) {
        if (event.key == CommonEvent.UPDATE_CURRENCY) {
            updatePrice()
        }
    }
}
