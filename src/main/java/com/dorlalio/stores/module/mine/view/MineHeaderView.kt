/*
 * Shows the store header on the "mine" screen: the name, which opens the personal page when
 * tapped, the logo and the opening hours. The host calls setData with a StoreInfo to fill it in.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ViewMineHeaderBinding
import com.dorlalio.stores.module.mine.personal.activity.PersonalActivity
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.toResString

class MineHeaderView : ConstraintLayout {
    val binding: ViewMineHeaderBinding

    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.view_mine_header, this)
        binding = ViewMineHeaderBinding.bind(view)
        binding.tvName.setOnClickListener {
            PersonalActivity.start(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.view_mine_header, this)
        binding = ViewMineHeaderBinding.bind(view)
        binding.tvName.setOnClickListener {
            PersonalActivity.start(context)
        }
    }

    fun setData(storeInfo: StoreInfo) {
        binding.tvName.text = storeInfo.store_name?.currentText
        // Requests the logo at a fixed size suffix and shows the small store icon as the
        // placeholder.
        binding.roundedImageView?.load(storeInfo.logo.formatCDN(DorlaLioConstant.CDN_334_334), R.mipmap.icon_store_logo_small)
        storeInfo.store_open_time?.let { time ->
            val buffer = StringBuffer()
            time.forEach {
                // When the closing second is not after the opening second, the period runs past
                // midnight. Example: open 22:00, close 02:00 gives "22:00~" plus the next-day
                // label plus "02:00 ".
                val close = if (it.close_time_second > it.open_time_second) it.close_time else "${R.string.time_next_day.toResString()}${it.close_time}"
                buffer.append("${it.open_time}~${close} ")
            }
            // An empty list of periods shows the "not set" text; a null list leaves the previous
            // text in place.
            if (buffer.toString().isEmpty()) {
                binding.tvTime.text = context.getString(R.string.not_set)//暂无
            } else {
                binding.tvTime.text = buffer.toString()
            }
        }

    }
}
