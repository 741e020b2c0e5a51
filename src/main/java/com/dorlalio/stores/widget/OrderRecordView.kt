/*
 * Renders order log entries as stacked rows inside orderRecordItemLayout, each showing the log
 * text and its timestamp formatted as MM-dd HH:mm:ss. The view starts hidden and update rebuilds
 * every row from scratch, so the same instance can be refreshed repeatedly; it becomes visible
 * only when at least one row was added.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.net.model.OrderLogs
import com.dorlalio.stores.utils.Utils

/**
 * 订单流程记录
 */
class OrderRecordView : LinearLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_order_record, this)
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_order_record, this)
        visibility = View.GONE
    }

    /**
     * isList limits each title to one line, for compact use in lists; otherwise titles wrap
     * without limit.
     */
    fun update(dataList: List<OrderLogs>?, showTopLine: Boolean = false, isList: Boolean) {
        // Hiding and clearing first keeps repeated calls from appending duplicate rows, and leaves
        // the view hidden when the list is null or empty.
        visibility = View.GONE
        findViewById<LinearLayout>(R.id.orderRecordItemLayout).removeAllViews()
        if (dataList.isNullOrEmpty()) {
            return
        }
        for (i in dataList.indices) {
            val data = dataList[i]
            val view = View.inflate(context, R.layout.view_order_record_item, null)
            view.findViewById<TextView>(R.id.orderRecordTitle)?.let {
                if (isList) {
                    it.maxLines = 1
                } else {
                    it.maxLines = Int.MAX_VALUE
                }
                it.text = data.log
            }
            view.findViewById<TextView>(R.id.orderRecordValue)?.text = Utils.convertDate(data.dateline, "MM-dd HH:mm:ss")
            var linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only rows after the first get a top margin, 5dp converted to pixels, so spacing
            // appears between rows but not above the first.
            var topSpace = if (i == 0) {
                0
            } else {
                Utils.dipToPx(context, 5f)
            }
            linearLayoutParams.topMargin = topSpace
            findViewById<LinearLayout>(R.id.orderRecordItemLayout).addView(view, linearLayoutParams)
        }
        if (findViewById<LinearLayout>(R.id.orderRecordItemLayout).childCount > 0) {
            visibility = View.VISIBLE
        }
        // The top line is set only for a non-empty list, because the early return above skips this
        // step.
        findViewById<View>(R.id.orderRecordTopLine).visibility = if (showTopLine) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
