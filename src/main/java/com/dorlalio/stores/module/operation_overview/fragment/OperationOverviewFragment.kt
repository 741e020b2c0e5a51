/*
 * Shows a store's operating summary for the date range carried in its CommonTabItem argument,
 * filling stat views from an OperationOverviewBean. Loading goes from requestDataList to the
 * presenter's requestStoreTotalOverview, and results come back through onCallBack with code 1,
 * which passes them to updateData. Because lazyLoad is true, initData only fills zeros and the
 * first request is sent on the first onResume, guarded by isFirstLoad. Later loads come from
 * pull-to-refresh. Three tip icons each open a popup listing paired tip strings.
 */
package com.dorlalio.stores.module.operation_overview.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.common.CommonTabItem
import com.dorlalio.stores.bean.operation_overview.OperationOverviewBean
import com.dorlalio.stores.databinding.FragmentOperationOverviewBinding
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.module.operation_overview.OperationOverviewContract
import com.dorlalio.stores.module.operation_overview.OperationOverviewPresenter
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.widget.TipsContent1View

class OperationOverviewFragment :
    DorlaLioFragment<OperationOverviewContract.Presenter, FragmentOperationOverviewBinding>(),
    OperationOverviewContract.OperationOverviewBaseView {


    /**
     * Null when the fragment was not created through build or the "data" argument is not a
     * CommonTabItem; requestDataList then sends nothing.
     */
    private val commonTabItem: CommonTabItem? by lazy {
        arguments?.getParcelable("data") as? CommonTabItem
    }


    companion object {
        /**
         * Stores the tab item under the "data" key that commonTabItem reads back, so the argument
         * is kept when the fragment is recreated.
         */
        fun build(commonTabItem: CommonTabItem): OperationOverviewFragment {
            val fragment = OperationOverviewFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", commonTabItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter() = OperationOverviewPresenter(this)

    override fun createViewBinding() = FragmentOperationOverviewBinding.inflate(layoutInflater)

    // Data is requested on first resume instead of in initData
    private val lazyLoad = true

    override fun initLogic() {
        super.initLogic()
        initRefresh()
        setTips()
    }

    /**
     * Set to false after the first request in onResume so that returning to the fragment does not
     * reload; nothing resets it.
     */
    private var isFirstLoad = true

    /**
     * Load more is disabled; each pull reruns the same date-range request.
     */
    private fun initRefresh() {
        get().operationOverviewRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestDataList()
            }
        }
    }

    /**
     * On every click, each icon builds a fresh vertical layout with divider_8 between rows and
     * anchors the popup to the tapped view.
     */
    private fun setTips(){
        viewBinding?.ivIncomeTips?.setOnClickListener {
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
                addView(TipsContent1View(context).setInfo(R.string.tips_sales1, R.string.tips_sales2))
                addView(TipsContent1View(context).setInfo(R.string.tips_income1, R.string.tips_income2))
                addView(TipsContent1View(context).setInfo(R.string.tips_trans_order1, R.string.tips_trans_order2))
                addView(TipsContent1View(context).setInfo(R.string.tips_per_order1, R.string.tips_per_order2))
            }
            TipsInfoWindow(requireContext())
                .setContentInfoView(layout)
                .show(it)
        }
        viewBinding?.ivOrderTips?.setOnClickListener {
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
                addView(TipsContent1View(context).setInfo(R.string.tips_trans_order1, R.string.tips_trans_order2))
                addView(TipsContent1View(context).setInfo(R.string.tips_arrival_order1, R.string.tips_arrival_order2))
                addView(TipsContent1View(context).setInfo(R.string.tips_cancel_order1, R.string.tips_cancel_order2))
                addView(TipsContent1View(context).setInfo(R.string.tips_refund_order1, R.string.tips_refund_order2))
            }
            TipsInfoWindow(requireContext())
                .setContentInfoView(layout)
                .show(it)
        }
        viewBinding?.ivShopTips?.setOnClickListener {
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = resources.getDrawable(R.drawable.divider_8, null)
                addView(TipsContent1View(context).setInfo(R.string.tips_ratings1, R.string.tips_ratings2))
                addView(TipsContent1View(context).setInfo(R.string.tips_complains1, R.string.tips_complains2))
            }
            TipsInfoWindow(requireContext())
                .setContentInfoView(layout)
                .show(it)
        }
    }

    /**
     * Stops both the refresh and the load-more indicators; the safe calls on viewBinding make this
     * do nothing once the binding is gone.
     */
    override fun finishRefresh() {
        viewBinding?.operationOverviewRefresh?.apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    /**
     * Shows zeroed values before any data arrives; with lazyLoad true, the request waits for
     * onResume.
     */
    override fun initData() {
        updateData(null)
        if (!lazyLoad) {
            requestDataList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume sends the request and sets isFirstLoad to false; a second
        // resume after coming back from another screen sends nothing.
        if (isFirstLoad && lazyLoad) {
            requestDataList()
            isFirstLoad = false
        }
    }

    /**
     * Uses the tab item's start_date and end_date as the range; nothing is sent when commonTabItem
     * is null.
     */
    private fun requestDataList() {
        commonTabItem?.run {
            getPresenter().requestStoreTotalOverview(start_date, end_date)
        }
    }

    /**
     * Only code 1 is handled; an obj that is not a bean becomes null through the safe cast, so the
     * view falls back to zeros.
     */
    override fun onCallBack(what: Int, obj: Any?, obj2: Any?) {
        when (what) {
            1 -> {
                updateData(obj as? OperationOverviewBean)
            }
        }
    }

    /**
     * Each missing field shows zero: prices as a formatted 0.00 and counts as "0". The completed
     * order count fills two views, flow statistics are always hidden, and a null score sets the
     * rating bar to 0.
     */
    private fun updateData(data: OperationOverviewBean?) {
        get().operationOverviewTurnover?.updateValue(
            (data?.amount ?: 0.00).formatPrimaryPriceValue(true)
        )
        get().operationOverviewEstimatedRevenue.updateValue(
            (data?.income ?: 0.00).formatPrimaryPriceValue(true)
        )
        (data?.complete ?: 0).toString().let {
            get().operationOverviewTransactionOrder.updateValue(it)
            get().operationOverviewTransactionOrder2.updateValue(it)
        }
        get().operationOverviewCustomerUnitPrice.updateValue(
            (data?.customerUnitPrice ?: 0.00).formatPrimaryPriceValue(true)
        )
        get().operationOverviewArrivalOrder.updateValue(
            (data?.arrival_order ?: 0).toString()
        )
        get().operationOverviewCancelRefundOrder.updateValue(
            (data?.cancel_order ?: 0).toString()
        )
        get().operationOverviewRefundOrder.updateValue(
            (data?.refund_order ?: 0).toString()
        )

        get().operationOverviewFlowStatistics.visibility = View.GONE

        get().operationOverviewUserEvaluateBar.rating = (data?.store_score ?: 0f)
        get().operationOverviewComplaintTime.updateValue(
            (data?.complaint_order ?: 0).toString()
        )
    }


    /**
     * Returns the tab title, or null when no tab item was passed.
     */
    fun getCustomTitleStr(): String? {
        return commonTabItem?.title
    }


}
