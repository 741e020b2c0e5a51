/*
 * Builds the four date-range tabs of the operations overview (today, yesterday, the last seven
 * days and this month) and sends requests for the store's order totals to the model. Every range
 * starts from local midnight of the current day, taken from a single Calendar that each block
 * resets before it does its own arithmetic. The dates are stored as a Long parsed from a string
 * formatted with defaultSimpleDateFormat3, not as epoch seconds. Overview results reach the view
 * as a raw ResponseBody.
 */
package com.dorlalio.stores.module.operation_overview

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.CommonTabItem
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.toLongValue
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.rx.BaseObserver
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread

import okhttp3.ResponseBody

import java.util.Calendar
import java.util.Date

/**
 * @desc 运营统计概览
 */
class OperationOverviewPresenter(v: OperationOverviewContract.OperationOverviewBaseView) :
    OperationOverviewContract.Presenter(v, OperationOverviewModel()) {


    /***
     * tab 项
     */
    override fun buildTabItems(): MutableList<CommonTabItem> {
        val lisTabItems = mutableListOf<CommonTabItem>()

        // All four tabs reuse this one Calendar, so each block must reset it to now and clear the
        // time fields before it shifts the date; otherwise each range would build on the previous
        // one.
        val calendar = Calendar.getInstance()
        //-----------实时 start-----------
        val realTimeData = CommonTabItem()
        realTimeData.title = toResString(R.string.operation_overview_tab_real_time)
        calendar.time = Date()
        //清空时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // This is epoch seconds at local midnight, because secondFormatTime takes seconds.
        val todayDaySecond = calendar.timeInMillis / 1000
        // The formatted date is parsed to a Long and falls back to 0 if that fails. Start and end
        // are equal, so the range is one day.
        realTimeData.start_date =
            secondFormatTime(todayDaySecond, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        realTimeData.end_date = realTimeData.start_date
        //-----------实时 end-----------
        lisTabItems.add(realTimeData)

        //-----------昨日 start-----------
        val statisticsYesterdayData = CommonTabItem()
        statisticsYesterdayData.title = toResString(R.string.operation_overview_tab_yesterday)

        calendar.time = Date()
        //清空时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayDaySecond1 = calendar.timeInMillis / 1000
        calendar.add(Calendar.DATE, -1)
        // Subtracting one DATE rolls across month and year boundaries, so on March 1 this lands on
        // the last day of February.
        val yesterdaySecond = calendar.timeInMillis / 1000
        statisticsYesterdayData.start_date =
            secondFormatTime(yesterdaySecond, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        statisticsYesterdayData.end_date = statisticsYesterdayData.start_date
        //-----------昨日 end-----------

        lisTabItems.add(statisticsYesterdayData)

        //-----------近 7 天数据 start-----------
        val statistics7DaysData = CommonTabItem()
        statistics7DaysData.title = toResString(R.string.operation_overview_tab_seven_days)
        calendar.time = Date()
        //清空时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayDaySecond2 = calendar.timeInMillis / 1000
        statistics7DaysData.end_date =
            secondFormatTime(todayDaySecond2, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        // The shift is -6, not -7, because today is counted: on the 10th the range runs from the
        // 4th to the 10th, which is seven days.
        calendar.add(Calendar.DATE, -6)
        val sevenDaySecond2 = calendar.timeInMillis / 1000
        statistics7DaysData.start_date =
            secondFormatTime(sevenDaySecond2, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        //-----------近 7 天数据 end-----------
        lisTabItems.add(statistics7DaysData)


        //-----------本月 start-----------
        val monthDayData = CommonTabItem()
        monthDayData.title = toResString(R.string.operation_overview_tab_this_month)
        calendar.time = Date()
        //清空时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayDaySecond3 = calendar.timeInMillis / 1000
        monthDayData.end_date =
            secondFormatTime(todayDaySecond3, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        // Setting day 1 keeps the cleared midnight time. On the first of a month, start and end
        // are the same day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val monthDaySecond3 = calendar.timeInMillis / 1000
        monthDayData.start_date =
            secondFormatTime(monthDaySecond3, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue()
                ?: 0
        //-----------本月 end-----------
        lisTabItems.add(monthDayData)


        // The list order, today, yesterday, seven days and then month, is the order of the tabs
        // returned.
        return lisTabItems
    }

    /**
     * 门店订单整体统计
     */
    override fun requestStoreTotalOverview(
        startDate: Long,
        endDate: Long
    ) {
        // The cast relies on the constructor passing an OperationOverviewModel. The stream is
        // bound to mView before it is subscribed.
        val observable = (mModel as OperationOverviewContract.OperationOverviewBaseModel).requestStoreTotalOverview(startDate, endDate).bindEventAndSchedulersThread(mView)
        observable.subscribe(object : BaseObserver<ResponseBody>(mView) {
            override fun onSuccess(result: ResponseBody) {
                // The body is handed over unparsed. If mView is null, the result is dropped.
                mView?.resultStoreTotalOverview(result)
            }
        })
    }




}
