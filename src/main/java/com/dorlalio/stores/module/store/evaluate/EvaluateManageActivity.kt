/*
 * Lists the store's reviews page by page under one of three filters, and opens a review's detail
 * for replying. page and reply hold the state. filter() changes reply and reloads from page 1,
 * pull-to-refresh reloads page 1, and load-more asks for page + 1. Every onResume, including the
 * return from the detail screen, also reloads page 1. Results replace the list on page 1 and are
 * appended otherwise.
 */
package com.dorlalio.stores.module.store.evaluate

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.store.EvaluateBean
import com.dorlalio.stores.databinding.ActivityEvaluateManageBinding
import com.dorlalio.stores.module.store.evaluate.detail.EvaluateDetailActivity
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.widget.MyRatingBar

/** The store's reviews, all / unanswered / answered; a review opens its detail to reply. */
class EvaluateManageActivity : DorlaLioActivity<EvaluateContract.Presenter, ActivityEvaluateManageBinding>(),
    EvaluateContract.View {

    /**
     * The last page that loaded. It moves only when a reply arrives, so a failed load-more asks
     * for the same page again.
     */
    private var page = 1

    /**
     * The current filter, sent as reply. It is -1, 0 or 1, starting at -1 for all reviews.
     */
    private var reply = -1

    private val adapter = object : DorlaLioBaseListAdapter<EvaluateBean>(R.layout.item_recycler_evaluate_manage) {
        override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
            holder.getView<android.widget.ImageView>(R.id.ivPicture).load(item.avatar)
            holder.setText(R.id.tvName, item.nickname)
            holder.setText(R.id.tvTime, secondFormatTime(item.create_time, DorlaLioDateUtils.defaultSimpleDateFormat))
            holder.setText(R.id.tvContent, item.store_comment)
            holder.getView<MyRatingBar>(R.id.ratingBar).setStar(item.store_score)
            // The reply block is hidden while the review has no reply.
            holder.setGone(R.id.clReply, item.reply.isNullOrEmpty())
            holder.setText(R.id.tvReplyContent, item.reply)
            holder.setText(R.id.tvReplyTime, secondFormatTime(item.reply_time, DorlaLioDateUtils.defaultSimpleDateFormat))
        }
    }

    override fun createPresenter(): EvaluateContract.Presenter = EvaluatePresenter(this)

    override fun createViewBinding() = ActivityEvaluateManageBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.评价管理)
        viewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@EvaluateManageActivity)
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener { load(1) }
            refreshLayout.setOnLoadMoreListener { load(page + 1) }
            tvFiltrateAll.setOnClickListener { filter(-1) }
            tvFiltrateReply.setOnClickListener { filter(0) }
            tvFiltrateSatisfy.setOnClickListener { filter(1) }
        }
        adapter.setOnItemClickListener { _, _, position ->
            EvaluateDetailActivity.startForResult(this, 1, adapter.data[position].order_no ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        load(1)
    }

    private fun filter(r: Int) {
        reply = r
        viewBinding?.run {
            // Exactly one filter tab is marked: -1 marks tvFiltrateAll, 0 marks tvFiltrateReply,
            // and 1 marks tvFiltrateSatisfy.
            tvFiltrateAll.isSelected = r == -1
            tvFiltrateReply.isSelected = r == 0
            tvFiltrateSatisfy.isSelected = r == 1
        }
        load(1)
    }

    private fun load(p: Int) {
        presenter.listEvaluate(p, reply) { wrap ->
            page = p
            val list = wrap?.list ?: emptyList()
            // Page 1 replaces the list, so a new filter or a refresh drops the old rows. Later
            // pages are appended.
            if (p == 1) adapter.setList(list) else adapter.addData(list)
            viewBinding?.refreshLayout?.run {
                finishRefresh()
                finishLoadMore()
                // Load-more stays on while fewer rows are shown than total. With total 45 and
                // pages of 20, it is on after 20 and 40 rows and off at 45. A missing total counts
                // as 0, which turns it off.
                setEnableLoadMore(adapter.data.size < (wrap?.total ?: 0))
            }
        }
    }

    /** The request's observer calls this after a result, a failure too: the refresh and load-more indicators stop. */
    override fun finishRefresh() {
        super.finishRefresh()
        viewBinding?.refreshLayout?.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, EvaluateManageActivity::class.java))
    }
}
