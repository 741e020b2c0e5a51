/*
 * Lists store notices page by page, with pull-to-refresh, load-more, and an edit mode for deleting
 * several at once. Each load puts its page into messages, replacing the list on page 1 and
 * appending on later pages, and records the page number. It then turns load-more on or off by
 * comparing the loaded count with the server's total. Edit mode is the editing flag plus the
 * selected id set, and both are read by the row binder. Every mode change clears the selection.
 */
package com.dorlalio.stores.module.message

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.message.MessageBean
import com.dorlalio.stores.databinding.ActivityMessageListBinding
import com.dorlalio.stores.databinding.FragmentCommonMessageBinding
import com.dorlalio.stores.databinding.ItemRecyclerMessageBinding
import com.dorlalio.stores.utils.visible

/**
 * 消息列表: pages of notices, newest first; pulling up loads the next page
 */
class MessageListActivity : DorlaLioActivity<MessageContract.Presenter, ActivityMessageListBinding>(), MessageContract.MessageView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }
    }

    /**
     * All loaded notices in display order; this is what the adapter reads.
     */
    private val messages = ArrayList<MessageBean>()
    /**
     * The last page loaded successfully. It changes only inside the load callback, so a failed
     * load-more retries the same next page.
     */
    private var page = 1
    private var editing = false
    /**
     * Ids of the rows ticked in edit mode; membership drives each row's tick state.
     */
    private val selected = HashSet<Int>()
    /**
     * Inflated into flContainer in initLogic; anything that touches it must run after that.
     */
    private lateinit var listBinding: FragmentCommonMessageBinding

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter(this)

    override fun createViewBinding(): ActivityMessageListBinding = ActivityMessageListBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        get().tvTitle.setText(R.string.message_notice)
        get().ivBack.setOnClickListener { finish() }
        listBinding = FragmentCommonMessageBinding.inflate(layoutInflater, get().flContainer, true)
        // Runs after listBinding exists, because edit touches the bottom bar and the list.
        edit(false)
        get().ivEdit.setOnClickListener { edit(true) }
        get().tvComplete.setOnClickListener { edit(false) }
        listBinding.tvSelectAll.setOnClickListener {
            // This toggles on counts alone. If every row is ticked, all ticks clear; otherwise
            // every loaded id is added.
            if (selected.size == messages.size) selected.clear() else messages.forEach { selected.add(it.id) }
            listBinding.commonListContent.adapter?.notifyDataSetChanged()
        }
        listBinding.tvDelete.setOnClickListener {
            // After deletion, edit mode ends, which also clears the selection, and page 1 is
            // reloaded so the list and total match the server.
            if (selected.isNotEmpty()) presenter.deleteMessage(selected.toList()) { edit(false); load(1) }
        }
        listBinding.commonListContent.layoutManager = LinearLayoutManager(this)
        listBinding.commonListContent.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemRecyclerMessageBinding.inflate(layoutInflater, parent, false).root) {}

            override fun getItemCount() = messages.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val message = messages[position]
                ItemRecyclerMessageBinding.bind(holder.itemView).messageItemView.setData(message, editing, message.id in selected)
                holder.itemView.setOnClickListener {
                    if (editing) {
                        // remove returns false when the id was not ticked, so the id is then
                        // added; a single click toggles it.
                        if (!selected.remove(message.id)) selected.add(message.id)
                        notifyItemChanged(position)
                        return@setOnClickListener
                    }
                    // Clears the unread spot locally right away; the detail screen's fetch is what
                    // marks the notice read on the server.
                    message.is_read = 1
                    notifyItemChanged(position)
                    MessageDetailActivity.start(this@MessageListActivity, message.id)
                }
            }
        }
        listBinding.commonListRefresh.setOnRefreshListener { load(1) }
        // Requests the page after the last successful one. For example, after pages 1 and 2 this
        // asks for 3.
        listBinding.commonListRefresh.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initData() {
        load(1)
    }

    /** The request's observer calls this after a result, a failure too: the refresh and load-more indicators stop. */
    override fun finishRefresh() {
        super.finishRefresh()
        listBinding.commonListRefresh.apply {
            // Inside apply, these calls resolve to the refresh layout, not to this override, so
            // there is no recursion.
            finishRefresh()
            finishLoadMore()
        }
    }

    /** Edit mode: each row can be selected, and Select All and Delete show at the bottom. */
    private fun edit(on: Boolean) {
        editing = on
        // Entering or leaving edit mode always starts with nothing ticked.
        selected.clear()
        get().ivEdit.visible(!on)
        get().tvComplete.visible(on)
        listBinding.flBottom.visible(on)
        // Every row is redrawn so its tick box shows or hides along with the mode.
        listBinding.commonListContent.adapter?.notifyDataSetChanged()
    }

    private fun load(p: Int) {
        presenter.listMessage(p) {
            // Page 1 replaces the list and any other page appends. A null list adds nothing.
            if (p == 1) messages.clear()
            messages.addAll(it.list ?: emptyList())
            page = p
            listBinding.commonListRefresh.finishRefresh()
            listBinding.commonListRefresh.finishLoadMore()
            // Load-more stays on while fewer than total are loaded. With a total of 25, it is on
            // after 20 rows and off at 25.
            listBinding.commonListRefresh.setEnableLoadMore(messages.size < it.total)
            listBinding.commonListContent.adapter?.notifyDataSetChanged()
        }
    }
}
