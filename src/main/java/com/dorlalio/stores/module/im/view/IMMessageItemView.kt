/*
 * A row view for the message tab. It inflates its binding into itself, starts with the unread
 * badge hidden, and opens the chat contact list when tapped from an Activity context. Its host
 * fills in the count and the last message.
 */
package com.dorlalio.stores.module.im.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorlalio.stores.databinding.ViewMessageConversationItemBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper

/**
 * The message tab's chat row: the last chat message and the unread count; a tap opens the
 * conversation list.
 */
class IMMessageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewMessageConversationItemBinding = ViewMessageConversationItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setUnreadCount(0)
        setOnClickListener {
            (context as? Activity)?.let { BusinessHelper.openChatContactList(it) }
        }
    }

    fun setUnreadCount(count: Int) {
        // Counts above 99 show as 99+; zero or a negative count hides the badge.
        binding.imHeadUnReadNum2.text = if (count > 99) "99+" else count.toString()
        binding.imHeadUnReadNum2.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setLastMessage(title: String?, content: String?, time: String?) {
        // A null title keeps the current title, while a null content or time clears that field.
        title?.let { binding.imChatConversationItemTitle.text = it }
        binding.imChatConversationItemContent.text = content
        binding.imChatConversationItemTime.text = time
    }
}
