/*
 * Draws one row of the notice list from a MessageBean and the list's edit state. setData sets
 * every part of the row on each call, so a recycled view keeps nothing from the notice it showed
 * before.
 */
package com.dorlalio.stores.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.message.MessageBean
import com.dorlalio.stores.databinding.ViewCommonMessageBinding
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * A message of the list: title, text, time, and a spot while unread
 */
class CommonMessageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val bind = ViewCommonMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(message: MessageBean, editing: Boolean, selected: Boolean) {
        bind.tvTitle.text = message.title
        bind.tvMessage.text = message.content
        bind.tvTime.text = secondFormatTime(message.create_time, "yyyy-MM-dd HH:mm")
        // The unread spot shows only when is_read is exactly 0.
        bind.ivSpot.visible(message.is_read == 0)
        bind.ivSelect.visible(editing)
        // The selector image switches with the view's selected state, so the next line decides
        // between ticked and unticked.
        bind.ivSelect.setImageResource(R.drawable.selector_cloud_chose)
        bind.ivSelect.isSelected = selected
    }
}
