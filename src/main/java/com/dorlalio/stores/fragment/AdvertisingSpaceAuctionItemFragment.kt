/*
 * Shows the bid rows of one auction category in a RecyclerView, driven by the Data, BidActivity
 * and BidCateInfo passed as serialized arguments through instance. onViewCreated builds the
 * adapter with the activity time range and status. Each onResume posts the activity, category and
 * group ids to biz/bid/detailList behind a progress dialog, and refresh does the same without one.
 * Responses feed refreshUI, which switches the multi-state view between empty, error and content.
 * Each finished request asks a parent AdvertisingSpaceAuctionFragment to end its refresh, and
 * tapping a usable bid button opens WarmTipsActivity with all three arguments and the chosen row.
 */
package com.dorlalio.stores.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.dorlalio.stores.utils.ProgressDialogUtil
import com.dorlalio.stores.utils.Utils

import java.util.ArrayList

import me.xdj.view.MultiStateView
import me.xdj.view.SimpleMultiStateView

import org.json.JSONException
import org.json.JSONObject

@Deprecated("该类已无再使用")
class AdvertisingSpaceAuctionItemFragment : BaseFragment() {

    companion object {

        private const val BID_DATA = "BID_DATA"
        private const val BID_ACTIVITY_DATA = "BID_ACTIVITY_DATA"
        private const val BID_CATE_INFO_DATA = "BID_CATE_INFO_DATA"

        /**
         * Create the fragment through this method, because the lazy fields below cast these
         * argument keys and throw when a key is absent.
         */
        fun instance(data: Data, bidActivity: BidActivity, bidCateInfo: BidCateInfo): AdvertisingSpaceAuctionItemFragment {
            val bundle = Bundle()
            bundle.putSerializable(BID_DATA, data)
            bundle.putSerializable(BID_ACTIVITY_DATA, bidActivity)
            bundle.putSerializable(BID_CATE_INFO_DATA, bidCateInfo)

            val fragment = AdvertisingSpaceAuctionItemFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private val data: Data by lazy {
        arguments?.getSerializable(BID_DATA) as Data
    }

    private val bidCateInfo: BidCateInfo by lazy {
        arguments?.getSerializable(BID_CATE_INFO_DATA)!! as BidCateInfo
    }

    private val bidActivity: BidActivity by lazy {
        arguments?.getSerializable(BID_ACTIVITY_DATA)!! as BidActivity
    }

    /**
     * Assigned in onViewCreated; requestData and refreshUI use it afterwards, so it must not be
     * touched before the view exists.
     */
    private lateinit var adapter: AdvertisingSpaceAuctionItemAdapter

    private var bidDetailList: ArrayList<BidDetail>? = null

    /**
     * The activity parameter is not read; the title is the category name, or an empty string when
     * that name is null.
     */
    fun getPageTitle(activity: Activity): String {
        return bidCateInfo.name ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_advertising_space_auction_item, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvAdvertisingSpaceAuctionContent).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            adapter = AdvertisingSpaceAuctionItemAdapter(null)
            // Joins the activity's start and end times with a hyphen for the won message.
            adapter.setTime("${data.active_start_time}-${data.active_end_time}")
            // data.status becomes the adapter's activity status, which decides whether rows count
            // as finished and hide their bid buttons.
            adapter.setOnItemClickListener(object : AdvertisingSpaceAuctionItemAdapter.OnItemClickListener {
                override fun click(item: BidDetail) {
                    WarmTipsActivity.start(context!!, data, item, bidActivity, bidCateInfo)
                }
            }, data.status)

            // Looks up the same RecyclerView again; attaching the adapter here completes the
            // setup.
            requireView().findViewById<RecyclerView>(R.id.rvAdvertisingSpaceAuctionContent).let { recyclerView ->
                recyclerView.adapter = adapter
            }
        }
    }

    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the list reloads behind
        // a progress dialog each time.
        requestData(true)
    }

    fun refresh() {
        requestData(false)
    }

    private fun requestData(showLoading: Boolean) {
        val json = JSONObject()
        // A JSONException from put is only printed, so the request still goes out with whichever
        // fields were already added.
        try {
            json.put("bid_activity_id", bidActivity.bid_activity_id)
            json.put("cate_id", bidCateInfo.cate_id)
            json.put("group_id", data.group_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (showLoading) {
            ProgressDialogUtil.showProgressDialog(context)
        }
        HttpRequestUtil.httpRequest("biz/bid/detailList", json.toString(), object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                ProgressDialogUtil.dismiss()
                // A missing data body leaves the list null, and refreshUI treats null as empty.
                bidDetailList = response.data?.activity_detail
                refreshUI()
                finishRefresh()
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // On failure the adapter keeps its previous rows, but the state view switches to
                // error.
                ProgressDialogUtil.dismiss()
                // 错误状态
                view?.findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem)?.setViewState(MultiStateView.VIEW_STATE_ERROR)
                finishRefresh()
            }

            // Only routes the user to the login flow through Utils.goLogin.
            override fun goLogin() {
                Utils.goLogin(activity)
            }

        })
    }

    private fun refreshUI() {
        // Null or empty results show the empty state and leave the adapter's old rows untouched.
        if (bidDetailList.isNullOrEmpty()) {
            // 空数据状态
            view?.findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem)?.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            return
        }
        view?.findViewById<SimpleMultiStateView>(R.id.multiStateViewAdvertisingSpaceAuctionItem)?.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        // setList replaces all adapter rows, so each non-empty response redraws the whole list.
        adapter.setList(bidDetailList)
    }

    /**
     * Acts only when this fragment is nested inside AdvertisingSpaceAuctionFragment; otherwise the
     * as? cast yields null and nothing happens.
     */
    private fun finishRefresh() {
        (parentFragment as? AdvertisingSpaceAuctionFragment)?.finishRefresh()
    }

}
