/*
 * Shows one day's bill for the date passed in the intent, using two independent requests.
 * getBillDetail fills the summary lines of income, refunds, fees, subsidies and VAT, and
 * getBillDetailList fills the order list. Either reply may arrive first, since each touches only
 * its own views. Load-more is turned off because the order list is not paged.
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
import com.dorlalio.stores.bean.store.HistoryBillInfoListBean
import com.dorlalio.stores.databinding.ActivityHistoryBillDetailBinding
import com.dorlalio.stores.module.store.funds.FundsManageContract
import com.dorlalio.stores.module.store.funds.FundsManagePresenter
import com.dorlalio.stores.utils.formatPrimaryPriceValue

/** One day's bill: its income and costs, and the orders it counts. */
class HistoryBillDetailActivity :
    DorlaLioActivity<FundsManageContract.Presenter, ActivityHistoryBillDetailBinding>(), FundsManageContract.View {

    /**
     * Each row shows an order the day's bill counts, with its number, type name and store income.
     */
    private val adapter = object : DorlaLioBaseListAdapter<HistoryBillInfoListBean.ItemBean>(R.layout.item_recycler_history_bill_order) {
        override fun convert(holder: BaseViewHolder, item: HistoryBillInfoListBean.ItemBean) {
            holder.setText(R.id.tvOrderNo, item.order_no)
            holder.setText(R.id.tvOrderType, item.typeName)
            holder.setText(R.id.tvAmount, item.store_income.formatPrimaryPriceValue(true))
        }
    }

    override fun createPresenter(): FundsManageContract.Presenter = FundsManagePresenter(this)

    override fun createViewBinding() = ActivityHistoryBillDetailBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing "date" extra becomes an empty string, and both requests still run with it.
        val date = intent.getStringExtra("date") ?: ""
        viewBinding?.run {
            ivBack.setOnClickListener { finish() }
            recyclerView.layoutManager = LinearLayoutManager(this@HistoryBillDetailActivity)
            recyclerView.adapter = adapter
            // Load-more is off because the day's orders arrive in a single reply with no page
            // parameter.
            refreshLayout.setEnableLoadMore(false)
            // The temporary HistoryBillInfoBean exists only to reach formatDate(); a null result
            // shows the raw date.
            tvDate.text = HistoryBillInfoBean().apply { daily = date }.formatDate() ?: date // as the bill list shows it
        }
        presenter.getBillDetail(date) { bill ->
            viewBinding?.run {
                // Every field falls back to 0.0, so a null reply or a missing field shows a zero
                // amount rather than leaving the line empty.
                slvProductIncome.setItem_describe((bill?.store_income ?: 0.0).formatPrimaryPriceValue(true))
                slvRefundAll.setItem_describe((bill?.refund_whole_amount ?: 0.0).formatPrimaryPriceValue(true))
                slvRefundPart.setItem_describe((bill?.refund_part_amount ?: 0.0).formatPrimaryPriceValue(true))
                slvServiceFee.setItem_describe((bill?.platform_commission ?: 0.0).formatPrimaryPriceValue(true))
                slvDeliveryFee.setItem_describe((bill?.delivery_fee ?: 0.0).formatPrimaryPriceValue(true))
                slvPackageFee.setItem_describe((bill?.packing_fee ?: 0.0).formatPrimaryPriceValue(true))
                slvPlatSubsidy.setItem_describe((bill?.platform_allowance ?: 0.0).formatPrimaryPriceValue(true))
                slvSubsidy.setItem_describe((bill?.store_allowance ?: 0.0).formatPrimaryPriceValue(true))
                slvVat.setItem_describe((bill?.vat ?: 0.0).formatPrimaryPriceValue(true))
            }
        }
        // The whole list replaces the rows; a null reply passes null on to setList.
        presenter.getBillDetailList(date) { adapter.setList(it?.list) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, date: String) =
            context.startActivity(Intent(context, HistoryBillDetailActivity::class.java).putExtra("date", date))
    }
}
