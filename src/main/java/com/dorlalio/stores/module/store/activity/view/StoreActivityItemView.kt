/*
 * Renders one promotion type for a store as a card with a title, a content column that is rebuilt
 * on every bind, a status badge and action links. setData picks one of three content modes: an
 * empty message, a stack of discount sub-cards, or one text line per promotion. For plain
 * promotions, setStatus then sets the badge and the cancel and history links from the first
 * promotion's review status, disabled flag and time window. Cancel requests from discount
 * sub-cards go up through the one listener stored here, and the history and detail links open
 * their own screens.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.databinding.ViewStoreActivityItemBinding
import com.dorlalio.stores.module.store.activity.PromotionHelper
import com.dorlalio.stores.module.store.activity.details.StoreActivityDetailsActivity
import com.dorlalio.stores.module.store.activity.history.ActivityHistoryActivity
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class StoreActivityItemView : LinearLayout {
    /**
     * Set in both constructors right after inflation, so it is ready before any setData call.
     */
    lateinit var bind: ViewStoreActivityItemBinding
    /**
     * Invoked only when a discount sub-card reports a cancel; this view never fires it on its own.
     */
    private var onCancelListener: ((storeId: Int, data: PromotionList) -> Unit)? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_store_activity_item, this)
        bind = ViewStoreActivityItemBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_store_activity_item, this)
        bind = ViewStoreActivityItemBinding.bind(rootView)
    }

    /**
     * Each call first resets the title, the content column and the divider, so a reused view keeps
     * no content from an earlier bind. In history mode the view shows the time range and hides the
     * cancel and history links. parentPosition is only passed on to discount sub-cards.
     */
    fun setData(data: PromotionList, history: Boolean = false, parentPosition: Int = 0) {
        bind.tvTitle.text = PromotionHelper.getTitle(data.type)
        bind.tvContentLayout.removeAllViews()
        bind.discountLine.visible(false)
        // An entry flagged empty skips the rest and shows only the no-activity message.
        if (data.haveEmpty) {
            createEmptyView(data)
        } else {
            // Action views start out visible, and each branch below hides the ones it does not
            // use.
            bind.statusView.visible(true)
            bind.tvCancelActivity.visible(true)
            bind.tvDetails.visible(true)
            // With a null or empty list nothing is drawn in the content column and setStatus is
            // not called.
            if (data.list.isNullOrEmpty().not()) {
                // Outside history mode, discount data replaces the status badge and action links
                // with a single discount-history link and adds one sub-card per discount entry.
                if (data.hasDiscount() && history.not()) {
                    bind.statusView.visible(false)
                    bind.tvCancelActivity.visible(false)
                    bind.tvHistory.visible(false)
                    bind.tvDetails.visible(false)
                    bind.tvDiscountHistory.visible(true)

                    data.discountList?.forEach { discount ->
                        if (discount.haveEmpty.not()) {
                            bind.discountLine.visible(true)
                            val itemView = StoreDiscountItemView(context)
                            itemView.setData(discount,parentPosition, history)
                            // The lambda reads onCancelListener only when a cancel happens, so a
                            // listener set after setData still receives it.
                            itemView.setOnCancelListener { storeId, listBean ->
                                onCancelListener?.invoke(storeId, listBean)
                            }
                            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            params.setMargins(16f.dp(), 0, 8f.dp(), 16f.dp())
                            bind.tvContentLayout.layoutParams = params
                            bind.tvContentLayout.addView(itemView)
                        }
                    }
                    // drop empty discount entries; show the empty view if none remain
                    data.discountList?.removeAll { bean -> bean.haveEmpty }
                    // This check follows the removal on the caller's own list. A null discountList
                    // also reaches the empty message here.
                    if (data.discountList.isNullOrEmpty()) {
                        createEmptyView(data)
                    }
                } else {
                    // Plain promotions get one text line each, and the column uses a top margin
                    // instead of the discount layout's bottom margin.
                    val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    params.setMargins(16f.dp(), 16f.dp(), 16f.dp(), 0)
                    bind.tvContentLayout.layoutParams = params

                    data.list?.forEach { bean ->
                        bind.tvContentLayout.addView(createTextView(bean))
                    }

                    // The list was checked as non-empty above, so index 0 exists; only the first
                    // promotion decides the badge.
                    setStatus(data.list!![0])
                }

                // Runs after either branch and overrides the cancel and history visibility they
                // set.
                if (history) {
                    bind.tvTime.visible(true)
                    bind.tvCancelActivity.visible(false)
                    bind.tvHistory.visible(false)
                    // The range shown comes from the first promotion only.
                    bind.tvTime.text = PromotionHelper.getTimeRange(data.list!![0])
                }
            }
        }

        // The listeners are set again on every bind, so taps open screens for the latest data,
        // even while those links are hidden.
        this.bind?.tvHistory?.setOnClickListener {
            ActivityHistoryActivity.start(context, data.type)
        }

        this.bind?.tvDiscountHistory?.setOnClickListener {
            ActivityHistoryActivity.start(context, data.type)
        }
        this.bind?.tvDetails?.setOnClickListener {
            StoreActivityDetailsActivity.start(context, data, history)
        }
    }

    /**
     * Hides every action link and the divider, removes any sub-cards already added and leaves one
     * message built from the type's title. Because of this, it can be called after content has
     * been added.
     */
    private fun createEmptyView(
        data: PromotionList
    ) {
        bind.discountLine.visible(false)
        bind.statusView.visible(false)
        bind.tvCancelActivity.visible(false)
        bind.tvDetails.visible(false)
        bind.tvContentLayout.removeAllViews()
        bind.tvDiscountHistory.visible(false)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(16f.dp(), 16f.dp(), 16f.dp(), 0)
        bind.tvContentLayout.layoutParams = params
        bind.tvContentLayout.addView(
            createEmptyTextView(
                R.string.format_no_activity.toResString(PromotionHelper.getTitle(data.type))
            )
        )
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnCancelListener(l: (storeId: Int, data: PromotionList) -> Unit) {
        onCancelListener = l
    }

    /**
     * Styled the same as createTextView; the 16dp bottom margin spaces out stacked lines.
     */
    private fun createEmptyTextView(s: String): TextView {
        val textView = TextView(context)
        textView.text = s
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_A6_typeface))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 16f.dp())
        textView.layoutParams = params
        return textView
    }


    /**
     * The text comes from PromotionHelper's title for the bean, and its size is set in sp so it
     * follows the user's font scale.
     */
    private fun createTextView(bean: PromotionBean): TextView {
        val textView = TextView(context)
        textView.text = PromotionHelper.buildPromotionTitle(bean)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_A6_typeface))
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 16f.dp())
        textView.layoutParams = params

        return textView
    }

    /**
     * Status 0 hides cancel and history. Status 1 shows both only when disabled is 0. Any other
     * status shows history but never cancel. A status-1 disabled value other than 0 or 1 changes
     * nothing.
     */
    private fun setStatus(data: PromotionBean) {
        //0等待审核、1通过、2拒绝
        when (data.status) {
            0 -> {
                bind.tvCancelActivity.visible(false)
                bind.tvHistory.visible(false)
                bind.statusView?.setStatus(
                    DiscountStatusTipeView.STATUS_REVIEWED,
                    context.getString(R.string.wait_applay),
                    true
                )
            }
            1 -> {
                when (data.disabled) {
                    0 -> {//0正常、1无效、
                        bind.tvCancelActivity.visible(true)
                        bind.tvHistory.visible(true)
                        when {
                            // start_time and end_time are multiplied by 1000 to compare with the
                            // millisecond clock. Example: start 1000 and end 2000 give 1,000,000
                            // to 2,000,000 ms. At exactly 1,000,000 the badge still reads waiting,
                            // at 2,000,000 it reads in force, and after that it reads expired.
                            data.start_time * 1000 >= System.currentTimeMillis() -> {
                                bind.statusView?.setStatus(
                                    DiscountStatusTipeView.STATUS_REVIEWED,
                                    context.getString(R.string.wait_applay),
                                    true
                                )
                            }
                            System.currentTimeMillis() > data.end_time * 1000 -> {
                                bind.statusView?.setStatus(
                                    DiscountStatusTipeView.STATUS_INVALID,
                                    context.getString(R.string.expired),
                                    true
                                )
                            }
                            else -> {
                                bind.statusView?.setStatus(
                                    DiscountStatusTipeView.STATUS_OLINE,
                                    context.getString(R.string.in_force),
                                    true
                                )
                            }
                        }
                    }
                    1 -> {//无效
                        bind.tvCancelActivity.visible(false)
                        bind.tvHistory.visible(true)
                        bind.statusView?.setStatus(
                            DiscountStatusTipeView.STATUS_REVOKE,
                            context.getString(R.string.type_invalid),
                            true
                        )
                    }
                }
            }
            else -> {//2拒绝
                // Both outcomes hide cancel and show history; only the label differs, and disabled
                // 1 shows the refusal text.
                if (data.disabled == 1) {
                    bind.tvCancelActivity.visible(false)
                    bind.tvHistory.visible(true)
                    bind.statusView?.setStatus(
                        DiscountStatusTipeView.STATUS_REVOKE,
                        context.getString(R.string.type_refuse),
                        true
                    )
                } else {
                    bind.tvCancelActivity.visible(false)
                    bind.tvHistory.visible(true)
                    bind.statusView?.setStatus(
                        DiscountStatusTipeView.STATUS_REVOKE,
                        context.getString(R.string.type_invalid),
                        true
                    )
                }
            }
        }
    }
}
