/*
 * Hosts the order-management screen: a tab strip bound to a ViewPager2 of six order-list
 * fragments, plus entry points to scanning, advance orders and search. initLogic must build
 * fragmentList before initViewPager2, because the adapter, the page limit and the tab titles all
 * read it. A page-change callback records pagePosition, which visibility changes and onSelect use
 * to pass events to the current list. Badge counts come from orderCommonPresenter, either fetched
 * in getOrderCount or pushed through EventBus events, and are written into each tab's custom view.
 */
package com.dorlalio.stores.module.order.manager

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.databinding.FragmentOrderManagerBinding
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.OrderCommonPresenter
import com.dorlalio.stores.module.order.advance.AdvanceOrderActivity
import com.dorlalio.stores.module.order.search.OrderSearchActivity
import com.dorlalio.stores.module.scan.ScanActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.visible
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe

/**
 * 订单管理
 */
class OrderManagerFragment :
    DorlaLioFragment<OrderManagerContract.Presenter, FragmentOrderManagerBinding>(),
    OrderManagerContract.OrderManagerBaseView,
    IMainItemInterface,
    OrderCommonContract.OrderCommonBaseView
{

    // onActivityResult matches this code, so coming back from the advance-order page refreshes the
    // counts.
    private val CODE_ADVANCE = 100          //跳转预约订单页面requestCode
    // Stays -1 until the first onPageSelected, and the guards below skip forwarding while it is
    // negative.
    private var pagePosition = -1           //tab当前的位置

    val fragmentList: MutableList<Fragment> by lazy {  //需要加载的碎片
        arrayListOf<Fragment>()
    }
    // This is separate from the presenter made in createPresenter and serves counts and
    // reprinting.
    val orderCommonPresenter by lazy {
        OrderCommonPresenter(this)
    }

    override fun createViewBinding(): FragmentOrderManagerBinding =
        FragmentOrderManagerBinding.inflate(layoutInflater)

    override fun createPresenter(): OrderManagerPresenter = OrderManagerPresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.main_tab_order_manager)
        //打开扫码
        get().ivScan.setOnClickListener {
            ScanActivity.start(requireActivity())
        }
        //打开预约订单页面
        get().ivAdvance.setOnClickListener {
            AdvanceOrderActivity.startForResult(this, CODE_ADVANCE)
        }
        //打开搜索页面
        get().tvSearch.setOnClickListener {
            OrderSearchActivity.start(requireContext())
        }
        //初始化碎片和ViewPager2
        initFragments()
        // This must follow initFragments, because an empty list would give no pages and no tabs.
        initViewPager2()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 初始化碎片
     */
    private fun initFragments() {
        with(fragmentList) {
            // Pages follow this order of from values, so tab index i maps to the i-th entry, not
            // to the value itself.
            for (item in arrayOf(
                OrderCommonListFragment.FROM_WAIT_RECEIVE,
                OrderCommonListFragment.FROM_COOKING,
                OrderCommonListFragment.FROM_ORDER_ING,
                OrderCommonListFragment.FROM_TO_STORE_ORDER,
                OrderCommonListFragment.FROM_REMINDERS,
                OrderCommonListFragment.FROM_REFUND
            )) add(OrderCommonListFragment.Builder().setFrom(item).build())
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager2() {
        //绑定tab点击事件
        get().orderListTabsLayout.addOnTabSelectedListener(OrderTabSelectedListener())
        get().orderListVpContent.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = object : FragmentStateAdapter(requireActivity()) {
                override fun getItemCount(): Int = fragmentList.size
                // Returns the prebuilt instance for each position instead of creating a new one.
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }
            //预加载的个数
            offscreenPageLimit = fragmentList.size
        }
        //1.tab标签与ViewPager2绑定
        TabLayoutMediator(
            get().orderListTabsLayout,
            get().orderListVpContent,
            true
        ) { tab, i ->
            getActivityOrContext().let {
                // Each tab inflates its own layout, which holds the title and the tvNum badge that
                // updateOrderCount later looks up.
                tab.customView = View.inflate(it, R.layout.layout_tab_title_order, null)
                // The title comes from the fragment at the same index, and an entry that is not an
                // OrderCommonListFragment leaves it null.
                tab.customView?.findViewById<TextView>(R.id.commonTabItem)?.text = (fragmentList[i] as? OrderCommonListFragment)?.customTitleStr
            }
        }.attach()
        //2.设置滑动监听
        get().orderListVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                pagePosition = position
            }
        })
    }

    /**
     *根据订单数量决定是否在TAB上显示角标
     */
    private fun getOrderCount() {
        orderCommonPresenter.getOrderCount {
            viewBinding?.tvAdvanceNum?.let { textView ->
                it.booking.let { value ->
                    visible(textView, value > 0)
                    // The displayed count is capped: 5 shows "5", 150 shows "99+", and 0 hides the
                    // view.
                    textView.text = if (value > 99) "99+" else value.toString()
                }
            }
            // Loops over the tabs actually present and asks the result for the count at each
            // index.
            for (i in 0 until get().orderListTabsLayout.tabCount) {
                updateOrderCount(i, it.getOrderCount(i))
            }
        }
    }

    /**
     * 更新订单角标
     */
    private fun updateOrderCount(tabIndex: Int, num: Int) {
        if (tabIndex < 0) return
        get().orderListTabsLayout.getTabAt(tabIndex)?.run {
            // Splits the screen width evenly across the pages, for example 1080 px over six pages
            // gives a 180 px minimum per tab.
            view?.minimumWidth = ScreenUtils.getScreenWidth() / fragmentList.size
            customView?.findViewById<TextView>(R.id.tvNum)?.let { textView ->
                visible(textView, num > 0)
                textView.text = if (num > 99) "99+" else num.toString()
            }
        }
    }

    /**
     * 监听事件Event
     */
    @Subscribe
    fun onOrderEventResult(event: CommonEvent) {
        when (event.key) {
            // A new order selects tab index 1 only when both the automatic and the auto-print
            // settings are on, otherwise index 0.
            CommonEvent.NEW_ORDER -> {             //有新订单
                get().orderListTabsLayout.getTabAt(
                    if (DorlaLioUtils.getAutomatic() && DorlaLioUtils.getAutoPrint()) 1 else 0
                )?.select()
            }
            CommonEvent.ORDER_COUNT -> {          //更新订单角标
                // The event supplies its own tab index, and negative indexes are dropped by
                // updateOrderCount.
                updateOrderCount(event.typeIndex,event.orderCount)
            }
            CommonEvent.PRINT_ORDER -> {            //重新打印
                orderCommonPresenter.printOrder(event.orderNo)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state to the current list only after a page has been selected.
        if (pagePosition >= 0) {
            (fragmentList[pagePosition] as OrderCommonListFragment).onPageHiddenChanged(hidden)
        }
    }

    /**
     * IMainItemInterface接口，切换回来是否刷新
     */
    override fun onSelect(what: Int, obj: Any?) {
        if (pagePosition >= 0) {
            (fragmentList[pagePosition] as OrderCommonListFragment).onPageSelected()
        }
        // Counts refresh each time this item is selected, whatever what and obj hold.
        getOrderCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_ADVANCE) {
            // resultCode is not checked, so any return from the advance page refreshes the counts.
            getOrderCount()
        }
    }

    // Opts in to EventBus delivery, so onOrderEventResult receives CommonEvent posts.
    override fun needEventBus(): Boolean = true

    override fun resultCallBack(what: Int, obj: Any?, obj2: Any?) {}

}
