/*
 * Edits the opening hours in memory and sends them in one save. getStoreOpen fills two lists: the
 * week grid and the ranges. The grid gets one WeekBean per entry of R.array.weeks, numbered from 1
 * and selected when that number is in open_day; the ranges come from store_open_time. Taps change
 * the beans in place, and tvAdd appends a range. Nothing is sent until the title bar's save, which
 * fills each range's seconds, collects the selected day numbers and closes the screen once the
 * server accepts them.
 */
package com.dorlalio.stores.module.store.business

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.range.RangeBean
import com.dorlalio.stores.bean.week.WeekBean
import com.dorlalio.stores.databinding.ActivityStoreBusinessHoursSetBinding
import com.dorlalio.stores.module.store.business.adapter.WeekAdapter

/**
 * Sets the opening hours: the time ranges of a day (tap a range to change its opening, then its
 * closing time; add one more) and the days of the week the store opens (1 Monday … 7 Sunday).
 */
class StoreBusinessHoursSetActivity :
    DorlaLioActivity<BusinessHoursContract.Presenter, ActivityStoreBusinessHoursSetBinding>(), BusinessHoursContract.View {

    private val weekAdapter = WeekAdapter()

    /**
     * The ranges reuse the week item layout. A range with a missing time shows --:-- in its place.
     */
    private val rangeAdapter = object : DorlaLioBaseListAdapter<RangeBean>(R.layout.item_recycler_week) {
        override fun convert(holder: BaseViewHolder, item: RangeBean) {
            holder.setText(R.id.tvTitle, "${item.open_time ?: "--:--"}～${item.close_time ?: "--:--"}")
        }
    }

    override fun createPresenter(): BusinessHoursContract.Presenter = BusinessHoursPresenter(this)

    override fun createViewBinding() = ActivityStoreBusinessHoursSetBinding.inflate(layoutInflater)

    override fun initData() {
        val names = resources.getStringArray(R.array.weeks)
        viewBinding?.run {
            recyclerWeek.layoutManager = GridLayoutManager(this@StoreBusinessHoursSetActivity, 4)
            recyclerWeek.adapter = weekAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@StoreBusinessHoursSetActivity)
            recyclerView.adapter = rangeAdapter
            // A new range starts at 09:00 to 21:00 and exists only in the adapter until saved.
            tvAdd.setOnClickListener { rangeAdapter.addData(RangeBean().apply { open_time = "09:00"; close_time = "21:00" }) }
        }
        weekAdapter.setOnItemClickListener { _, _, position ->
            weekAdapter.data[position].select = !weekAdapter.data[position].select
            weekAdapter.notifyItemChanged(position)
        }
        rangeAdapter.setOnItemClickListener { _, _, position -> pickTimes(rangeAdapter.data[position], position) }
        setTitleValue(R.string.营业时间设置)
        setRightView(R.string.save) { save() }
        presenter.getStoreOpen { info ->
            weekAdapter.setList(names.mapIndexed { i, day ->
                WeekBean(day, i + 1).apply { select = info.open_day?.contains(i + 1) == true }
            })
            // toList() gives the adapter its own list, so added ranges do not touch the info's
            // store_open_time. The RangeBean objects themselves are shared.
            rangeAdapter.setList(info.store_open_time?.toList() ?: emptyList())
        }
    }

    private fun pickTimes(range: RangeBean, position: Int) {
        fun pick(value: String?, set: (String) -> Unit, then: () -> Unit) {
            // A null time opens the picker at 00:00, and a part that is not a number reads as 0.
            val (h, m) = (value ?: "00:00").split(":").map { it.toIntOrNull() ?: 0 }
            TimePickerDialog(this, { _, hour, minute ->
                set(String.format("%02d:%02d", hour, minute))
                then()
            }, h, m, true).show()
        }
        // The closing picker opens only after an opening time is set, and the row redraws only
        // after both are set. Cancelling either dialog stops the chain, but an opening time
        // already picked stays in the bean.
        pick(range.open_time, { range.open_time = it }) {
            pick(range.close_time, { range.close_time = it }) { rangeAdapter.notifyItemChanged(position) }
        }
    }

    /** "HH:mm" as seconds from midnight, as the store's hours carry it beside the time. */
    private fun seconds(time: String?) = time?.split(":")?.let { it[0].toLong() * 3600 + it[1].toLong() * 60 } ?: 0

    private fun save() {
        // Collects the day numbers of the selected cells in grid order, e.g. [1, 5].
        val days = weekAdapter.data.filter { it.select }.map { it.index }.toIntArray()
        // Seconds are filled in just before the send because the request body is built from these
        // beans. "09:30" becomes 9 × 3600 + 30 × 60 = 34200, and a null time becomes 0.
        rangeAdapter.data.forEach { it.open_time_second = seconds(it.open_time); it.close_time_second = seconds(it.close_time) }
        presenter.setStoreOpen(rangeAdapter.data, days) { finish() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, StoreBusinessHoursSetActivity::class.java))
    }
}
