package com.dorlalio.stores.module.message

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.message.MessageSumBean
import com.dorlalio.stores.databinding.FragmentMessageCenterBinding
import com.dorlalio.stores.databinding.ItemRecyclerMessageCenterNormalBinding
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.utils.secondFormatTime

/**
 * 消息 tab: the store's notices with their unread count; a tap opens the list
 */
class MessageCenterFragment : DorlaLioFragment<MessageContract.Presenter, FragmentMessageCenterBinding>(),
    MessageContract.MessageView, IMainItemInterface {

    private var sum = MessageSumBean()

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter(this)

    override fun createViewBinding(): FragmentMessageCenterBinding = FragmentMessageCenterBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        get().ivClear.setOnClickListener { MessageListActivity.start(requireContext()) }
        get().messageCenterRv.layoutManager = LinearLayoutManager(context)
        get().messageCenterRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemRecyclerMessageCenterNormalBinding.inflate(layoutInflater, parent, false).root) {}

            override fun getItemCount() = 1

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemRecyclerMessageCenterNormalBinding.bind(holder.itemView).root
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
        loadUnread()
    }

    private fun loadUnread() {
        getPresenter().getUnread {
            sum.count = it.count
            getPresenter().listMessage(1) { page ->
                sum.message = page.list?.firstOrNull()
                viewBinding?.messageCenterRv?.adapter?.notifyDataSetChanged()
            }
        }
    }
}
