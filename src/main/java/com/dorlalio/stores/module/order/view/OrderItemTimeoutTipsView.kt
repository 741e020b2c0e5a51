/*
 * Shows a timing banner for an order and, unless the order is out-food, ticks its seconds once a
 * second. updateUI uses isShow to decide visibility, stores the bean, and then calls updateTime.
 * updateTime picks a fixed text, a countdown or a count-up from outFoodTime and isOutFood.
 * isSelected holds that mode and chooses the string. The ticker is disposed on detach and rebuilt
 * on attach from the bean's current value.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class OrderItemTimeoutTipsView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Declared before init so that the lazy delegate already exists when init adds the text view.
     */
    private val timeoutTextView by lazy {
        TextView(context).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_item_timeout_icon, 0, 0, 0)
            compoundDrawablePadding = 8f.dp
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        }
    }

    /**
     * Holds the current ticker, and every restart disposes it first so that only one subscription
     * writes the text.
     */
    private var disposable: Disposable? = null

    /**
     * Stays null until updateUI accepts a bean, so attaching before binding starts no timer.
     */
    private var orderBean: OrderBean? = null

    init {
        setBackgroundResource(R.drawable.bg_order_list_timeout_tips)
        setPadding(paddingLeft, 10f.dp, paddingRight, 10f.dp)
        addView(timeoutTextView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.CENTER
        })
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTime()
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun updateUI(orderBean: OrderBean) {
        if (!isShow(orderBean)) {
            visible(false)
            return
        }
        visible(true)
        this.orderBean = orderBean
        updateTime()
    }


    /**
     * 更新超时或者准时间
     */
    private fun updateTime() {
        val orderBean = orderBean ?: return
        val outTime = orderBean.outFoodTime()
        // Out-food orders show a fixed value and never tick, and a zero or negative value hides
        // the banner.
        if (orderBean.isOutFood()) {
            disposable?.dispose()
            if (outTime <= 0) {
                visible(false)
            } else {
                isSelected = true
                updateTipsText(outTime)
            }
        } else {
            // A non-positive value counts down from its magnitude, so -120 shows 119, then 118 and
            // so on, while a positive value counts up.
            if (outTime <= 0) {
                isSelected = false
                startTimer(outTime, -1)
            } else {
                isSelected = true
                startTimer(outTime, 1)
            }
        }

    }

    private fun startTimer(outFoodTime: Long, step: Int) {
        disposable?.dispose()
        if (orderBean?.isOutFood() == true) {
            return
        }
        var timeResult = abs(outFoodTime)
        // The first tick fires at once, so the first text is already one step past the start.
        // Ticks are delivered on the main thread for the text update.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                timeResult += step
                updateTipsText(timeResult)
            }, {
                // On error the timer restarts from the next value with the same step.
                timeResult += step
                startTimer(timeResult, step)
            })
    }

    private fun updateTipsText(outTime: Long) {
        if (outTime > 0) {
            val timeStr = DorlaLioDateUtils.secondToTimeStr(outTime.toInt())
            // The selected (count-up) state uses have_meal_time_out2, and the countdown state uses
            // have_meal_time_out.
            timeoutTextView.text = if (isSelected) {
                context.getString(R.string.have_meal_time_out2, timeStr)
            } else {
                context.getString(R.string.have_meal_time_out, timeStr)
            }
        } else {
            // Reaching zero ends the countdown: the view becomes selected and counts up from 0, so
            // the next text shows 1.
            disposable?.dispose()
            isSelected = true
            startTimer(0, 1)
        }
    }


    /**
     * 计时划格显示逻辑
     */
    private fun isShow(orderBean: OrderBean): Boolean {
        if (orderBean.isWaitOrder) return false
        //门店配送
        if (orderBean.isDeliverySelf) return false
        //订单已关闭
        if (orderBean.isCancel) return false
        //超前预定
        if (orderBean.isAdvanceOrder()) return false
        //已送达
        if (orderBean.isDelivered) return false
        // A zero store_taking_time hides the banner, and completed orders also need a nonzero
        // store_ready_time, with null counted as 0.
        if (orderBean.store_taking_time == 0L) return false
        if (orderBean.isComplete) {
            if ((orderBean.store_ready_time ?: 0L) == 0L) {
                return false
            }
        }
        return true
    }


}
