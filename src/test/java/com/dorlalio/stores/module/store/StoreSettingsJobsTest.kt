package com.dorlalio.stores.module.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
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
import com.dorlalio.stores.module.operation_overview.fragment.OperationOverviewFragment
import com.dorlalio.stores.module.store.activity.list.StoreActivityListActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursSetActivity
import com.dorlalio.stores.module.store.delivery.DeliverySettingsActivity
import com.dorlalio.stores.module.store.evaluate.EvaluateManageActivity
import com.dorlalio.stores.module.store.evaluate.detail.EvaluateDetailActivity
import com.dorlalio.stores.module.store.funds.FundsManageActivity
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawActivity
import com.dorlalio.stores.module.store.operation.OperationActivity
import com.dorlalio.stores.module.store.promotion.ShopShareActivity
import com.dorlalio.stores.module.store.set.StoreSetActivity
import com.dorlalio.stores.module.store.set.album.AlbumSetActivity
import com.dorlalio.stores.module.store.set.bank.BankSetActivity
import com.dorlalio.stores.module.store.set.head.StoreHeadActivity
import com.dorlalio.stores.module.store.set.license.ServiceLicenseActivity
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.stores.widget.CommonKeyValueView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.util.TimeZone

/** Store settings, money, promotions, reviews and the overview through their presenters, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreSettingsJobsTest {

    @Before
    fun setUp() {
        Screens.logIn()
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
    fun theStoreTabOpensEachStoreScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = StoreManagerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val menu = tab.requireView().findViewById<RecyclerView>(R.id.storeManagerContentList)
        menu.measure(0, 0); menu.layout(0, 0, 1000, 4000)
        val taps = (0 until menu.adapter!!.itemCount).map { menu.findViewHolderForAdapterPosition(it)!!.itemView } +
            listOf(R.id.clFunds, R.id.tvOverView).map { tab.requireView().findViewById<View>(it) }
        val opened = taps.map { it.performClick(); Screens.next(host)!!.javaClass }
        assertEquals(listOf(ProductsManageActivity::class.java, ProductsCategoryActivity::class.java, ProductTagManageActivity::class.java, OperationActivity::class.java,
            StoreSetActivity::class.java, StoreBusinessHoursActivity::class.java, DeliverySettingsActivity::class.java,
            EvaluateManageActivity::class.java, StoreActivityListActivity::class.java, FundsManageActivity::class.java,
            ShopShareActivity::class.java, FundsManageActivity::class.java, OperationOverviewActivity::class.java), opened)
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
    fun closedTimeBookingIsSavedAndShownAgain() {
        screen<StoreBusinessHoursActivity>().findViewById<CompoundButton>(R.id.switchClosingBooking).performClick()
        val hours = screen<StoreBusinessHoursActivity>().getPresenter()
        assertTrue(Screens.await { get<StoreInfo> { hours.getStoreOpen(it) }.closingBookingOpened() })
        val again = screen<StoreBusinessHoursActivity>()
        try {
            assertTrue(Screens.await { again.findViewById<CompoundButton>(R.id.switchClosingBooking).isChecked })
        } finally {
            get<Unit> { cb -> hours.setClosingBooking(false, false) { cb(Unit) } }
        }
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
        val detail = Robolectric.buildActivity(EvaluateDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            EvaluateDetailActivity::class.java).putExtra("order_no", "202612160006")).setup().get()
        assertTrue(Screens.await { Screens.text(detail.window.decorView).contains("Sokha") })
        val stars = detail.findViewById<ViewGroup>(R.id.ratingBar)
        assertTrue((0 until 5).all { (stars.getChildAt(it) as ImageView).drawable != null }) // the score shows
    }

    /** Taps what opens the picture dialog, picks a photo and waits till the screen shows it uploaded (served); returns its url. */
    private fun uploaded(screen: Activity, opens: View, shown: () -> String?): String {
        val before = shown()
        Screens.pickPhoto(screen) { opens.performClick() }
        assertTrue(Screens.await { shown() != before })
        assertTrue(URL(shown()).readBytes().isNotEmpty())
        return shown()!!
    }

    private fun saved(save: () -> Unit) {
        ShadowToast.reset()
        save()
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.save_success) })
    }

    @Test
    fun albumLicencesAndStoreHeadUploadAndShow() {
        val album = screen<AlbumSetActivity>()
        assertTrue(Screens.await { album.albumAdapter?.data?.size == 1 })
        val cells = album.get().recyclerView
        cells.measure(0, 0); cells.layout(0, 0, 1000, 1000)
        val picture = uploaded(album, cells.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.addLayout)) { album.albumAdapter!!.data.firstOrNull()?.item?.imageUrl }
        assertTrue(Screens.await { album.albumAdapter!!.data.size == 2 })
        val again = screen<AlbumSetActivity>()
        assertTrue(Screens.await { again.albumAdapter?.data?.firstOrNull()?.item?.imageUrl == picture })

        // the seeded business licence is edited, a service licence is added
        for (type in listOf(ServiceLicenseActivity.business, ServiceLicenseActivity.service)) {
            fun open() = Robolectric.buildActivity(ServiceLicenseActivity::class.java, Intent().putExtra("type", type)).setup().get()
            val licence = open()
            Screens.await({ false }, 1000)
            licence.get().licenseItemView.bind.setInputView?.bind?.editContent?.setText("L-$type")
            val image = licence.get().licenseItemView.bind.imageInputView!!
            val photo = uploaded(licence, image.getRightImage()) { image.getImageUrl() }
            assertTrue(licence.get().tvSave.isEnabled)
            saved { licence.get().tvSave.performClick() }
            val shown = open().get().licenseItemView.bind
            Screens.await { shown.imageInputView?.getImageUrl() == photo }
            assertEquals(photo, shown.imageInputView?.getImageUrl())
            assertEquals("L-$type", shown.setInputView?.getEditValue())
        }

        val head = screen<StoreHeadActivity>()
        assertTrue(Screens.await { head.get().imageInputView.getImageUrl()?.endsWith("head.png") == true })
        val logo = uploaded(head, head.get().imageInputView) { head.get().imageInputView.getImageUrl() }
        saved { head.get().tvSave.performClick() }
        assertTrue(Screens.await { screen<StoreHeadActivity>().get().imageInputView.getImageUrl() == logo })
    }

    @Test
    fun overviewShowsTheTotalsOfEachPeriod() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"))   // the device in the store's zone, the one the backend counts days in
        try {
            val host = screen<OperationOverviewActivity>()
            val pages = host.get().operationOverviewVpContent
            val arrivals = (0 until 4).map { i ->
                pages.currentItem = i
                assertTrue(Screens.await { host.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RatingBar>(R.id.operationOverviewUserEvaluateBar)?.rating == 5f })
                val page = host.supportFragmentManager.findFragmentByTag("f$i") as OperationOverviewFragment
                page.requireView().findViewById<CommonKeyValueView>(R.id.operationOverviewArrivalOrder).getValueView().text.toString().toInt()
            }
            // the seeded orders came in over the last day: all within seven days, today's and yesterday's among them
            assertEquals(10, arrivals[2])
            assertTrue(arrivals[0] + arrivals[1] in 7..10)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
