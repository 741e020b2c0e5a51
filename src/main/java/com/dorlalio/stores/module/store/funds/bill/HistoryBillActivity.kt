/*
 * Lists the daily bills page by page with pull-to-refresh and load-more, and shows the reply's
 * total count in tvTotal. Each load replaces the rows on page 1 and appends them on later pages.
 * page advances only in the success callback, and finishRefresh stops both indicators when the
 * observer ends a request. Tapping a day opens HistoryBillDetailActivity for that day's date
 * string.
 */
package com.dorlalio.stores.module.store.funds.bill

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.store.HistoryBillInfoBean
import com.dorlalio.stores.databinding.ActivityHistoryBillBinding
import com.dorlalio.stores.module.store.funds.FundsManageContract
import com.dorlalio.stores.module.store.funds.FundsManagePresenter
import com.dorlalio.stores.utils.formatPrimaryPriceValue

/** The daily bills, newest first; a day opens its detail. */
class HistoryBillActivity : DorlaLioActivity<FundsManageContract.Presenter, ActivityHistoryBillBinding>(),
    FundsManageContract.View {

    private var page = 1

    private val adapter = object : DorlaLioBaseListAdapter<HistoryBillInfoBean>(R.layout.item_recycler_history_bill) {
        override fun convert(holder: BaseViewHolder, item: HistoryBillInfoBean) {
            // The raw daily string is shown when formatDate() gives null.
            holder.setText(R.id.tvDate, item.formatDate() ?: item.daily)
            holder.setText(R.id.tvValue, item.totalAmount.formatPrimaryPriceValue(true))
        }
    }

    override fun createPresenter(): FundsManageContract.Presenter = FundsManagePresenter(this)

    override fun createViewBinding() = ActivityHistoryBillBinding.inflate(layoutInflater)

    override fun initData() {
        viewBinding?.run {
            ivBack.setOnClickListener { finish() }
            recyclerView2.layoutManager = LinearLayoutManager(this@HistoryBillActivity)
            recyclerView2.adapter = adapter
            refreshLayout.setOnRefreshListener { load(1) }
            refreshLayout.setOnLoadMoreListener { load(page + 1) }
        }
        // A bill with no daily value opens the detail with an empty date.
        adapter.setOnItemClickListener { _, _, position ->
            HistoryBillDetailActivity.start(this, adapter.data[position].daily ?: "")
        }
        load(1)
    }

    private fun load(p: Int) {
        presenter.listBill(p) { wrap ->
            page = p
            val list = wrap?.list ?: emptyList()
            if (p == 1) adapter.setList(list) else adapter.addData(list)
            // tvTotal shows the server's total count of bills, not the rows loaded so far; a null
            // reply shows 0.
            viewBinding?.tvTotal?.text = (wrap?.total ?: 0).toString()
            viewBinding?.refreshLayout?.run {
                finishRefresh()
                finishLoadMore()
                // The same stop rule applies as for the balance records: with total 25 and pages
                // of 20, page 2 brings the count to 25 and disables load-more.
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
        fun start(context: Context) = context.startActivity(Intent(context, HistoryBillActivity::class.java))
    }
}
