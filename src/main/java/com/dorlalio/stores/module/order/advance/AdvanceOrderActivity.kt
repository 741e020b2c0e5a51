/*
 * Shows advance orders as six day tabs, each an OrderCommonListFragment filtered to one day.
 * initLogic first builds the fragments from the day list, then wires them into a ViewPager2. The
 * pager's adapter, offscreen limit, tab widths and tab titles all read the shared fragmentList. A
 * TabLayoutMediator creates a custom view for each tab, and a page-change callback marks only the
 * current tab's view as selected.
 */
package com.dorlalio.stores.module.order.advance

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.CommonTabItem
import com.dorlalio.stores.databinding.ActivityAdvanceOrderBinding
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.utils.formatTime
import com.dorlalio.stores.utils.getResources
import com.dorlalio.stores.utils.toResString
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import java.util.Date

class AdvanceOrderActivity : DorlaLioActivity<AdvanceOrderContract.Presenter, ActivityAdvanceOrderBinding>(),
    AdvanceOrderContract.AdvanceOrderBaseView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdvanceOrderActivity::class.java))
        }

        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, AdvanceOrderActivity::class.java),
                requestCode
            )
        }
    }

    /**
     * Filled once by initFragments and then only read by the pager adapter, the tab mediator and
     * the width loop. Adding to it after initViewPager2 would leave the offscreen limit and tab
     * widths out of step.
     */
    val fragmentList: MutableList<Fragment> by lazy {
        ArrayList()
    }

    override fun createPresenter(): AdvanceOrderPresenter {
        return AdvanceOrderPresenter(this)
    }

    override fun createViewBinding(): ActivityAdvanceOrderBinding {
        return ActivityAdvanceOrderBinding.inflate(layoutInflater)
    }

    /**
     * initFragments must run before initViewPager2, because the adapter's item count, the
     * offscreen limit and the tab widths are all taken from fragmentList.size at setup.
     */
    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.advance_order_title)
        initFragments()
        initViewPager2()
    }

    override fun initData() {

    }

    /**
     * Each day becomes one list fragment. Its date_start and date_end params are the day's bounds
     * in epoch seconds, passed as strings, and its tab title is the day's label.
     */
    private fun initFragments() {
        buildAdvanceOrderDayList()?.forEach { commonTabItem ->
            val params: HashMap<String, String> = HashMap()
            params["date_start"] = commonTabItem.start_date.toString()
            params["date_end"] = commonTabItem.end_date.toString()
            fragmentList.add(OrderCommonListFragment.Builder().setFrom(OrderCommonListFragment.FROM_ADVANCE)
                .setTitle(commonTabItem.title!!).setParams(params).build())
        }
    }

    /**
     * Builds six consecutive days in the device's time zone, starting at today's local midnight.
     * The first three are labelled today, tomorrow and the day after; the rest are labelled by
     * weekday name.
     */
    private fun buildAdvanceOrderDayList(): List<CommonTabItem> {
        val list = ArrayList<CommonTabItem>()
        val instance = Calendar.getInstance()
        instance.time = Date()
        // Clearing the time fields makes start_date fall exactly on local midnight rather than on
        // the current moment.
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        for (i in 0 until 6) {
            val item = CommonTabItem()
            item.title = getString(
                R.string.advance_order_tab,
                if (i == 0) {
                    toResString(R.string.today)
                } else if (i == 1) {
                    toResString(R.string.tomorrow)
                } else if (i == 2) {
                    toResString(R.string.the_day_after_tomorrow)
                } else {
                    // DAY_OF_WEEK runs from 1 for SUNDAY to 7 for SATURDAY, so subtracting 1 turns
                    // it into a 0-based index into the week array. For example, WEDNESDAY is 4 and
                    // reads index 3.
                    val dayOfWeek = instance[Calendar.DAY_OF_WEEK]
                    DorlaLioApplication.getResources().getStringArray(R.array.week)[dayOfWeek - 1]
                },
                formatTime(instance.timeInMillis, "MM.dd")
            )
            // The end is computed on a separate Calendar so that instance only moves forward at
            // the end of the loop. On a day with no clock change, end_date is start_date + 86400.
            // Adding a calendar day also handles days of other lengths.
            item.start_date = instance.timeInMillis / 1000
            val nextDay = Calendar.getInstance()
            nextDay.timeInMillis = instance.timeInMillis
            nextDay.add(Calendar.DAY_OF_MONTH, 1)
            item.end_date = nextDay.timeInMillis / 1000
            list.add(item)
            instance.add(Calendar.DAY_OF_MONTH, 1)
        }
        return list
    }

    private fun initViewPager2() {
        get().orderListVpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        get().orderListVpContent.adapter = object : FragmentStateAdapter(this@AdvanceOrderActivity) {

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        get().orderListVpContent.offscreenPageLimit = fragmentList.size

        // The third argument turns on autoRefresh, so tabs are rebuilt if the adapter's data
        // changes. Each tab's text is the title read back from its fragment, and its colour comes
        // from a state list that follows the tab view's selected state.
        TabLayoutMediator(
            get().orderListTabsLayout,
            get().orderListVpContent,
            true
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = View.inflate(getActivityOrContext(), R.layout.layout_advance_tab, null)
            tab.customView?.setBackgroundResource(R.drawable.bg_advance_order_tab)
            val customView = tab.customView
            if (customView != null) {
                val tabItem = customView.findViewById<TextView?>(R.id.advanceTabItem)
                if (tabItem != null) {
                    tabItem.text = (fragmentList[position] as? OrderCommonListFragment)?.customTitleStr
                    tabItem.setTextColor(
                        ContextCompat.getColorStateList(
                            this@AdvanceOrderActivity,
                            R.color.white_black_typeface_text_color
                        )
                    )
                }
            }
        }.attach()

        // This runs after attach() because the tabs only exist from then on. Each tab gets at
        // least an equal share of the screen; for example, a 1080 px wide screen gives 180 px per
        // tab. With no fragments tabCount is 0, so the division is never reached.
        for (i in 0 until get().orderListTabsLayout.tabCount) {
            val tab = get().orderListTabsLayout.getTabAt(i)
            val view = tab?.view
            view?.minimumWidth = ScreenUtils.getScreenWidth() / fragmentList.size
        }

        get().orderListVpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Sets isSelected on the custom view rather than on the tab, so that the text colour
            // state list and the tab background switch for the chosen page.
            override fun onPageSelected(position: Int) {
                get().orderListTabsLayout?.let { tabs ->
                    for (i in 0 until tabs.tabCount) {
                        val tab = tabs.getTabAt(i)
                        if (tab != null && tab.customView != null) {
                            tab.customView!!.isSelected = i == position
                        }
                    }
                }
            }
        })
    }
}
