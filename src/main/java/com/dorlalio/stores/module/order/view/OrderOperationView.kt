/*
 * Builds the row of action buttons for one order, in a list or a detail screen, and sends each tap
 * to the order presenter or to a dialog or screen. initData is the entry point: it stores the
 * order, empties the row, then picks the buttons from the caller's from code and the order's
 * state. Every button goes through addItemView, which measures it and either puts it at the left
 * of the row or, when the width or its priority rules call for it, files it in a popup behind a
 * "more" entry. itemTotalWidth, hasMore and the popup items are shared state that only reset
 * clears, so buttons must only be added after initData has called reset.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.common.MoreOperationWindow
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.im.activity.IMSelectOrderActivity
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.OrderHelper
import com.dorlalio.stores.module.order.dialog.VerificationOrderDialog
import com.dorlalio.stores.module.order.routes.DeliveryRoutesActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.isFastClick
import com.dorlalio.stores.utils.screenWidth
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class OrderOperationView : LinearLayout {

    companion object {
        /**
         * Only VIEW_TYPE_LIST applies the priority rules in addItemView; any other view type
         * treats every button as priority 0.
         */
        const val VIEW_TYPE_LIST = 0
        const val VIEW_TYPE_DETAIL = 1

        const val OP_READY = 1001
        const val OP_URGE = 1002
        const val OP_REFUND = 1003
        const val OP_APPLY_REFUND = 1004
        const val OP_REPLY_COMMENT = 1005
    }

    private val TAG_MORE: String = "more"

    /**
     * The caller's source code for this row; initData tests it for 99, 14, 4 and 5, and
     * initComplete tests it for 14.
     */
    private var from: Int = 1
    private var mViewType: Int = VIEW_TYPE_LIST
    private var orderBean: OrderBean? = null
    private var orderCommonPresenter: OrderCommonContract.Presenter? = null

    /**
     * Becomes true once the "more" entry is in the row; after that, every overflowing button goes
     * straight into the popup.
     */
    private var hasMore = false

    /**
     * Holds the overflow buttons as text and listener pairs; reset clears it so one order's
     * overflow entries never carry over to the next.
     */
    private val moreWindow: MoreOperationWindow by lazy { MoreOperationWindow(context) }
    /**
     * The "more" label is wrapped in its own LinearLayout, so addItemView can give the wrapper a
     * weight of 1 and let it fill the space left of the buttons.
     */
    private val moreView by lazy {
        val moreText = TextView(context).apply {
            setPadding(0, dp(4f), 0, dp(4f))
            textSize = 14f
            setText(R.string.more)
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.colorTextAssist))
            setOnClickListener {
                // Opens the popup anchored on the label, shifted by minus 8dp and centred
                // vertically.
                moreWindow.show(this, dp(-8f), Gravity.CENTER_VERTICAL)
            }
        }
        LinearLayout(context).apply {
            addView(moreText)
        }
    }

    /**
     * The summed width of the visible buttons plus one divider between each pair; addItemView
     * compares it with containerMaxWidth.
     */
    var itemTotalWidth = 0
    private var dividerWidth = 0
    /**
     * The width budget for the row: screen width minus 48dp. On a 1080px screen at density 3 that
     * is 1080 - 144 = 936px.
     */
    var containerMaxWidth = 0

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        // All three constructors repeat the same setup, so a change here must be made in each one.
        containerMaxWidth = screenWidth - dp(48f)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        containerMaxWidth = screenWidth - dp(48f)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
        dividerWidth = dp(8f)
        containerMaxWidth = screenWidth - dp(48f)
    }

    override fun getDividerWidth(): Int {
        return dividerWidth
    }

    fun setDividerWidth(dividerWidth: Int) {
        this.dividerWidth = dividerWidth
    }

    private fun reset() {
        // The width goes back to WRAP_CONTENT because addItemView switches it to MATCH_PARENT the
        // first time it adds the "more" entry.
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        removeAllViews()
        moreWindow.clear()
        // Zeroing the width and the overflow flag keeps the overflow test of a repeat call from
        // counting buttons of an earlier order.
        itemTotalWidth = 0
        hasMore = false
    }

    /**
     * 初始化按钮
     */
    fun initData(
        orderBean: OrderBean?,
        from: Int,
        type: Int,
        presenter: OrderCommonContract.Presenter?,
    ): Boolean {
        // With no order the row is hidden, and false tells the caller that there are no actions.
        if (orderBean == null) {
            visible(false)
            return false
        }
        this.orderBean = orderBean
        this.from = from
        mViewType = type
        orderCommonPresenter = presenter
        visible(true)
        // reset must come after visible(true) and before any button is added, so that the row
        // starts empty on every call.
        reset()
        // IM 选择订单
        if (from == OrderCommonListFragment.FROM_IM_SELECT_ORDER) {
            return initSendBtn()
        }
        // 已完成订单
        if (from == OrderCommonListFragment.FROM_EVALUATES) {
            return initComplete()
        }
        // The branches are checked in order: an urge with from 4 wins over refund handling, and
        // refunding or from 5 wins over the state branches. The refund branch uses a
        // non-short-circuit or, so the contact button is always tried even when initToRefundBtn
        // returns false.
        return when {
            // 催单
            orderBean.isHappenUrge && from == OrderCommonListFragment.FROM_REMINDERS -> {
                initReminders()
                addContactOnline()
                true
            }
            // 售后单
            orderBean.isRefunding || from == OrderCommonListFragment.FROM_REFUND ->
                initToRefundBtn() or addContactOnline()
            else -> {
                // 是否已添加按钮，无按钮则返回无操作
                var hasAction = when {
                    // 待接单
                    orderBean.isWaitOrder -> {
                        initWaitReceive()
                        true
                    }
                    // 待出餐-待骑手
                    orderBean.isWaitDelivery || orderBean.isReadying -> {
                        // Waiting-for-delivery and readying orders split three ways: advance
                        // orders get only the prepare-time button, self-delivery orders get
                        // verification, and all others get a meal button.
                        if (orderBean.isAdvanceOrder()) {
                            initAdvanceOrder()
                        } else if (orderBean.isDeliverySelf) {
                            initWaitToStore()
                        } else {
                            initWaitDelivery()
                        }
                        true
                    }
                    // 配送中
                    orderBean.isDelivering || orderBean.isTaking -> {
                        // Both checks can add a button, so added is true if either one did and
                        // false if neither did.
                        var added = false
                        if (orderBean.isDeliveryStore) {
                            initConfirmDelivery()
                            added = true
                        }
                        if (orderBean.isOutFood()) {
                            initMealOutBtn()
                            added = true
                        }
                        added
                    }
                    // 已送达
                    orderBean.isDelivered -> false
                    // 订单取消
                    orderBean.isCancel -> false
                    // 订单完成
                    orderBean.isComplete -> initComplete()
                    else -> false
                }
                // 添加平台客服按钮
                hasAction = hasAction.or(addContactOnline())
                // 添加退款按钮
                if (orderBean.canRefund()) {
                    // Boolean.or evaluates its argument, so initRefundBtn always runs here; the
                    // result only records whether any button exists.
                    hasAction = hasAction.or(initRefundBtn())
                }
                // 添加退款详情或售后详情按钮
                if (orderBean.refund_status > 1 || orderBean.isAfterSales()) {
                    // A refund_status above 1 or an after-sales order adds the detail button,
                    // unless initRefundDetailBtn declines it for a cancelled order.
                    hasAction = initRefundDetailBtn() or hasAction
                }
                hasAction
            }
        }
    }

    private fun initSendBtn(): Boolean {
        // The tap reaches the activity through the presenter's view; if the view is not an
        // OrderCommonListFragment or its activity is not IMSelectOrderActivity, the safe casts
        // give null and nothing happens.
        addItemView(R.string.im_send_order, true) {
            ((orderCommonPresenter?.mView as? OrderCommonListFragment)?.activity as? IMSelectOrderActivity)
                ?.selectOrderComplete(orderBean)
        }
        return true
    }

    private fun initComplete(): Boolean {
        // A replied comment is checked before an unreplied one, so an order gets at most one of
        // the two comment buttons.
        val hasComment = if (orderBean!!.isReplyComment) {
            initCommentReplied()
            true
        } else {
            if (orderBean!!.isComment) {
                initCommentNotReply()
                true
            } else {
                false
            }
        }
        // With from 14 only the comment button counts, and the meal and contact steps below are
        // skipped.
        if (from == OrderCommonListFragment.FROM_EVALUATES) {
            return hasComment
        }
        // For orders that are not self-delivery, the result is whether initMealOutBtn added its
        // button; for self-delivery orders it is the comment result.
        return (if (!orderBean!!.isDeliverySelf) {
            initMealOutBtn()
        } else {
            hasComment
        }).also { initContractUserBtn() }
    }

    private fun initWaitReceive() {
        initReceiveOrderBtn()
        initGiveUpOrderBtn()
    }

    private fun initWaitDelivery() {
        if (orderBean!!.isOutFood())
            initMealOutBtn()
        else
            initHaveMealBtn()
        initContractUserBtn()
    }

    private fun initAdvanceOrder() {
        val order = orderBean ?: return
        // The label and the dialog text both include the order's prepare time; tapping only shows
        // this dialog.
        addItemView(toResString(R.string.apply_meal_order2, order.prepareTime()), true) {
            CommonSingleBtnDialog(context)
                .setTitleTips(R.string.reminder)
                .setMsg(
                    toResString(R.string.tip_apply_meal_order2, orderBean!!.prepareTime())
                )
                .setRightClickListener {
                }
                .show()
        }
    }

    private fun initWaitToStore() {
        initVerificationBtn()
        initContractUserBtn()
    }

    /**
     * 初始化催单
     */
    private fun initReminders() {
        if (orderBean!!.urgeReplied())
            initOrderUrgeReplied()
        else
            initOrderUrgeUnReply()
    }

    /**
     * 初始化已回复催单
     */
    private fun initOrderUrgeReplied() {
        initUrgeByRepliedBtn()
    }

    /**
     * 初始化未回复催单
     */
    private fun initOrderUrgeUnReply() {
        initUrgeByUnReplyBtn()
    }

    /**
     * 接单
     */
    private fun initReceiveOrderBtn() {
        addItemView(R.string.receive_order, true) {
            receiveOrder()
        }
    }

    /**
     * 放弃接单
     */
    private fun initGiveUpOrderBtn() {
        addItemView(R.string.give_up_order) {
            giveUpOrder()
        }
    }

    /**
     * 申请出餐提醒
     */
    private fun initApplyMealBtn() {
        addItemView(R.string.apply_meal_order, true) {
            applyMealOrder()
        }
    }

    /**
     * 出餐
     */
    private fun initHaveMealBtn() {
        addItemView(R.string.have_meal_order, true) {
            haveMealOrder()
        }
    }

    /**
     * 确认出餐
     *
     * @return false:未添加按钮，true:已添加按钮
     */
    private fun initMealOutBtn(): Boolean {
        // Self-delivery orders never get the meal-out preview button, and false lets callers count
        // that.
        if (orderBean!!.isDeliverySelf)
            return false
        addItemView(R.string.meal_out_order) {
            mealOutOrder()
        }
        return true
    }

    /**
     * 回复评论
     */
    private fun initCommentNotReply() {
        addItemView(R.string.not_reply, true) {
            orderCommonPresenter?.replyComment(orderBean!!)
        }
    }

    /**
     * 查看已回复的评论
     */
    private fun initCommentReplied() {
        addItemView(R.string.replied) {
            orderCommonPresenter?.replyComment(orderBean!!)
        }
    }

    /**
     * 初始化核销
     */
    private fun initVerificationBtn() {
        addItemView(R.string.verification) {
            verification()
        }
    }

    /**
     * 初始化查看配送路线
     */
    private fun initLookDeliveryRoutesBtn(btn: TextView, type: Int) {
        addItemView(R.string.look_routes) {
            lookDeliveryRoutes()
        }
    }

    /**
     * 处理退单，或处理售后服务
     */
    private fun initToRefundBtn(): Boolean {
        // Orders flagged by isUnnormal get no refund-handling button; the mode passed on tap is 3
        // for after-sales orders and 1 otherwise.
        if (orderBean?.isUnnormal() == true)
            return false
        addItemView(R.string.deal_refund, true) {
            orderCommonPresenter?.toDealRefund(orderBean!!, if (orderBean!!.isAfterSales()) OrderHelper.TYPE_AFTERSALES else OrderHelper.TYPE_REFUND_DEAL)
        }
        return true
    }

    /**
     * 退款
     */
    private fun initRefundBtn(): Boolean {
        if (orderBean?.isUnnormal() == true)
            return false
        // Priority 2 sends this button to the "more" popup in list view, but in detail view it
        // stays in the row while it fits.
        addItemView(R.string.init_refund, priority = 2) {
            orderCommonPresenter?.applyRefund(orderBean!!)
        }
        return true
    }

    /**
     * 查看退款详情，或查看售后处理结果
     */
    private fun initRefundDetailBtn(): Boolean {
        // Cancelled orders get no detail button. Otherwise, after-sales orders get the after-sales
        // label and mode 4, and others get the refund-detail label and mode 2.
        if (orderBean?.isCancel == true)
            return false
        addItemView(
            if (orderBean!!.isAfterSales()) R.string.after_sales_detail else R.string.refund_detail_2,
            priority = 2
        ) {
            val type = if (orderBean!!.isAfterSales()) OrderHelper.TYPE_AFTERSALES_DETAILS else OrderHelper.TYPE_REFUND_DETAILS
            orderCommonPresenter?.toDealRefund(orderBean!!, type)
        }
        return true
    }

    /**
     * 回复催单
     */
    private fun replyUrgeOrder() {
        val order = orderBean ?: return
        orderCommonPresenter?.replyUrge(order)
    }

    /**
     * 已回复_查看回复
     */
    private fun replied() {
    }

    /**
     * 联系用户
     */
    private fun initContractUserBtn() {
    }

    /**
     * 催单，已回复
     */
    private fun initUrgeByRepliedBtn() {
        addItemView(R.string.replied) {
            replied()
        }
    }

    /**
     * 催单，回复催单
     */
    private fun initUrgeByUnReplyBtn() {
        addItemView(R.string.reply_urge, true) {
            replyUrgeOrder()
        }
    }

    /**
     * 添加在线客服
     */
    private fun addContactOnline(): Boolean {
        // Three gates apply in turn: isSupportEtalk, at least one supported party, and an order
        // state from the listed set.
        if (!DorlaLioUtils.isSupportEtalk())
            return false
        // If etalk is null, both comparisons with false are false, so the order is not rejected
        // here.
        if (orderBean!!.etalk?.supportUser() == false && orderBean!!.etalk?.supportRider() == false)
            return false
        // Only these states allow the contact button; for example, a cancelled or
        // waiting-to-accept order returns false.
        if (!orderBean!!.isWaitDelivery
            && !orderBean!!.isReadying
            && !orderBean!!.isTaking
            && !orderBean!!.isDelivering
            && !orderBean!!.isDelivered
            && !orderBean!!.isComplete
            && !orderBean!!.isRefunding)
            return false
        addItemView(R.string.contact_online) {
            orderCommonPresenter?.contactOnline(orderBean!!)
        }
        return true
    }

    /**
     * 确认订单是否送达
     */
    private fun initConfirmDelivery() {
        addItemView(R.string.confirm_deliveried, true) {
            // The order is read when the button is tapped, not when it is built, so the check
            // covers an order cleared later.
            if (orderBean == null) return@addItemView
            orderCommonPresenter?.confirmOrder(orderBean!!)
        }
    }

    /**
     * 访问配送路线
     */
    private fun lookDeliveryRoutes() {
        // With no user_address the routes screen is not opened.
        orderBean?.user_address ?: return
        DeliveryRoutesActivity.start(context, orderBean!!.user_address!!)
    }

    /**
     * 接单
     */
    private fun receiveOrder() {
        val order = orderBean ?: return
        orderCommonPresenter?.receiveOrder(order)
    }

    /**
     * 放弃接单
     */
    private fun giveUpOrder() {
        val order = orderBean ?: return
        orderCommonPresenter?.giveUpOrder(order)
    }

    /**
     * 申请出餐提醒
     */
    private fun applyMealOrder() {
        val order = orderBean ?: return
        orderCommonPresenter?.applyMealOrder(order)
    }

    /**
     * 出餐
     */
    private fun haveMealOrder() {
        val order = orderBean ?: return
        orderCommonPresenter?.readyOrder(order)
    }

    /**
     * 预览出餐图片
     */
    private fun mealOutOrder() {
        BusinessHelper.openPreviewPicture(
            ActivityUtils.getTopActivity(),
            ImageBean().apply {
                // A null image field becomes an empty URL, so the preview is still opened.
                imageUrl = orderBean?.store_ready_image.orEmpty()
            })
    }

    /**
     * 核销订单
     */
    private fun verification() {
        val order = orderBean ?: return
        VerificationOrderDialog(context, order, orderCommonPresenter)
            .show()
    }

    /**
     * 添加操作按钮
     */
    private fun addItemView(
        @StringRes textResId: Int, btnAccent: Boolean = false,
        priority: Int = 0,
        listener: (() -> Unit)?,
    ): View = addItemView(toResString(textResId), btnAccent, priority, listener)

    /**
     * 添加操作按钮，放不下时收入“更多”
     *
     * priority: 0 默认，1 已有其它按钮时放入“更多”（仅列表），2 总是放入“更多”
     */
    private fun addItemView(
        text: String, btnAccent: Boolean = false,
        priority: Int = 0,
        listener: (() -> Unit)?,
    ): View {
        // Measuring with UNSPECIFIED specs gives the button's natural width before it is attached;
        // the overflow test below depends on it.
        val itemView = getItemView(text, btnAccent, listener)
        itemView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // In list view, priority 1 becomes 2 when a button is already shown. childCount is
        // compared with 1 when hasMore is true because the "more" entry counts as a child. For
        // example, one button plus "more" gives 2 > 1, so the new button moves to the popup.
        val effectivePriority = when (mViewType) {
            VIEW_TYPE_LIST -> {
                if (priority == 1) {
                    if ((hasMore && childCount > 1) || (!hasMore && childCount > 0))
                        2
                    else
                        priority
                } else {
                    priority
                }
            }
            else -> 0
        }
        // Example with a 312px budget, 8px dividers and 200px already used: a 100px button needs
        // 308 and fits; the next 90px button would need 406 and overflows.
        if (effectivePriority == 2 || hasMore
            || (itemTotalWidth + itemView.measuredWidth + dividerWidth) > containerMaxWidth) {
            if (hasMore) {
                moreWindow.addItem(
                    MoreOperationWindow.PopItemBean(
                        text,
                        listener,
                    )
                )
                // Once "more" exists, the overflow item goes only into the popup, and the "more"
                // view is returned in place of the new button.
                return moreView
            }
            hasMore = true
            // The row grows to full width so the weighted "more" entry can take up the free space.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            moreView.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // If even the "more" entry does not fit, the leftmost button (the last one added)
            // moves into the popup. While hasMore was false, child 0 is always an ItemView, so the
            // cast holds.
            if ((itemTotalWidth + moreView.measuredWidth + dividerWidth) > containerMaxWidth) {
                val first = getChildAt(0) as ItemView
                moreWindow.addItem(MoreOperationWindow.PopItemBean(first.itemText, first.listener))
                removeViewAt(0)
            }
            // "More" goes to index 0, the left end, with weight 1, so the buttons stay packed at
            // the right.
            addView(moreView, 0, LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.weight = 1f
            })
            // The button that triggered the overflow is filed in the popup after any button that
            // was moved there above.
            moreWindow.addItem(MoreOperationWindow.PopItemBean(text, listener))
        } else {
            // Inserting at index 0 places each new button to the left of earlier ones, so the
            // first button added ends up rightmost.
            addView(itemView, 0, params)
            itemTotalWidth += itemView.measuredWidth
            // A divider is counted only between buttons, so the first button adds its width alone.
            if (childCount > 1)
                itemTotalWidth += dividerWidth
        }

        return itemView
    }

    private fun getItemView(
        text: String, btnAccent: Boolean = false,
        listener: (() -> Unit)?,
    ): ItemView = ItemView(context, text, btnAccent, listener)

    inner class ItemView(
        context: Context,
        val itemText: String,
        val accent: Boolean = false,
        val listener: (() -> Unit)?,
    ) : AppCompatTextView(context) {

        init {
            maxLines = 1
            text = itemText
            isAllCaps = true
            val p = dp(8f)
            setPadding(p, p, p, p)
            minWidth = dp(76f)
            gravity = Gravity.CENTER
            includeFontPadding = false
            textSize = 14f
            // Accent buttons get white text; others get the accent text color.
            setTextColor(ContextCompat.getColor(context, if (accent) R.color.white else R.color.colorTextAccent))
            setBackgroundResource(R.drawable.bg_order_list_item_btn)
            // The selected state follows accent and is the state the background drawable receives.
            isSelected = accent
            setOnClickListener {
                // Taps that isFastClick reports as too quick are dropped, so a repeat tap cannot
                // fire the action twice.
                if (isFastClick())
                    return@setOnClickListener
                listener?.invoke()
            }
        }
    }
}
