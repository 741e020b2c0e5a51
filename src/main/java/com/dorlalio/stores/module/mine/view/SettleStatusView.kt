/*
 * Shows a store's settlement application card with its name, logo and submit time, plus the
 * rejection status and remark when the application was rejected. setData stores the application
 * and fills the views. The details button opens the re-apply screen for a rejected application and
 * the details screen otherwise.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ViewSettleStatusBinding
import com.dorlalio.stores.module.mine.personal.activity.PersonalDetailsActivity
import com.dorlalio.stores.module.mine.set.PersonalSetActivity
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettleStatusView : ConstraintLayout {
    /**
     * Formats with Locale.ENGLISH so the output does not vary with the device language. The
     * formatter is created on first use.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflates the layout into this view and binds it. This runs before the init block sets the
     * background.
     */
    var bind: ViewSettleStatusBinding =
        ViewSettleStatusBinding.bind(View.inflate(context, R.layout.view_settle_status, this).rootView)

    init {
        setBackgroundResource(R.drawable.bg_16_white)
    }

    var storeApply: StoreApply? = null

    fun setData(storeApply: StoreApply) {
        this.storeApply = storeApply
        bind.apply {
            tvName.text = storeApply.name?.currentText
            // review status "2": application rejected
            if (storeApply.review_status == "2") {
                tvStatus.text = context.getString(R.string.apply_fail)
                tvStatus.setBackgroundResource(R.drawable.bg_12_left_top_red)
                tvDetails.text = context.getString(R.string.apply_again)
                // Only the rejected status changes these views. Other statuses keep the layout's
                // default text, background and remark visibility.
                rejectLayout.visible(true)
                tvRejectRemake.text = storeApply.reject_remark
            }

            tvDetails.setOnClickListener {
                if (storeApply.review_status == "2") {
                    PersonalSetActivity.start(context, storeApply)
                } else {
                    PersonalDetailsActivity.start(context, storeApply)
                }
            }

            ivStore?.load(storeApply.logo.formatCDN(size = DorlaLioConstant.CDN_200_200))
            // create_time is in seconds and Date takes milliseconds, so 1500 becomes 1500000. The
            // result is appended directly after the time_submit text.
            tvTime?.text =
                R.string.time_submit.toResString() + dateFormat.format(Date(storeApply.create_time * 1000))
        }
    }
}
