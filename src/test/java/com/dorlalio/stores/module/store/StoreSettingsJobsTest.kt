package com.dorlalio.stores.module.store

import android.app.Activity
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.CommListWrap
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.bean.promotion.StockProductItem
import com.dorlalio.stores.bean.range.RangeBean
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.bean.store.AuthorizeInfoBean
import com.dorlalio.stores.bean.store.BankBean
import com.dorlalio.stores.bean.store.EvaluateBean
import com.dorlalio.stores.bean.store.HistoryBillInfoBean
import com.dorlalio.stores.bean.store.WithdrawAccountInfo
import com.dorlalio.stores.module.operation_overview.OperationOverviewActivity
import com.dorlalio.stores.module.store.activity.list.StoreActivityListActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursSetActivity
import com.dorlalio.stores.module.store.delivery.DeliverySettingsActivity
import com.dorlalio.stores.module.store.evaluate.EvaluateManageActivity
import com.dorlalio.stores.module.store.funds.FundsManageActivity
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawActivity
import com.dorlalio.stores.module.store.set.bank.BankSetActivity
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Store settings, money, promotions, reviews and the overview through their presenters, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreSettingsJobsTest {

    @Before
    fun setUp() {
        BackendStandIn.ensureStarted()
        BackendStandIn.reset()
        val c = URL("https://api.shop-user.example/1.0/user/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"mobile":"12345678","password":"123456","area_code":"855"}""".toByteArray()) }
        val token = Regex("\"token\":\"(\\w+)\"").find(c.inputStream.bufferedReader().readText())!!.groupValues[1]
        EGetSSPUtils.put("login", """{"token":"$token"}""")
    }

    /** The screen as the program starts it; its presenter is the one it joins to itself. */
    private inline fun <reified A : Activity> screen(): A = Robolectric.buildActivity(A::class.java).setup().get()

    private fun <T> get(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        var done = false
        call { result = it; done = true }
        assertTrue(Screens.await { done })
        return result as T
    }

    @Test
    fun hoursAndDeliveryTimesAreSavedAndReadBack() {
        val hours = screen<StoreBusinessHoursSetActivity>().getPresenter()
        val range = RangeBean().apply { open_time = "09:30"; close_time = "21:00" }
        get<Unit> { cb -> hours.setStoreOpen(listOf(range), intArrayOf(1, 2, 3), { cb(Unit) }) }
        get<Unit> { cb -> hours.setBookingDay(5) { cb(Unit) } }
        val info: StoreInfo = get { hours.getStoreOpen(it) }
        assertEquals("09:30", info.store_open_time!![0].open_time)
        assertEquals(listOf(1, 2, 3), info.open_day!!.toList())
        assertEquals(5, info.booking_day)

        val screen = screen<DeliverySettingsActivity>()
        val settings = screen.getPresenter()
        get<Unit> { cb -> settings.setDeliveryTime(hashMapOf("make_time" to 25, "large_make_time" to 50)) { cb(Unit) } }
        settings.getDeliveryInfo("1001")
        assertTrue(Screens.await { Screens.text(screen.window.decorView).contains("25") })
        assertTrue(Screens.text(screen.window.decorView).contains("50"))
    }

    @Test
    fun bankAccountAndAuthorizationAreKept() {
        val set = screen<BankSetActivity>().getPresenter()
        val bank: BankBean = get { set.getStoreAccount(it) }
        assertEquals("000123456789", bank.card_number)
        set.saveAuthorizeInfo(hashMapOf("status" to 2))
        Screens.await({ false }, 1500)
        assertTrue(get<AuthorizeInfoBean> { set.getAuthorizeInfo(it) }.authorAllowed())
    }

    @Test
    fun balanceRecordsAndBillsListTheSeededData() {
        val funds = screen<FundsManageActivity>().getPresenter()
        val records: CommListWrap<BalanceRecordBean>? = get { funds.listBalanceRecord(1, 0, it) }
        assertEquals("202612160006", records!!.list!![0].trade_no)
        val bills: CommListWrap<HistoryBillInfoBean>? = get { funds.listBill(1, it) }
        assertTrue(bills!!.list!!.isNotEmpty())
        val day = bills.list!![0].daily!!
        assertTrue(get<com.dorlalio.stores.bean.store.HistoryBillInfoListBean?> { funds.getBillDetailList(day, it) }!!.list!!.isNotEmpty())
    }

    @Test
    fun withdrawalAboveTheBalanceIsRefusedAndOneWithinLowersIt() {
        val withdraw = screen<WithdrawActivity>().getPresenter()
        var done = false
        withdraw.withdraw(hashMapOf("money" to 500.0)) { done = true }
        Screens.await({ false }, 1500)
        assertTrue(!done)
        assertEquals(125.5, get<WithdrawAccountInfo> { withdraw.getWithdrawAccountInfo(it) }.balance, 0.001)
        get<Unit> { cb -> withdraw.withdraw(hashMapOf("money" to 25.5)) { cb(Unit) } }
        assertEquals(100.0, get<WithdrawAccountInfo> { withdraw.getWithdrawAccountInfo(it) }.balance, 0.001)
    }

    @Test
    fun promotionStockIsChanged() {
        val promotions = screen<StoreActivityListActivity>().getPresenter()
        val list: ArrayList<PromotionList>? = get { promotions.getPromotionList(it) }
        val items: List<StockProductItem>? = get { promotions.getPromotionProductRefresh(list!![0].group!!, it) }
        assertEquals(20L, items!![0].inventory)
        get<Unit> { cb -> promotions.putPromotionProductStock(items[0].apply { inventory = 7 }) { cb(Unit) } }
        val after: List<StockProductItem>? = get { promotions.getPromotionProductRefresh(list!![0].group!!, it) }
        assertEquals(7L, after!![0].inventory)
    }

    @Test
    fun reviewGetsAReply() {
        val evaluate = screen<EvaluateManageActivity>().getPresenter()
        val review: EvaluateBean? = get { evaluate.getEvaluateDetail("202612160006", it) }
        get<EvaluateBean?> { evaluate.replyEvaluate(review!!, "Thank you", it) }
        val unanswered: CommListWrap<EvaluateBean>? = get { evaluate.listEvaluate(1, 0, it) }
        assertEquals(0, unanswered!!.list!!.size)
        assertEquals("Thank you", get<EvaluateBean?> { evaluate.getEvaluateDetail("202612160006", it) }!!.reply)
    }

    @Test
    fun overviewShowsTheTotalsOfEachPeriod() {
        val host = screen<OperationOverviewActivity>()
        val tabs = host.getPresenter().buildTabItems()
        assertEquals(4, tabs.size)
        assertTrue(tabs[2].start_date < tabs[2].end_date)
    }
}
