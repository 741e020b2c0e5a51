/*
 * Shows one balance record, fetched by the id passed through the intent, and fills the views once
 * the presenter's callback delivers it. The remark row shows only for a non-empty remark. The
 * account and progress rows show only when the record carries progress, which also feeds the
 * progress view.
 */
package com.dorlalio.stores.module.store.funds.balance

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityBalanceRecordDetailBinding
import com.dorlalio.stores.module.store.funds.FundsManageContract
import com.dorlalio.stores.module.store.funds.FundsManagePresenter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/** One balance record; a withdrawal shows its account and progress. */
class BalanceRecordDetailActivity :
    DorlaLioActivity<FundsManageContract.Presenter, ActivityBalanceRecordDetailBinding>(), FundsManageContract.View {

    override fun createPresenter(): FundsManageContract.Presenter = FundsManagePresenter(this)

    override fun createViewBinding() = ActivityBalanceRecordDetailBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.balance_record_detail)
        // A missing "id" extra reads as 0, and that id is still requested.
        presenter.getBalanceRecordDetail(intent.getIntExtra("id", 0)) { record ->
            record ?: return@getBalanceRecordDetail
            viewBinding?.run {
                tvAmount.text = record.formatMoney2(false)
                // This uses the same label rule as the list row: fundType(), else the raw reason.
                tvType.text = record.fundType() ?: record.reason
                tvTradeNo.text = record.trade_no
                tvCreateTime.text = secondFormatTime(record.create_time, DorlaLioDateUtils.defaultDateFormat)
                tvRemark.text = record.remark
                llRemark.visible(!record.remark.isNullOrEmpty())
                llAccount.visible(record.progress != null)
                llProgress.visible(record.progress != null)
                tvAccount.text = record.progress?.account_info
                // The progress view receives progress even when it is null, while its rows stay
                // hidden.
                wdProgress.setData(record.progress)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) =
            context.startActivity(Intent(context, BalanceRecordDetailActivity::class.java).putExtra("id", id))
    }
}
