/*
 * Lists the promoter's reward or withdrawal items in a pull-to-refresh list, and the "type" extra
 * picks both the title and the endpoint. Load-more is off, so each refresh fetches the whole list
 * again and replaces the adapter's data. The refresh indicator is stopped in load's callback and
 * also in finishRefresh.
 */
package com.dorlalio.stores.module.store.promotion.items

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.databinding.ActivityDetailItemsBinding
import com.dorlalio.stores.module.store.promotion.PromotionContract
import com.dorlalio.stores.module.store.promotion.PromotionPresenter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.secondFormatTime

/** The promoter's reward items (type 1) or reward withdrawals (type 2). */
class DetailItemsActivity : DorlaLioActivity<PromotionContract.Presenter, ActivityDetailItemsBinding>(),
    PromotionContract.View {

    private val adapter = object : DorlaLioBaseListAdapter<PromotionContract.PromoItem>(R.layout.item_recycler_detail_items) {
        override fun convert(holder: BaseViewHolder, item: PromotionContract.PromoItem) {
            holder.setText(R.id.tvContent, item.content)
            holder.setText(R.id.tvAmount, item.amount.formatPrimaryPriceValue(true))
            // create_time goes through secondFormatTime with the default date format.
            holder.setText(R.id.tvDate, secondFormatTime(item.create_time, DorlaLioDateUtils.defaultDateFormat))
        }
    }

    override fun createPresenter(): PromotionContract.Presenter = PromotionPresenter(this)

    override fun createViewBinding() = ActivityDetailItemsBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra counts as 1. Only 2 gives the reward_withdraw title, and every other
        // value shows details.
        setTitleValue(if (intent.getIntExtra("type", 1) == 2) R.string.reward_withdraw else R.string.details)
        viewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@DetailItemsActivity)
            recyclerView.adapter = adapter
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { load() }
        }
        // The first load runs at once, without a pull from the user.
        load()
    }

    private fun load() {
        presenter.listItems(intent.getIntExtra("type", 1)) {
            // setList replaces all rows with the new list rather than appending to them.
            adapter.setList(it?.list)
            viewBinding?.refreshLayout?.finishRefresh()
        }
    }

    /** The request's observer calls this after a result, a failure too: the refresh indicator stops. */
    override fun finishRefresh() {
        super.finishRefresh()
        viewBinding?.refreshLayout?.finishRefresh()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) =
            context.startActivity(Intent(context, DetailItemsActivity::class.java).putExtra("type", type))
    }
}
