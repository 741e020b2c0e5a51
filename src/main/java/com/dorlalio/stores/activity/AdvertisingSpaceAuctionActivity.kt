/*
 * Shows the open ad-space bid activities as swipeable tabbed pages. onCreate reads an optional
 * push event from the launch intent, registers with EventBus and requests the activity list. A
 * successful response stores the list and bidLimit, then initUI builds one fragment per activity,
 * wires ViewPager2 and TabLayout, and jumps to the activity named by the pending push event. Push
 * events that arrive while the screen is open go to onAuctionEvent, which changes page the same
 * way. bidLimit must be assigned before initFragmentList runs, and the list and fragments are
 * shared by position across these methods.
 */
package com.dorlalio.stores.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorlalio.stores.R
import com.dorlalio.stores.fragment.AdvertisingSpaceAuctionFragment
import com.dorlalio.stores.model.BidActivity
import com.dorlalio.stores.model.JPushAuctionEvent
import com.dorlalio.stores.net.HttpRequestUtil
import com.dorlalio.stores.net.listener.HttpRequestCallback
import com.dorlalio.stores.net.model.BizResponse
import com.dorlalio.stores.utils.ProgressDialogUtil
import com.dorlalio.stores.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_advertising_space_auction.*
import me.xdj.view.MultiStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 广告竞拍
 */
class AdvertisingSpaceAuctionActivity : BaseActivity() {

    /**
     * Null until the first successful response; indices into this list are used as page positions
     * by switch_ and onAuctionEvent.
     */
    private var mAllActivity: ArrayList<BidActivity?>? = null
    /**
     * lateinit: assigned in onSuccess before initUI reads it, so reading it earlier throws.
     */
    private lateinit var bidLimit:String

    /**
     * Rebuilt by initFragmentList; the adapter and the tab titles read it by position.
     */
    private var listFragment = arrayListOf<AdvertisingSpaceAuctionFragment>()
    /**
     * Pending push event from the launch intent, applied once by switch_ and then cleared.
     */
    private var jPushAuctionEvent: JPushAuctionEvent? = null

    companion object {
        const val BID_ACTIVITY_DATA = "BID_ACTIVITY_DATA"
        const val BID_DETAIL = "BID_DETAIL"
        const val BID_DATA = "BID_DATA"//竞价接口返回数据保存
        const val BID_CATE_INFO_DATA = "BID_CATE_INFO_DATA"//选择的类目信息保存

        /**
         * Starts without extras, so no push event is pending and the first page stays selected.
         */
        fun start(context: Context) {
            val intent = Intent(context, AdvertisingSpaceAuctionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertising_space_auction)
        initLogic()
        // Events that arrive before the response are dropped by the empty-list check in
        // onAuctionEvent.
        EventBus.getDefault().register(this)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initLogic() {
        title_name.setText(R.string.广告竞拍)
        title_back.setOnClickListener {
            finish()
        }
        initJPushAuctionEvent(intent)
    }

    /**
     * 解析极光推送数据
     */
    private fun initJPushAuctionEvent(intent: Intent?) {
        // Missing extra or null intent leaves the field null, and no page jump happens.
        jPushAuctionEvent = intent?.getParcelableExtra("JPushAuctionEvent")
    }

    private fun initData() {
        requestData()
    }

    fun requestData() {
        HttpRequestUtil.httpRequest(
            "biz/bid/ActivityList",
            JSONObject().toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse) {
                    ProgressDialogUtil.dismiss()
                    mAllActivity = response.data?.all_activities
                    bidLimit = response.data.bid_limit
                    initUI()
                }

                override fun onFailure(code: Int, msg: String) {
                    ProgressDialogUtil.dismiss()
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
                }

                override fun goLogin() {
                    Utils.goLogin(this@AdvertisingSpaceAuctionActivity)
                }
            }
        )
    }

    private fun initUI() {
        // Null or empty list shows the empty state with the icon hidden and a custom title, and
        // skips the pager setup entirely.
        if (mAllActivity.isNullOrEmpty()) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            multiStateView.findViewById<View>(R.id.icon)?.visibility = View.GONE
            multiStateView.findViewById<TextView>(R.id.title)?.text =
                getString(R.string.当前没有竞拍进行中)
            return
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        initFragmentList()

        adAuctionVpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adAuctionVpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = listFragment.size
            // Returns the prebuilt instances rather than creating new ones, so positions match
            // listFragment.
            override fun createFragment(position: Int): Fragment {
                return listFragment[position]
            }
        }

        // Limit equals the page count, so pages once created are kept rather than destroyed while
        // swiping.
        adAuctionVpContent.offscreenPageLimit = listFragment.size
        // The adapter is assigned above because the mediator needs it before attach; true
        // refreshes the tabs when the adapter changes.
        TabLayoutMediator(
            commonTabsLayout,
            adAuctionVpContent,
            true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.customView = View.inflate(this@AdvertisingSpaceAuctionActivity, R.layout.layout_custom_tab, null)
                    tab.customView?.findViewById<TextView>(R.id.common_tv_tab_value)
                        ?.let {
                            it.text = listFragment[position].getPageTitle(
                                this@AdvertisingSpaceAuctionActivity
                            )
                        }
                }

            }
        ).attach()

        adAuctionVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected tab gets isSelected and 15dip, the rest 14dip; with three tabs and
                // position 1, tab 1 is 15 and tabs 0 and 2 are 14.
                for (i in 0 until commonTabsLayout.tabCount) {
                    val textView = commonTabsLayout
                        .getTabAt(i)
                        ?.customView
                        ?.findViewById<TextView>(R.id.common_tv_tab_value)
                    textView?.let {
                        it.isSelected = position == i
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (position == i) 15f else 14f
                        )
                    }
                }
            }
        })
        // Runs last so the adapter and the tabs exist before currentItem is moved.
        switch_()
    }

    private fun initFragmentList() {
         // Clearing keeps a repeated requestData from appending duplicate pages.
         listFragment.clear()

         // Null entries are skipped, and every fragment gets the same bidLimit.
         mAllActivity?.filterNotNull()?.map{
             listFragment.add(AdvertisingSpaceAuctionFragment.instance(it,bidLimit))
         }
    }

    @Synchronized
    private fun switch_() {
        // Every entry whose id equals the event's moves the pager to that index and calls select
        // with the event's cateId.
        jPushAuctionEvent?.let { event ->
            for (index in mAllActivity!!.indices) {
                if (event.bidActivityId == mAllActivity!![index]!!.bid_activity_id) {
                    adAuctionVpContent.currentItem = index
                    listFragment[index].select(event.cateId)
                }
            }
        }
        // Cleared even when nothing matched, so a later initUI will not re-apply it.
        jPushAuctionEvent = null
    }

    @Subscribe
    fun onAuctionEvent(event: JPushAuctionEvent) {
        // No pages yet means nothing to switch to.
        if (listFragment.isEmpty()) return
        // Stays on the current page when the event has no id or no entry matches; otherwise the
        // first matching index wins.
        var position = adAuctionVpContent.currentItem
        event.bidActivityId?.let { id ->
            mAllActivity?.let {
                for (i in 0 until it.size) {
                    if (TextUtils.equals(id,it[i]?.bid_activity_id)) {
                        position = i
                        break
                    }
                }
            }
        }
        adAuctionVpContent.currentItem = position
        // Unlike switch_, passes true as the second argument to select.
        listFragment[position].select(event.cateId, true)
    }
}
