/*
 * Builds the message tab as a list of one or two rows. When chat support is on, row 0 shows the
 * chat unread count, and the last row shows the newest notice and the notice unread count.
 * loadUnread fills the fields imUnread and sum from the IM presenter and the message presenter. It
 * then redraws the whole adapter, because both rows are drawn only from those fields. Counts are
 * reloaded at first load, when the tab is selected, and on chat events from the EventBus.
 */
package com.dorlalio.stores.module.message

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.message.MessageSumBean
import com.dorlalio.stores.databinding.FragmentMessageCenterBinding
import com.dorlalio.stores.databinding.ItemRecyclerMessageCenterImBinding
import com.dorlalio.stores.databinding.ItemRecyclerMessageCenterNormalBinding
import com.dorlalio.stores.module.im.IMContract
import com.dorlalio.stores.module.im.IMPresenter
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.secondFormatTime
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息 tab: the chats' unread count (when chat is on; a tap opens the conversations) and the
 * store's notices with their unread count; a tap opens the list
 */
class MessageCenterFragment : DorlaLioFragment<MessageContract.Presenter, FragmentMessageCenterBinding>(),
    MessageContract.MessageView, IMContract.IMView, IMainItemInterface {

    /**
     * Holds the notice unread count and the newest notice; its fields are overwritten in place by
     * loadUnread.
     */
    private var sum = MessageSumBean()
    /**
     * Chat unread count drawn by the chat row; it stays 0 until the first reply.
     */
    private var imUnread = 0
    /**
     * Created lazily, so the IM presenter exists only once chat support calls for it.
     */
    private val imPresenter by lazy { IMPresenter(this) }

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter(this)

    override fun createViewBinding(): FragmentMessageCenterBinding = FragmentMessageCenterBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        get().ivClear.setOnClickListener { MessageListActivity.start(requireContext()) }
        get().messageCenterRv.layoutManager = LinearLayoutManager(context)
        get().messageCenterRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Type 1 is the chat row and is used only at position 0 while chat is supported; every
            // other row is a notice row.
            override fun getItemViewType(position: Int) = if (position == 0 && DorlaLioUtils.isSupportEtalk()) 1 else 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                if (viewType == 1) ItemRecyclerMessageCenterImBinding.inflate(layoutInflater, parent, false).root
                else ItemRecyclerMessageCenterNormalBinding.inflate(layoutInflater, parent, false).root) {}

            // Must agree with getItemViewType: 2 rows with chat (chat, then notices), 1 without.
            override fun getItemCount() = if (DorlaLioUtils.isSupportEtalk()) 2 else 1

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (getItemViewType(position) == 1) {
                    ItemRecyclerMessageCenterImBinding.bind(holder.itemView).messageCenterImItem.run {
                        setLastMessage(getString(R.string.im_chat_conversation_title), null, null)
                        // The chat row has no preview text, only a fixed title and the unread
                        // count.
                        setUnreadCount(imUnread)
                    }
                    return
                }
                val item = ItemRecyclerMessageCenterNormalBinding.bind(holder.itemView).root
                // With no notice loaded, the title and time are null and only the count is shown.
                item.setData(R.mipmap.default_icon, getString(R.string.message_notice), sum.message?.title,
                    sum.message?.let { secondFormatTime(it.create_time, "MM-dd HH:mm") }, sum.count)
                item.setOnClickListener { MessageListActivity.start(requireContext()) }
            }
        }
    }

    override fun initData() {
        loadUnread()
    }

    override fun onSelect(what: Int, obj: Any?) {
        // Reloads the counts whenever the main screen reports this tab as selected, whatever the
        // what and obj values are.
        loadUnread()
    }

    /** A chat message came in or a chat's messages were synced (IMAdapterImpl): the chat row's count changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonEvent) {
        // Other CommonEvent kinds are ignored.
        if (event.isIMMessage() || event.isSyncMessage()) loadUnread()
    }

    /**
     * Returning true has the base class register this fragment on the EventBus, which is needed
     * for onCommonEvent to receive anything.
     */
    override fun needEventBus(): Boolean = true

    private fun loadUnread() {
        // The chat count and the notice data are fetched independently, and each redraws the list
        // when its own reply arrives.
        if (DorlaLioUtils.isSupportEtalk()) imPresenter.requestUnreadCount {
            imUnread = it
            viewBinding?.messageCenterRv?.adapter?.notifyDataSetChanged()
        }
        getPresenter().getUnread {
            sum.count = it.count
            // Page 1 is fetched only after the count arrives, and its first item is used as the
            // newest notice; an empty page clears sum.message to null.
            getPresenter().listMessage(1) { page ->
                sum.message = page.list?.firstOrNull()
                viewBinding?.messageCenterRv?.adapter?.notifyDataSetChanged()
            }
        }
    }
}
