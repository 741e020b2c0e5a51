/*
 * Shows the balance records with pull-to-refresh and load-more. load asks the presenter for one
 * page with no fund-flow filter, and its callback replaces the rows on page 1 or appends them
 * otherwise. The page field only moves forward inside that callback, so a failed load-more retries
 * the same page. finishRefresh, called by the request's observer, stops the indicators even when
 * no result arrives.
 */
package com.dorlalio.stores.module.store.funds.balance

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.databinding.ActivityBalanceRecordBinding
import com.dorlalio.stores.module.store.funds.FundsManageContract
import com.dorlalio.stores.module.store.funds.FundsManagePresenter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.formatRateSymbolValue
import com.dorlalio.stores.utils.secondFormatTime

/** The balance records, newest first, a page at a time; a row opens its detail. */
class BalanceRecordActivity : DorlaLioActivity<FundsManageContract.Presenter, ActivityBalanceRecordBinding>(),
    FundsManageContract.View {

    /**
     * This is the last page loaded successfully; load-more asks for page + 1.
     */
    private var page = 1

    private val adapter = object : DorlaLioBaseListAdapter<BalanceRecordBean>(R.layout.item_recycler_balance_record) {
        override fun convert(holder: BaseViewHolder, item: BalanceRecordBean) {
            // Falls back to the raw reason when fundType() gives null.
            holder.setText(R.id.tvTypeName, item.fundType() ?: item.reason)
            holder.setText(R.id.tvValue, item.formatMoney2(true))
            holder.setText(R.id.tvDate, secondFormatTime(item.create_time, DorlaLioDateUtils.defaultDateFormat))
            holder.setText(R.id.tvBalance, item.balance.formatRateSymbolValue(item.currency_code))
        }
    }

    override fun createPresenter(): FundsManageContract.Presenter = FundsManagePresenter(this)

    override fun createViewBinding() = ActivityBalanceRecordBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.资金明细)
        viewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@BalanceRecordActivity)
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener { load(1) }
            refreshLayout.setOnLoadMoreListener { load(page + 1) }
        }
        // Opens the detail of the tapped row by its record id.
        adapter.setOnItemClickListener { _, _, position ->
            BalanceRecordDetailActivity.start(this, adapter.data[position].id)
        }
        load(1)
    }

    private fun load(p: Int) {
        presenter.listBalanceRecord(p, 0) { wrap ->
            page = p
            // A null reply counts as an empty page, so on page 1 it clears the list.
            val list = wrap?.list ?: emptyList()
            if (p == 1) adapter.setList(list) else adapter.addData(list)
            viewBinding?.refreshLayout?.run {
                finishRefresh()
                finishLoadMore()
                // Load-more stays on while fewer rows are shown than the reply's total. With total
                // 45 and pages of 20, the loaded count goes 20, 40, then 45, and only the third
                // page disables it; a null reply gives total 0 and disables it.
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
        fun start(context: Context) = context.startActivity(Intent(context, BalanceRecordActivity::class.java))
    }
}
