/*
 * Rebuilds a vertical timeline of withdrawal steps on each call to setData. The applied row is
 * always added, and a result row follows only once the withdrawal has an audit time. addStep
 * inflates one row and hides the connecting line above the first row and below the last, so the
 * rows join into one line.
 */
package com.dorlalio.stores.module.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * A withdrawal's steps, one row each: applied, audited, and the result (1 processing, 2 done,
 * 3 failed with its reason).
 */
class WithdrawProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(progress: BalanceRecordBean.ProgressInfoBean?) {
        // Old rows are cleared first so repeated calls don't stack. With null the view stays
        // empty.
        removeAllViews()
        progress ?: return
        // With audit_time 0 this row is also the last one, so its bottom line is hidden.
        addStep(R.string.balance_withdraw, progress.create_time, null, true, progress.audit_time == 0L)
        if (progress.audit_time != 0L) {
            val failed = progress.status == 3
            // Status 1 shows the 进行中 title and 2 shows withdraw_success; 3, or any other value,
            // shows can_not_withdraw2. The time is modified_time, or audit_time when that is 0:
            // with modified_time 0 and audit_time 1500, the row shows 1500.
            addStep(when (progress.status) { 1 -> R.string.进行中; 2 -> R.string.withdraw_success; else -> R.string.can_not_withdraw2 },
                progress.modified_time.takeIf { it != 0L } ?: progress.audit_time,
                if (failed) progress.reason else null, false, true)
        }
    }

    private fun addStep(title: Int, time: Long, reason: String?, first: Boolean, last: Boolean) {
        val row = LayoutInflater.from(context).inflate(R.layout.item_recycler_withdraw_progress, this, false)
        row.findViewById<TextView>(R.id.tvTitle).setText(title)
        row.findViewById<TextView>(R.id.tvTime).text = secondFormatTime(time, DorlaLioDateUtils.defaultSimpleDateFormat)
        // The reason row shows only for non-empty text, and only failed status 3 passes any
        // reason.
        row.findViewById<TextView>(R.id.tvReason).run { text = reason; visible(!reason.isNullOrEmpty()) }
        row.findViewById<android.view.View>(R.id.lineTop).visible(!first)
        row.findViewById<android.view.View>(R.id.lineBottom).visible(!last)
        addView(row)
    }
}
