/*
 * The order history (HistoryOrderActivity, or the main screen's tab 1): completed and cancelled
 * orders of one day (today until another is picked from tvDate), each tab an
 * OrderCommonListFragment filtered by date_start and date_end (seconds) with its count in the
 * title; the search box opens OrderSearchActivity.
 */
package com.dorlalio.stores.module.order.list

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.databinding.FragmentOrderListBinding
import com.dorlalio.stores.module.main.interfaces.IMainItemInterface
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.OrderCommonPresenter
import com.dorlalio.stores.module.order.search.OrderSearchActivity
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OrderCommonBaseView so OrderCommonPresenter can serve it, and IMainItemInterface so
 * the main screen's onSelect refreshes the counts.
 */
class OrderListFragment :
    DorlaLioFragment<OrderCommonContract.Presenter, FragmentOrderListBinding>(),
    OrderCommonContract.OrderCommonBaseView,
    IMainItemInterface {

    /**
     * Tab order: index 0 is completed and index 1 is cancelled, and counts and updateCount use the
     * same indices.
     */
    private val froms = intArrayOf(
        OrderCommonListFragment.FROM_DATE_FILTER_COMPLETE,
        OrderCommonListFragment.FROM_DATE_FILTER_CANCEL
    )
    private val counts = intArrayOf(0, 0)
    private var fragmentList: List<Fragment> = emptyList()
    private var mediator: TabLayoutMediator? = null

    /** The first second of the day shown. */
    private var dayStart = startOfDay(Calendar.getInstance())

    override fun createPresenter() = OrderCommonPresenter(this)

    override fun createViewBinding() = FragmentOrderListBinding.inflate(layoutInflater)

    override fun resultCallBack(what: Int, extra: Any?, result: Any?) {}

    override fun initLogic() {
        super.initLogic()
        get().ivBack.visibility = if (activity is HistoryOrderActivity) View.VISIBLE else View.GONE
        get().ivBack.setOnClickListener { activity?.finish() }
        get().orderListSearch.setOnClickListener { OrderSearchActivity.start(requireContext()) }
        get().tvDate.setOnClickListener { pickDate() }
        showDay()
    }

    override fun onSelect(what: Int, obj: Any?) {
        requestCounts()
    }

    /**
     * The range covers the whole day up to its last second. For a dayStart of 1000 the end is 1000
     * + 86399 = 87399.
     */
    private fun dateParams() = mapOf(
        "date_start" to dayStart.toString(),
        "date_end" to (dayStart + 24 * 3600 - 1).toString()
    )

    /** Builds the two date-filtered lists of the day and their tabs. */
    private fun showDay() {
        get().tvDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dayStart * 1000)
        // A day change builds new list fragments with lazy loading turned off, and each gets its
        // own copy of the date params.
        fragmentList = froms.map {
            OrderCommonListFragment.Builder().setFrom(it).setLazyLoad(false).setParams(dateParams()).build()
        }
        get().orderListVpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragmentList.size
            override fun createFragment(position: Int) = fragmentList[position]
            // Item ids fold the day in. For a dayStart of 1700000000 the tabs get 17000000000 and
            // 17000000001, and 17000000001 / 10 gives back the day. After a date change
            // containsItem rejects the old ids, so the adapter drops the old day's fragments
            // instead of reusing them.
            override fun getItemId(position: Int) = dayStart * 10 + position
            override fun containsItem(itemId: Long) = itemId / 10 == dayStart
        }
        // Detaches the previous mediator before the new one binds tabs to the new adapter, so only
        // one mediator drives the TabLayout.
        mediator?.detach()
        mediator = TabLayoutMediator(get().orderListTabsLayout, get().orderListVpContent) { tab, i ->
            tab.text = tabTitle(i)
        }.apply { attach() }
        requestCounts()
    }

    private fun tabTitle(i: Int) =
        (fragmentList[i] as OrderCommonListFragment).customTitleStr + "(" + counts[i] + ")"

    private fun requestCounts() {
        // onSelect can arrive while no view is bound, and then nothing is requested.
        if (viewBinding == null) return
        val params = HashMap(dateParams())
        // Each request gets its own map copy, so what one call does to its params cannot reach the
        // other.
        presenter.getCompleteOrderCount(HashMap(params)) { updateCount(0, it) }
        presenter.getCanceledOrderCount(HashMap(params)) { updateCount(1, it) }
    }

    private fun updateCount(index: Int, count: Int) {
        counts[index] = count
        // Before the mediator has made the tab, the null checks leave only the stored count, and
        // tabTitle picks it up later.
        viewBinding?.orderListTabsLayout?.getTabAt(index)?.text = tabTitle(index)
    }

    private fun pickDate() {
        // Opens the picker on the day shown. Calendar months are 0-based, as DatePickerDialog
        // takes and returns them.
        val day = Calendar.getInstance().apply { timeInMillis = dayStart * 1000 }
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            day.set(year, month, dayOfMonth)
            dayStart = startOfDay(day)
            showDay()
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Changes the given calendar and returns local midnight of its day in seconds; for example,
     * 14:30:15 becomes 00:00:00 of the same date.
     */
    private fun startOfDay(c: Calendar): Long {
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis / 1000
    }
}
