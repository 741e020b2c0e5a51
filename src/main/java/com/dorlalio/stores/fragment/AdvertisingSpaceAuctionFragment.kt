/*
 * Shows one bid activity's auction page: a row of category tabs, a countdown label and the bid
 * list for the selected tab. getPageTitle stores the BidActivity from the arguments, and both
 * requests need it. Each resume calls requestData, whose "biz/bid/info" result is kept in data and
 * drives setData, which builds or reuses the tabs, fills the countdown and starts a one-second
 * timer. Choosing a tab through switchTab sends "biz/bid/detailList" for that category, and
 * refreshUI hands the rows to the adapter. When the countdown runs out the timer stops and the
 * info request runs again; the timer is disposed when the view is destroyed.
 */
package com.dorlalio.stores.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlalio.stores.R
import com.dorlalio.stores.activity.WarmTipsActivity
import com.dorlalio.stores.adapter.AdvertisingSpaceAuctionItemAdapter
import com.dorlalio.stores.model.BidActivity
import com.dorlalio.stores.model.BidCateInfo
import com.dorlalio.stores.model.BidDetail
import com.dorlalio.stores.net.HttpRequestUtil
import com.dorlalio.stores.net.listener.HttpRequestCallback
import com.dorlalio.stores.net.model.BizResponse
import com.dorlalio.stores.net.model.Data
import com.dorlalio.stores.net.model.IAuctionStatus
import com.dorlalio.stores.utils.ProgressDialogUtil
import com.dorlalio.stores.utils.Utils
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.xdj.view.MultiStateView
import me.xdj.view.SimpleMultiStateView

import org.json.JSONException
import org.json.JSONObject

class AdvertisingSpaceAuctionFragment : BaseFragment() {
    /**
     * Reads the BidActivity put in by instance, copies bidLimit onto it and keeps it in the
     * lateinit field. requestData and requestListData read that field, so this must run before the
     * first request or the access throws. Returns the activity name, or an empty string when it is
     * null.
     */
    fun getPageTitle(activity: Activity): String {
        val arguments = arguments
        bidActivity = arguments?.getSerializable("BidActivity")!! as BidActivity
        bidActivity.bid_limit = bidLimit
        return bidActivity!!.activity_name ?: ""
    }

    private lateinit var bidActivity: BidActivity
    /**
     * Read lazily from the same arguments bundle on first use.
     */
    private val bidLimit: String? by lazy{
        arguments?.getString("bidLimit")
    }

    /**
     * Stopping the timer here keeps later ticks from calling updateTime, which needs requireView,
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unSubscribe()
    }


    /**
     * The flag is read before super.onResume() and cleared after the request starts. So a resume
     * while isFirstLoad is set takes setData's build path, and every later resume takes the
     * refresh path that reuses the existing tabs.
     */
    override fun onResume() {
        val firstLoad = isFirstLoad
        super.onResume()
        requestData(!firstLoad)
        isFirstLoad = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_advertising_space_auction, null)
    }

    private lateinit var adapter: AdvertisingSpaceAuctionItemAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh reloads the info with isFresh true, so setData keeps the current tab
        // instead of jumping back to the first.
        view.findViewById<SmartRefreshLayout>(R.id.advertisingSpaceAuctionRefreshLayout)
            .setEnableRefresh(true)
        view.findViewById<SmartRefreshLayout>(R.id.advertisingSpaceAuctionRefreshLayout)
            .setEnableLoadMore(false)
        view.findViewById<SmartRefreshLayout>(R.id.advertisingSpaceAuctionRefreshLayout)
            .setOnRefreshListener { requestData(isFresh = true) }


        view.findViewById<RecyclerView>(R.id.rvAdvertisingSpaceAuctionContent).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts with no items; refreshUI fills it after each list response.
        adapter = AdvertisingSpaceAuctionItemAdapter(null)
        view.findViewById<RecyclerView>(R.id.rvAdvertisingSpaceAuctionContent).adapter = adapter
    }

    /**
     * Last "biz/bid/info" payload. setData, switchTab, updateTime, select and refreshUI all read
     * it, and a null response leaves it null.
     */
    private var data: Data? = null

    /**
     * isFresh is passed through to setData to choose between rebuilding the tabs and reloading
     * only the current one. No progress dialog is shown here; the callbacks only dismiss one that
     * may be open.
     */
    private fun requestData(isFresh: Boolean = false) {
        val params = JSONObject()
        try {
            params.put("bid_activity_id", bidActivity!!.bid_activity_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        HttpRequestUtil.httpRequest("biz/bid/info", params.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse) {
                    ProgressDialogUtil.dismiss()
                    // The response can arrive after the view is destroyed; returning here keeps
                    // requireView from throwing.
                    this@AdvertisingSpaceAuctionFragment.view ?: return
                    data = response.data
                    finishRefresh()
                    // A null payload shows the page-level empty state and leaves the tabs and list
                    // untouched.
                    if (data != null) {
                        requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuction)
                            .viewState = MultiStateView.VIEW_STATE_CONTENT
                        setData(isFresh)
                    } else {
                        requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuction)
                            .viewState = MultiStateView.VIEW_STATE_EMPTY
                    }

                }


                override fun onFailure(errorCode: Int, msg: String) {
                    ProgressDialogUtil.dismiss()
                    this@AdvertisingSpaceAuctionFragment.view ?: return
                    finishRefresh()
                    requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuction).viewState =
                        MultiStateView.VIEW_STATE_ERROR

                }

                override fun goLogin() {
                    Utils.goLogin(activity)
                }
            })
    }

    /**
     * updateTime runs once right away so the label is filled before the first timer tick a second
     * later.
     */
    private fun setData(isFresh: Boolean) {
        data?.let {
            adapter.setTime(it.active_start_time + "-" + it.active_end_time)
            requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionPos).text =
                it.city_name + it.group_name
            updateTime()
        }
        // A refresh reuses the existing tabs, restarts the timer and only reloads the list for currentPos.
        if (isFresh) {
            refreshData()
            startTimer()
        } else {
            initUI()
            startTimer()

            switchTab(0, true)
        }
    }

    /**
     * If currentPos is outside the new page_info range, nothing is reloaded and the old list stays
     * on screen. For example, currentPos 3 after the category count drops to 2.
     */
    private fun refreshData() {
        data!!.let {
            if (it!!.page_info.size > currentPos && currentPos >= 0) {
                switchTab(currentPos, true)
            }
        }
    }

    /**
     * Tabs are rebuilt from scratch on each call, so every click listener holds the position its
     * tab was created at.
     */
    private fun initUI() {
        requireView().findViewById<LinearLayout>(R.id.advertisingSpaceAuctionTabsLayout).removeAllViews()
        val size = data!!.page_info.size
        var index = 0

        data!!.page_info.filterNotNull().forEach {
            // each tab keeps the position it was created at
            val tabIndex = index
            val tab = View.inflate(context, R.layout.layout_advertising_space_auction_tab, null)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // With more than four categories each tab wraps its text. With four or fewer, the
            // screen width is split evenly; for example, 1080 px over 3 tabs gives 360 each. An
            // empty page_info never enters the loop, so this division never sees a size of zero.
            if (size > 4) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.width = Utils.getScreenW(context) / size
            }

            val tvTabText: TextView = tab.findViewById(R.id.tvTabText)
            tvTabText.text = it.name
            tvTabText.setOnClickListener {
                switchTab(tabIndex, true)
            }
            requireView().findViewById<LinearLayout>(R.id.advertisingSpaceAuctionTabsLayout)
                .addView(tab, params)
            index++
        }
    }


    /**
     * Ends the pull-to-refresh animation after either request succeeds or fails.
     */
    fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.advertisingSpaceAuctionRefreshLayout)
            .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.advertisingSpaceAuctionRefreshLayout)
            .finishLoadMore()
    }

    /**
     * Index into data.page_info of the selected tab. It is kept across refreshes and set by select
     * before a reload.
     */
    private var currentPos = 0
    /**
     * An index outside page_info is ignored and the selection stays unchanged. Each tab's text is
     * marked selected only when its child position equals index; then the list is requested and
     * currentPos is updated.
     */
    private fun switchTab(index: Int, showLoading: Boolean = false) {
        data?.let {
            val size = it.page_info.size
            if (index in 0 until size) {

                val count =
                    requireView().findViewById<LinearLayout>(R.id.advertisingSpaceAuctionTabsLayout).childCount
                for (i in 0 until count) {
                    requireView().findViewById<LinearLayout>(R.id.advertisingSpaceAuctionTabsLayout).getChildAt(
                        i
                    ).findViewById<TextView>(R.id.tvTabText).isSelected = i == index
                }
                val bidCateInfo = it.page_info[index]

                requestListData(showLoading, bidCateInfo)
                currentPos = index
            }
        }
    }

    // Shows the remaining time; returns true once the countdown has run out and the auction isn't finished
    private fun updateTime(): Boolean {
        // With no info yet, the label is cleared and the timer keeps ticking without asking for a
        // reload.
        if (data == null) {
            requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text = null
            return false
        }
        val time: String?
        val strResId: Int
        // Statuses "1" and "5" show fixed text and never trigger a reload. "2", "3" and "4" each
        // pick the time the countdown runs to and the string that wraps it. Any other status
        // clears the label.
        when (data!!.status) {
            "1" -> {
                requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text = requireContext().getString(R.string.竞拍状态_未开始)
                return false
            }
            "2" -> {
                time = data!!.bid_end_time
                strResId = R.string.竞拍状态_竞拍中
            }
            "3" -> {
                time = data!!.active_start_time
                strResId = R.string.竞拍状态_竞拍截止
            }
            "4" -> {
                time = data!!.active_end_time
                strResId = R.string.竞拍状态_生效中
            }
            "5" -> {
                requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text = requireContext().getString(R.string.竞拍状态_已结束)

                return false
            }
            else -> {
                time = null
                strResId = 0
            }
        }
        if (time.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text = null
            return false
        }

        // The four entries are used as units from largest to smallest. For [1, 3, 20, 5] only the
        // first two are appended, because noLarger24 is false once either of them is shown; for
        // [0, 0, 5, 30] only the last two appear. When language is 1, a space goes between the
        // first and second units and between the third and fourth.
        val remainingTimes: List<Int> = Utils.countRemainingTime(time)
        val builder = StringBuilder()
        val language = Hawk.get<Int>("language", 0)
        if (remainingTimes[0] > 0) {
            builder.append(requireContext().getString(R.string._天, remainingTimes[0].toString()))
        }
        if (remainingTimes[1] > 0) {
            if(builder.isNotEmpty()&&language==1){
                builder.append(" ")
            }
            builder.append(requireContext().getString(R.string._小时, remainingTimes[1].toString()))
        }
        val noLarger24 = builder.isEmpty()
        if (remainingTimes[2] > 0 && noLarger24) {
            builder.append(requireContext().getString(R.string._分, remainingTimes[2].toString()))
        }

        if (remainingTimes[3] > 0 && noLarger24) {
            if(builder.isNotEmpty()&&language==1){
                builder.append(" ")
            }
            builder.append(requireContext().getString(R.string._秒, remainingTimes[3].toString()))
        }

        // If all four units are zero or negative, the builder stays empty and the label shows the
        // same text as status "5" instead of a countdown.
        if (builder.isEmpty()) {
            requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text = requireContext().getString(R.string.竞拍状态_已结束)
        } else {
            requireView().findViewById<TextView>(R.id.advertisingSpaceAuctionOverTime).text =
                requireContext().getString(strResId, builder.toString())
        }
        // Returns true only when the time has fully run out and IAuctionStatus.isFinish reports
        // the auction as not finished. startTimer then stops and refetches, so the new status
        // takes over.
        return if (remainingTimes[0] <= 0 && remainingTimes[1] <= 0 && remainingTimes[2] <= 0 && remainingTimes[3] <= 0) {
            !IAuctionStatus.isFinish(data)
        } else {
            false
        }
    }

    /**
     * Picks the tab whose cate_id matches; with duplicates the last match wins. A null, empty or
     * unmatched id, or no data yet, keeps currentPos. With isRequest the info is refetched as a
     * refresh, and refreshData then switches to the new currentPos.
     */
    fun select(cateId: String? = null, isRequest: Boolean = false) {
        var selectedPos = currentPos
        cateId?.let {
            if (cateId.isNotEmpty()) {
                data?.let {

                    val pageInfo = it.page_info
                    pageInfo?.let {
                        val size = pageInfo.size
                        for (index in 0 until size) {
                            val bidCateInfo = pageInfo[index]
                            if (bidCateInfo.cate_id == cateId) {
                                selectedPos = index
                            }
                        }
                    }
                }
            }
        }
        currentPos = selectedPos
        if (isRequest) {
            requestData(true)
        }
    }

    private var subscribe: Disposable? = null


    /**
     * Any running timer is disposed first so that only one ticks. Ticks start one second after
     * subscribing and are handled on the main thread, since updateTime touches views.
     */
    private fun startTimer() {
        unSubscribe()
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long) {
                    // The reload goes through setData's refresh path, which starts a fresh timer,
                    // so the countdown resumes with the new status.
                    if (updateTime()) {
                        unSubscribe()
                        requestData(isFresh = true)
                    }
                }
            })
    }


    /**
     * The disposed reference is kept, and disposing it again does nothing.
     */
    private fun unSubscribe() {
        subscribe?.dispose()
    }


    /**
     * The list has its own multi-state view for this request's errors and emptiness, separate from
     * the page-level one set by requestData.
     */
    private fun requestListData(showLoading: Boolean = true, bidCateInfo: BidCateInfo) {
        val params = JSONObject()
        try {
            params.put("bid_activity_id", bidActivity!!.bid_activity_id)
            params.put("cate_id", bidCateInfo.cate_id)
            params.put("group_id", data!!.group_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (showLoading) {
            ProgressDialogUtil.showProgressDialog(context)
        }
        HttpRequestUtil.httpRequest("biz/bid/detailList", params.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse) {
                    ProgressDialogUtil.dismiss()
                    this@AdvertisingSpaceAuctionFragment.view ?: return
                    // is_hold is set before the rows so the adapter already has it when refreshUI
                    // passes the new list.
                    adapter.setIsHold(response.data?.is_hold)
                    refreshUI(response.data?.activity_detail, bidCateInfo)
                    finishRefresh()
                }


                override fun onFailure(errorCode: Int, msg: String) {
                    ProgressDialogUtil.dismiss()
                    this@AdvertisingSpaceAuctionFragment.view ?: return
                    requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem).viewState =
                        MultiStateView.VIEW_STATE_ERROR
                    finishRefresh()
                }

                override fun goLogin() {
                    Utils.goLogin(activity)
                }
            })
    }

    private fun refreshUI(
        bidDetailList: ArrayList<BidDetail>?,
        bidCateInfo: BidCateInfo
    ) {
        // A null or empty list only switches to the empty state. The adapter's previous rows stay
        // in place, hidden behind it.
        if (bidDetailList.isNullOrEmpty()) {
            requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem).viewState =
                MultiStateView.VIEW_STATE_EMPTY
            return
        }
        requireView().findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem).viewState =
            MultiStateView.VIEW_STATE_CONTENT
        adapter.setList(bidDetailList)

        // The listener is replaced on each load, so a click opens WarmTipsActivity with the
        // category of the tab that produced these rows. The status from data is passed along with
        // it.
        adapter.setOnItemClickListener(object :
            AdvertisingSpaceAuctionItemAdapter.OnItemClickListener {
            override fun click(bidDetail: BidDetail) {
                WarmTipsActivity.start(requireContext(), data!!, bidDetail, bidActivity!!, bidCateInfo)
            }
        }, data!!.status)
    }

    companion object {
        /**
         * The bundle keys must match those read in getPageTitle and by the bidLimit delegate.
         */
        fun instance(bidActivity: BidActivity, bidLimit: String): AdvertisingSpaceAuctionFragment {
            val fragment = AdvertisingSpaceAuctionFragment()
            val arg = Bundle()
            arg.putSerializable("BidActivity", bidActivity)
            arg.putSerializable("bidLimit", bidLimit)
            fragment.arguments = arg
            return fragment

        }

    }

}
