/*
 * Fills one message-center row from plain values, putting the icon, title, latest message and time
 * into the binding and turning the unread count into a badge.
 */
package com.dorlalio.stores.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.stores.databinding.ViewMessageItemBinding
import com.dorlalio.stores.utils.visible

/**
 * A row of the message center: icon, title, the latest message, its time and the unread count
 */
class MessageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val bind = ViewMessageItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null subtitle or time shows as empty text. A count above 99 reads "99+" (150 gives "99+",
     * 7 gives "7"), and the badge is visible only when num is above 0.
     */
    fun setData(icon: Int, title: String, subtitle: String?, time: String?, num: Int) {
        bind.ivIcon.setImageResource(icon)
        bind.tvTitle.text = title
        bind.tvSubtitle.text = subtitle ?: ""
        bind.tvTime.text = time ?: ""
        bind.tvNum.text = if (num > 99) "99+" else num.toString()
        bind.tvNum.visible(num > 0)
    }
}
