/*
 * Shows the store's opening ranges, open days, booking-day limit and the two closing-booking
 * switches, and saves the last three straight from this screen. Every save's callback and every
 * onResume run load(), which fetches the StoreInfo again and redraws everything through show().
 * The screen therefore matches the server after each change and after returning from the
 * hours-setting screen.
 */
package com.dorlalio.stores.module.store.business

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.CommonListBean
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ActivityStoreBusinessHoursBinding
import com.dorlalio.stores.module.common.dialog.CommonListDialog

/**
 * Business settings: the opening hours (set on their own screen), how many days ahead customers
 * may book, and booking while closed with its automatic taking of orders.
 */
class StoreBusinessHoursActivity : DorlaLioActivity<BusinessHoursContract.Presenter, ActivityStoreBusinessHoursBinding>(),
    BusinessHoursContract.View {

    override fun createPresenter(): BusinessHoursContract.Presenter = BusinessHoursPresenter(this)

    override fun createViewBinding() = ActivityStoreBusinessHoursBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.营业时间)
        viewBinding?.run {
            itemSet.setOnClickListener { StoreBusinessHoursSetActivity.start(this@StoreBusinessHoursActivity) }
            itemReservation.setOnClickListener {
                // The dialog lists "1" to "7". The 0-based position becomes the day count, so
                // tapping the third row sends 3.
                val days = (1..7).map { it.toString() }.toTypedArray()
                CommonListDialog(this@StoreBusinessHoursActivity, CommonListBean(null, days))
                    .setItemOnClick { position, _ -> presenter.setBookingDay(position + 1) { load() } }.show()
            }
            switchClosingBooking.setOnClickListener {
                // A switch has already toggled when its click listener runs, so isChecked is the
                // state being asked for. After the save, load() sets both switches from the
                // server's reply.
                presenter.setClosingBooking(switchClosingBooking.isChecked, false) { load() }
            }
            switchClosingBookingTakeOrder.setOnClickListener {
                presenter.setClosingBooking(switchClosingBookingTakeOrder.isChecked, true) { load() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() = presenter.getStoreOpen { show(it) }

    private fun show(info: StoreInfo) {
        viewBinding?.run {
            // Ranges read like "09:00～21:00, 14:00～22:00". Missing ranges leave the text empty,
            // and a missing booking_day shows 0.
            itemSet.setRightText(info.store_open_time?.joinToString(", ") { "${it.open_time}～${it.close_time}" } ?: "")
            itemReservation.setRightText((info.booking_day ?: 0).toString())
            val names = resources.getStringArray(R.array.weeks) // the days as the settings screen names them, 1 Monday … 7 Sunday
            // Each open_day value picks names[value - 1], so 3 shows the third entry of the array.
            tvShopTimeNewDesc.text = info.open_day?.joinToString(", ") { names[it - 1] } ?: ""
            switchClosingBooking.isChecked = info.closingBookingOpened()
            switchClosingBookingTakeOrder.isChecked = info.closingBookingTakeOrderOpened()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, StoreBusinessHoursActivity::class.java))
    }
}
