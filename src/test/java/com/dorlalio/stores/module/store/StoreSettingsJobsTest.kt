/*
 * Drives the store-management screens under Robolectric, mostly starting from the main screen's
 * Store tab and going through settings, funds, promotions, reviews, picture uploads and the
 * operation overview. Before each test, setUp calls Screens.logIn. Helpers build activities with
 * Robolectric.buildActivity(...).setup(), lay out lists so their rows exist, and use Screens.next
 * to take the activity that a tap started. Each saved change is checked by building a fresh
 * activity of the same class and waiting for its reloaded views, so the tests need the backend to
 * keep state from one screen to the next within a test. Waits poll conditions through
 * Screens.await. A few calls pass a condition that is never true, which simply spends the whole
 * timeout.
 */
package com.dorlalio.stores.module.store

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.store.BalanceRecordBean
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.mine.personal.activity.PersonalDetailsActivity
import com.dorlalio.stores.module.mine.set.SettleInStatusActivity
import com.dorlalio.stores.module.mine.view.MineHeaderView
import com.dorlalio.stores.module.operation_overview.OperationOverviewActivity
import com.dorlalio.stores.module.operation_overview.fragment.OperationOverviewFragment
import com.dorlalio.stores.module.store.activity.details.StoreActivityDetailsActivity
import com.dorlalio.stores.module.store.activity.dialog.EditProductStockDialog
import com.dorlalio.stores.module.store.activity.list.StoreActivityListActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursSetActivity
import com.dorlalio.stores.module.store.delivery.DeliverySettingsActivity
import com.dorlalio.stores.module.store.evaluate.EvaluateManageActivity
import com.dorlalio.stores.module.store.evaluate.detail.EvaluateDetailActivity
import com.dorlalio.stores.module.store.funds.FundsManageActivity
import com.dorlalio.stores.module.store.funds.balance.BalanceRecordActivity
import com.dorlalio.stores.module.store.funds.balance.BalanceRecordDetailActivity
import com.dorlalio.stores.module.store.funds.bill.HistoryBillActivity
import com.dorlalio.stores.module.store.funds.bill.HistoryBillDetailActivity
import com.dorlalio.stores.module.store.funds.deduction.DeductionActivity
import com.dorlalio.stores.module.store.funds.withdraw.WithdrawActivity
import com.dorlalio.stores.module.store.operation.OperationActivity
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.stores.module.store.promotion.ShopShareActivity
import com.dorlalio.stores.module.store.set.StoreSetActivity
import com.dorlalio.stores.module.store.set.album.AlbumSetActivity
import com.dorlalio.stores.module.store.set.authentication.AuthenticationActivity
import com.dorlalio.stores.module.store.set.authorize.AuthorizeManageActivity
import com.dorlalio.stores.module.store.set.head.StoreHeadActivity
import com.dorlalio.stores.module.store.set.license.ServiceLicenseActivity
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.getAllCurrencyList
import com.dorlalio.stores.utils.getCurrentCurrency
import com.dorlalio.stores.widget.CommonKeyValueView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import java.util.TimeZone

/** Store settings, money, promotions, reviews and the overview through their screens from the Store tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreSettingsJobsTest {

    /**
     * Runs before every test, ahead of any activity being built, so each screen starts after
     * Screens.logIn has returned.
     */
    @Before
    fun setUp() {
        Screens.logIn()
    }

    /** The screen as the program starts it, read afresh from the stand-in. */
    private inline fun <reified A : Activity> screen(): A = Robolectric.buildActivity(A::class.java).setup().get()

    /** The main screen with its Store tab shown (what earlier screens started passed over), and the tab's view. */
    private fun storeTab(): Pair<MainActivity, View> {
        // setup() drives the activity through create, start and resume, so its fragments and views
        // exist when the tab is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the Store tab swaps the fragment the main screen shows; the fragment is looked
        // up by tag below.
        main.get().mainTabStoreManagerView.performClick()
        // Drains every intent the main screen has started so far; count() forces the lazy sequence
        // to run until nextStartedActivity returns null. Without this, a later Screens.next(main)
        // could return a screen started at launch instead of the one a tap opened.
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        // The tag "2" must hold a StoreManagerFragment, or the cast throws; requireView throws if
        // the fragment has no view yet.
        return main to (main.supportFragmentManager.findFragmentByTag("2") as StoreManagerFragment).requireView()
    }

    /** Taps row [row] of the Store tab's menu; the screen it opens. */
    private fun fromStoreTab(row: Int): Activity {
        // Each call builds a new main screen, so taps from an earlier call cannot leak into this
        // one.
        val (main, tab) = storeTab()
        // The menu is laid out first because a RecyclerView binds no holders until it is measured
        // and laid out; an unbound row gives null and fails on the !!. The row order checked in
        // theStoreTabOpensEachStoreScreen fixes the indices: 4 is StoreSetActivity, 5 business
        // hours, 6 delivery, 7 reviews, 8 promotions and 9 funds.
        laidOut(tab.findViewById(R.id.storeManagerContentList)).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Fails on the !! if the tap started no screen.
        return Screens.next(main)!!
    }

    /**
     * measure(0, 0) passes unspecified specs, and layout then gives the list a 1000 by 4000 pixel
     * box, so only rows that fit in that height get bound holders. apply returns the same list,
     * ready for position lookups.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** The screen's own title-bar button, as shown. */
    private fun titleButton(screen: Activity) = screen.findViewById<TextView>(R.id.common_tv_right).also { assertTrue(it.isShown) }

    /** The view with the id that shows under root (a hidden one may share it). */
    private fun shown(root: View, id: Int): View? = if (root.id == id && root.isShown) root else
        (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), id) } }

    /**
     * The whole window's text, gathered from the decor view.
     */
    private fun text(screen: Activity) = Screens.text(screen.window.decorView)

    /** The title its title bar shows. */
    private fun title(screen: Activity) = screen.findViewById<TextView>(R.id.common_tv_title).also { assertTrue(it.isShown) }.text.toString()

    @Test
    fun theStoreTabOpensEachStoreScreen() {
        // The funds area and the overview label sit outside the menu list and are tapped first.
        val (main, tab) = storeTab()
        // Each tap is followed by Screens.next, so every started screen is taken before the next
        // tap and the list keeps tap order.
        val rows = listOf(R.id.clFunds, R.id.tvOverView).map { Screens.tap(tab.findViewById(it)); Screens.next(main)!!.javaClass } // tapped where their labels show
        val menu = laidOut(tab.findViewById(R.id.storeManagerContentList))
        // Walks every adapter position, so the menu must have exactly as many rows as the list
        // asserted below, all within the laid-out height.
        val opened = (0 until menu.adapter!!.itemCount).map { menu.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); Screens.next(main)!!.javaClass }
        assertEquals(listOf(ProductsManageActivity::class.java, ProductsCategoryActivity::class.java, ProductTagManageActivity::class.java, OperationActivity::class.java,
            StoreSetActivity::class.java, StoreBusinessHoursActivity::class.java, DeliverySettingsActivity::class.java,
            EvaluateManageActivity::class.java, StoreActivityListActivity::class.java, FundsManageActivity::class.java,
            ShopShareActivity::class.java), opened)
        assertEquals(listOf(FundsManageActivity::class.java, OperationOverviewActivity::class.java), rows)
    }

    @Test
    fun theStoreTabsBannersTurnAndOpenTheirLinksAndTheTurnoverReadsAsMoney() {
        // This first screen is built only to wait for the currencies. The tab's main screen is
        // built separately by storeTab.
        val first = screen<MainActivity>()   // the app has kept its currencies by the time a user opens the tab
        // Polls until both the current currency and the full currency list are non-null, so the
        // turnover can be formatted as money.
        assertTrue(Screens.await { first.getCurrentCurrency() != null && first.getAllCurrencyList() != null })
        val (main, tab) = storeTab()
        val banner = tab.findViewById<View>(R.id.bannerView)
        val turnover = tab.findViewById<TextView>(R.id.storeManagerTurnoverValue)
        // The pattern needs a dollar sign, digits, a dot and exactly two decimals: "$125.50"
        // matches, while "$125.5" or "125.50" do not.
        assertTrue(Screens.await { banner.isShown && turnover.text.matches(Regex("\\$\\d+\\.\\d\\d")) })
        Screens.tap(banner)
        // Takes the next started activity of the given class and fails if it is not a
        // WebViewActivity.
        val page = Screens.next(main, WebViewActivity::class.java)!!
        // Compares the address last loaded into the page's web view, read through its Robolectric
        // shadow.
        assertEquals("https://h5.store-portal.example/member/protocol?type=22&lang=en_us", shadowOf(page.get().webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))   // banner_rotation_time: the next banner turns in
        Screens.tap(banner)
        // The second banner starts an intent instead of a web page. It is resolved through the
        // package manager to check that it targets MainActivity.
        val link = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Delivered with onNewIntent to the already running instance rather than building a new
        // activity, so the switch happens on the same fragment manager.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)   // the link opens the running main screen
        // Fragment tag "0" becomes visible and the Store tab's view is no longer shown.
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isVisible && !tab.isShown)
    }

    @Test
    fun hoursAndDeliveryTimesAreSavedAndReadBack() {
        // Menu row 5 is business hours; the cast fails if another screen opened.
        val hours = fromStoreTab(5) as StoreBusinessHoursActivity
        hours.get().itemSet.performClick()
        val set = Screens.next(hours) as StoreBusinessHoursSetActivity
        val week = set.get().recyclerWeek
        // Fetches the day holders again on every call, because a tap can rebind the rows and
        // replace the views read earlier.
        fun days() = (0..6).map { week.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle) }
        // Waits for all seven days and for the last holder to be bound, so days() will not hit a
        // null holder.
        assertTrue(Screens.await { week.adapter!!.itemCount == 7 && week.findViewHolderForAdapterPosition(6) != null })
        assertTrue(days().all { it.lineCount == 1 }) // each name whole on its button
        Screens.tap(days()[6]) // Sunday closed
        val days = days()
        // After the tap, the first six days are selected and the seventh is not.
        assertEquals(List(6) { true } + false, days.map { it.isSelected })
        assertTrue(days.take(6).all { it.currentTextColor != days[6].currentTextColor }) // ticked days look unlike Sunday
        laidOut(set.get().recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the seeded range now ends past midnight
        // Each click opens two time pickers in turn, the start and then the end. Confirming one
        // closes it, and the next becomes the latest dialog. Here the first range becomes 22:00 to
        // 02:00.
        for ((hour, minute) in listOf(22 to 0, 2 to 0))
            (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        Screens.tap(set.get().tvAdd) // a second range, 09:00～21:00
        // Saves through the title-bar button. The screen then finishes, which the next line waits
        // for.
        titleButton(set).performClick()
        assertTrue(Screens.await { set.isFinishing })
        // A fresh screen reloads the hours, so the text it shows comes from what was saved.
        val again = screen<StoreBusinessHoursActivity>()
        // The ranges are joined with ", " in list order: the edited range first, then the added
        // one.
        assertTrue(Screens.await { again.get().itemSet.getRightTextView().text == "22:00～02:00, 09:00～21:00" })
        // Opens the Mine tab, whose fragment sits under tag "4", to see the same hours in the
        // profile header.
        val mine = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply { get().mainTabMineView.performClick() }
        val header = (mine.supportFragmentManager.findFragmentByTag("4") as MineFragment).requireView().findViewById<MineHeaderView>(R.id.headerView)
        // The header uses "~", and for a range that crosses midnight it puts the next-day string
        // before the end time. trim drops any whitespace around the whole text.
        assertTrue(Screens.await { header.binding.tvTime.text.trim() == "22:00~" + mine.getString(R.string.time_next_day) + "02:00 09:00~21:00" })
        // The open-days description names only the six selected days.
        assertEquals("Monday, Tuesday, Wednesday, Thursday, Friday, Saturday", again.get().tvShopTimeNewDesc.text.toString())
        again.get().itemReservation.performClick() // five days ahead, read back from the stand-in
        // Position 4 is the fifth entry of the dialog's list, read back as "5".
        laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(Screens.await { again.get().itemReservation.getRightTextView().text == "5" })

        // Menu row 6 opens delivery settings. Each fromStoreTab call builds its own main screen.
        val delivery = fromStoreTab(6) as DeliverySettingsActivity
        // The saved delivery time is expected to contain 15 before it is edited.
        assertTrue(Screens.await { delivery.get().tvDeliveryTime.text.contains("15") })
        delivery.get().tvDeliveryTime.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Text is set directly on the dialog's two fields, the normal time and the larger time,
        // before confirming.
        dialog.findViewById<TextView>(R.id.etNormalTime).text = "20"
        dialog.findViewById<TextView>(R.id.etLargerTime).text = "25"
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Both new values must appear in the delivery time text after the confirm.
        assertTrue(Screens.await { delivery.get().tvDeliveryTime.text.contains("20") && delivery.get().tvDeliveryTime.text.contains("25") })
    }

    @Test
    fun closedTimeBookingIsSavedAndShownAgain() {
        (fromStoreTab(5) as StoreBusinessHoursActivity).get().switchClosingBooking.performClick()
        // The condition is never true, so the call just waits out its whole timeout and gives the
        // save time to finish before the screen is rebuilt.
        Screens.await({ false }, 1500)
        val again = screen<StoreBusinessHoursActivity>()
        // A fresh screen shows the switch on only if the toggle was stored.
        assertTrue(Screens.await { again.get().switchClosingBooking.isChecked })
    }

    @Test
    fun bankAccountAndAuthorizationAreKept() {
        // Menu row 4 opens store settings.
        val set = fromStoreTab(4) as StoreSetActivity
        Screens.tap(set.get().itemView.bind.bankSet)
        val bank = Screens.next(set)!!
        // Polls the bank screen's whole window text until the account number loads.
        assertTrue(Screens.await { text(bank).contains("000123456789") })
        assertEquals(bank.getString(R.string.开户行设置), title(bank))
        Screens.tap(set.get().itemView.bind.authorize)
        val authorize = Screens.next(set) as AuthorizeManageActivity
        // A bare pause, so the switch is clicked after the screen's first load and not before it.
        Screens.await({ false }, 1000)
        authorize.get().switchView.performClick()
        // Another bare pause for the toggle's save before the rebuilt screen reads it back.
        Screens.await({ false }, 1500)
        val again = screen<AuthorizeManageActivity>()
        assertTrue(Screens.await { again.get().switchView.isChecked })
    }

    @Test
    fun balanceRecordsAndBillsListTheSeededData() {
        // Menu row 9 opens funds management.
        val funds = fromStoreTab(9) as FundsManageActivity
        Screens.tap(funds.get().tvDetails)
        val records = Screens.next(funds)!!
        // Waits for a seeded record's type text to appear anywhere in the window.
        assertTrue(Screens.await { text(records).contains("Order income") })
        assertEquals(records.getString(R.string.资金明细), title(records))
        assertEquals("\$125.50", records.findViewById<TextView>(R.id.tvBalance).text.toString()) // money, as the amount beside it
        Screens.tap(funds.get().tvHistoryBill)
        val bills = Screens.next(funds) as HistoryBillActivity
        // The bill list is laid out so its first day row can be read and clicked.
        val days = laidOut(bills.get().recyclerView2)
        assertTrue(Screens.await { days.adapter!!.itemCount > 0 })
        // The date is read before the click, so it can be compared with the detail screen's date.
        val listed = days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDate).text.toString()
        days.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val day = Screens.next(bills) as HistoryBillDetailActivity
        assertEquals(listed, day.get().tvDate.text.toString()) // the day as the list shows it
        // The day's detail must list at least one entry.
        assertTrue(Screens.await { day.get().recyclerView.adapter!!.itemCount > 0 })
    }

    @Test
    fun personalDetailsShowTheRegionAndTheMainPicture() {
        val status = screen<SettleInStatusActivity>()
        // Waits until the details view has a click listener, because tapping before it is set
        // would start nothing.
        assertTrue(Screens.await { status.findViewById<View>(R.id.tvDetails).hasOnClickListeners() })
        Screens.tap(status.findViewById(R.id.tvDetails))
        val details = Screens.next(status) as PersonalDetailsActivity
        // Read right after the screen starts, without waiting, so the region must already be bound
        // by then.
        assertEquals("Phnom Penh", details.findViewById<TextView>(R.id.tvRegion).text.toString())
        // The main picture loads asynchronously and is polled until a drawable is set.
        assertTrue(Screens.await { details.findViewById<ImageView>(R.id.ivMain).drawable != null })
    }

    @Test
    fun withdrawalAboveTheBalanceIsRefusedAndOneWithinLowersIt() {
        val funds = fromStoreTab(9) as FundsManageActivity
        Screens.tap(funds.get().tvWithdraw)
        val withdraw = Screens.next(funds) as WithdrawActivity
        // The maximum shown is the seeded balance of 125.5.
        assertTrue(Screens.await { withdraw.get().tvMaxAmount.text.contains("125.5") })
        assertTrue(withdraw.get().tvSymbol.text.isNotBlank()) // the currency beside the amount
        // 500 is above the balance of 125.5, so the request is refused with a toast.
        withdraw.get().etAmount.setText("500")
        Screens.tap(withdraw.get().tvConfirm)
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == "The balance is not enough." }) // the refusal as it comes
        // A refused request leaves the screen open.
        assertTrue(!withdraw.isFinishing)
        // 25.5 is within the balance, and a successful request finishes the screen. The balance
        // then becomes 125.5 minus 25.5, which is 100, as checked at the end.
        withdraw.get().etAmount.setText("25.5")
        Screens.tap(withdraw.get().tvConfirm)
        assertTrue(Screens.await { withdraw.isFinishing })
        Screens.tap(funds.get().tvDetails)
        val records = Screens.next(funds) as BalanceRecordActivity
        assertTrue(Screens.await { text(records).contains(records.getString(R.string.balance_withdraw)) }) // named in words, not "withdraw"
        assertTrue(detail(records, R.string.balance_withdraw).get().llProgress.isShown) // its account and progress
        // A freshly built withdraw screen must show the lowered maximum of 100.
        assertTrue(Screens.await { screen<WithdrawActivity>().get().tvMaxAmount.text.contains("100") })
    }

    @Test
    fun anAuditedWithdrawalStillProcessingIsNotTitledRejected() {
        // Opens the detail of record id 1 directly through its intent extra, without the list.
        val detail = Robolectric.buildActivity(BalanceRecordDetailActivity::class.java, Intent().putExtra("id", 1)).setup().get()
        assertTrue(Screens.await { detail.get().tvTradeNo.text.isNotEmpty() })
        // Progress data is set straight on the view: status 1 with both a creation time and an
        // audit time.
        detail.get().wdProgress.setData(BalanceRecordBean.ProgressInfoBean().apply { status = 1; create_time = 1765770000; audit_time = 1765780000 })
        // The second step's title is the in-progress string, which is what the test name means by
        // not titled rejected.
        assertEquals(detail.getString(R.string.进行中), detail.get().wdProgress.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** Taps the balance record named by type; its detail, once read. */
    private fun detail(records: BalanceRecordActivity, type: Int): BalanceRecordDetailActivity {
        // Rows past the laid-out height stay unbound, and their lookup fails on the !!.
        val rows = laidOut(records.get().recyclerView)
        (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvTypeName).text == records.getString(type) }.performClick()
        // Returns once the detail's trade number has loaded, so callers can read its rows at once.
        return (Screens.next(records) as BalanceRecordDetailActivity).also { d -> assertTrue(Screens.await { d.get().tvTradeNo.text.isNotEmpty() }) }
    }

    @Test
    fun deductionLowersTheBalanceAndItsDetailShowsNoWithdrawal() {
        val funds = fromStoreTab(9) as FundsManageActivity
        Screens.tap(funds.get().tvDeduction)
        val deduction = Screens.next(funds) as DeductionActivity
        // The deduction screen also shows the seeded 125.5 as its maximum.
        assertTrue(Screens.await { deduction.get().tvMaxAmount.text.contains("125.5") })
        deduction.get().etAmount.setText("5")
        // The remark typed here is read back on the detail at the end.
        deduction.get().etRemark.setText("banner ad, week 51")
        Screens.tap(deduction.get().tvConfirm)
        assertTrue(Screens.await { deduction.isFinishing })
        Screens.tap(funds.get().tvDetails)
        val records = Screens.next(funds) as BalanceRecordActivity
        // The deduction is listed under its own type string, which detail() then uses to find its
        // row.
        assertTrue(Screens.await { text(records).contains(records.getString(R.string.other_deduction)) })
        val detail = detail(records, R.string.other_deduction)
        assertFalse(detail.get().llProgress.isShown || detail.get().llAccount.isShown) // no withdrawal progress nor account
        assertEquals("banner ad, week 51", detail.get().tvRemark.text.toString()) // the remark typed, on its shown row
        assertTrue(detail.get().llRemark.isShown)
    }

    @Test
    fun promotionStockIsSavedThroughTheTitleBar() {
        // Menu row 8 opens the promotion list.
        val list = fromStoreTab(8)
        val rows = laidOut(list.findViewById(R.id.recyclerView))
        assertTrue(Screens.await { text(list).contains("Lunch discount") })
        assertEquals(list.getString(R.string.title_store_activity), title(list))
        assertFalse(text(list).contains(list.getString(R.string.expired))) // the seeded promotions are running
        // shown skips a hidden view with the same id inside the row.
        assertEquals(android.graphics.Color.WHITE, (shown(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tvText) as TextView).currentTextColor) // "Active" reads on its blue badge
        shown(rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView, R.id.tvDetails)!!.performClick() // the discount (listed last): its own card
        val details = Screens.next(list) as StoreActivityDetailsActivity
        // The discount's stock is shown as ": 20" before the edit.
        assertTrue(Screens.await { text(details).contains(": 20") })
        laidOut(details.findViewById(R.id.recyclerView))
        // The two-argument assertTrue uses the page text as its failure message, so a failure
        // shows what was on screen.
        assertTrue(text(details), listOf("2025-12-12～2030-01-01", "2025-12-11", "3.60").all { text(details).contains(it) }) // the seed's dates and discounted price
        titleButton(details).performClick()
        // The title-bar button opens the stock dialog; the cast fails if another dialog is the
        // latest.
        val dialog = ShadowDialog.getLatestDialog() as EditProductStockDialog
        assertEquals("", Screens.text(dialog.window!!.decorView).substringBefore("Cancel").trim()) // given no product, it shows none
        // The new stock, 7, replaces 20 once confirmed.
        dialog.getEditView().setText("7")
        dialog.getCommonConfirmBtn().performClick()
        assertTrue(Screens.await { text(details).contains(": 7") })
    }

    @Test
    fun aPullOnAPromotionsDetailsStopsItsIndicator() {
        val list = fromStoreTab(8)
        val rows = laidOut(list.findViewById(R.id.recyclerView))
        assertTrue(Screens.await { text(list).contains("Lunch discount") })
        // Opens the last row's details button, the same card as in the stock test.
        shown(rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView, R.id.tvDetails)!!.performClick()
        val details = Screens.next(list) as StoreActivityDetailsActivity
        assertTrue(Screens.await { text(details).contains(": 20") })
        val refresh = details.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoRefresh returns true when it starts a refresh, and the state then leaves None.
        assertTrue(refresh.autoRefresh() && refresh.state != RefreshState.None) // the pull is under way
        // Each poll moves the main looper on by 100 ms, so the indicator's animations can finish.
        Screens.await { // the indicator's animations run on the screen's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            refresh.state == RefreshState.None
        }
        // Asserted again because the poll's result above is not checked.
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun reviewGetsAReply() {
        // Menu row 7 opens review management.
        val reviews = fromStoreTab(7) as EvaluateManageActivity
        val rows = reviews.get().recyclerView
        // Waits until the first review row is bound.
        assertTrue(Screens.await { rows.findViewHolderForAdapterPosition(0) != null })
        assertFalse(text(reviews).contains("Your reply")) // not replied yet: no reply block
        Screens.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvViewDetail))
        val detail = Screens.next(reviews) as EvaluateDetailActivity
        assertTrue(Screens.await { text(detail).contains("Sokha") })
        val stars = detail.findViewById<ViewGroup>(R.id.ratingBar)
        // Checks that the first five children of the rating view each hold a drawable.
        assertTrue((0 until 5).all { (stars.getChildAt(it) as ImageView).drawable != null }) // the score shows
        detail.get().etReply.setText("Thank you")
        // Sending the reply is not followed by a wait; the rebuilt list below polls until the
        // reply shows.
        Screens.tap(detail.get().tvConfirm)
        val again = screen<EvaluateManageActivity>()
        assertTrue(Screens.await { text(again).contains("Thank you") })
        Screens.tap(again.get().tvFiltrateReply)
        // With the reply filter tapped, the list is expected to become empty once the review has a
        // reply.
        assertTrue(Screens.await { again.get().recyclerView.adapter!!.itemCount == 0 })
    }

    /** Taps what opens the picture dialog, picks a photo and waits till the screen shows it uploaded (served); returns its url. */
    private fun uploaded(screen: Activity, opens: View, shown: () -> String?): String {
        // The value before the upload is kept, so a change can be detected even when a picture was
        // already there.
        val before = shown()
        Screens.pickPhoto(screen) { Screens.tap(opens) }
        // Waits until the screen shows a different value than before.
        assertTrue(Screens.await { shown() != before })
        // Fetches the shown address and needs a non-empty body. readBytes throws if the request
        // fails.
        assertTrue(URL(shown()).readBytes().isNotEmpty())
        return shown()!!
    }

    private fun saved(save: () -> Unit) {
        // Clears earlier toasts, so a success toast from an earlier save cannot pass the check.
        ShadowToast.reset()
        save()
        // Passes only when the latest toast is the save_success string.
        assertTrue(Screens.await { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.save_success) })
    }

    @Test
    fun albumPictureIsAddedAndOnePickedWithEditIsDeleted() {
        val set = fromStoreTab(4) as StoreSetActivity
        set.get().itemView.bind.album.performClick()
        val album = Screens.next(set) as AlbumSetActivity
        // Two entries are expected: the seeded picture and the add cell.
        assertTrue(Screens.await { album.albumAdapter?.data?.size == 2 }) // the seeded picture and the add cell
        val seeded = album.albumAdapter!!.data[0].item!!.imageUrl
        // Cell 1 is the add cell. After the upload, entry 1 holds the new picture, which the
        // lambda reads.
        val picture = uploaded(album, album.get().recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.addLayout)) { album.albumAdapter!!.data.getOrNull(1)?.item?.imageUrl }
        val again = screen<AlbumSetActivity>()
        // The new picture is appended after the seeded one.
        assertTrue(Screens.await { again.albumAdapter!!.data.mapNotNull { it.item?.imageUrl } == listOf(seeded, picture) })
        assertTrue(Screens.await { again.get().recyclerView.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ImageView>(R.id.ivPicture)?.drawable != null }) // served in the cell's CDN size
        titleButton(again).performClick() // Edit
        // Ticks the first, seeded picture for deletion.
        laidOut(again.get().recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSelect).performClick()
        again.get().tvDelete.also { assertTrue(it.isShown) }.performClick() // in the bottom bar edit mode shows
        // Only the uploaded picture is left in the adapter.
        assertTrue(Screens.await { again.albumAdapter!!.data.mapNotNull { it.item?.imageUrl } == listOf(picture) })
        // A fresh screen shows that the deletion was stored, not just removed from the adapter.
        val after = screen<AlbumSetActivity>()
        assertTrue(Screens.await { after.albumAdapter!!.data.mapNotNull { it.item?.imageUrl } == listOf(picture) })
    }

    @Test
    fun licencesAndStoreHeadUploadAndShow() {
        val set = fromStoreTab(4) as StoreSetActivity
        Screens.tap(set.get().itemView.bind.serviceLicense) // the row after the business licence
        // The tap's intent is only inspected, not built; its type extra must be the service
        // constant, and -1 is the default if the extra is missing.
        assertEquals(ServiceLicenseActivity.service, shadowOf(set).nextStartedActivity.getIntExtra("type", -1))
        // the seeded business licence is edited, a service licence is added
        for (type in listOf(ServiceLicenseActivity.business, ServiceLicenseActivity.service)) {
            // Builds the licence screen for the loop's type, once for editing and once to read
            // back.
            fun open() = Robolectric.buildActivity(ServiceLicenseActivity::class.java, Intent().putExtra("type", type)).setup().get()
            val licence = open()
            // A bare pause so the saved licence has loaded before fields are overwritten.
            Screens.await({ false }, 1000)
            // The safe calls mean that no number is set if the text input is absent, and the
            // read-back below then fails.
            licence.get().licenseItemView.bind.setInputView?.bind?.editContent?.setText("L-$type")
            val image = licence.get().licenseItemView.bind.imageInputView!!
            val photo = uploaded(licence, image.getRightImage()) { image.getImageUrl() }
            // Saving is enabled once both the number and the picture are filled.
            assertTrue(licence.get().tvSave.isEnabled)
            saved { licence.get().tvSave.performClick() }
            val shown = open().get().licenseItemView.bind
            // The poll's result is ignored; the two assertions after it decide the outcome.
            Screens.await { shown.imageInputView?.getImageUrl() == photo }
            assertEquals(photo, shown.imageInputView?.getImageUrl())
            assertEquals("L-$type", shown.setInputView?.getEditValue())
        }

        val head = screen<StoreHeadActivity>()
        // The seeded store head picture's address ends with head.png.
        assertTrue(Screens.await { head.get().imageInputView.getImageUrl()?.endsWith("head.png") == true })
        // The picture view itself opens the picker here, not a separate right-hand image.
        val logo = uploaded(head, head.get().imageInputView) { head.get().imageInputView.getImageUrl() }
        saved { head.get().tvSave.performClick() }
        // A rebuilt screen must show the uploaded logo.
        assertTrue(Screens.await { screen<StoreHeadActivity>().get().imageInputView.getImageUrl() == logo })
    }

    @Test
    fun ownerIdentityIsUploadedAndSaved() {
        val auth = screen<AuthenticationActivity>()
        // A bare pause for the saved identity to load before fields are set.
        Screens.await({ false }, 1000)
        val item = auth.get().itemView.bind
        item.setCode.bind.editContent.setText("ID-77")
        item.setName.bind.editContent.setText("Dara")
        // The three identity pictures are uploaded in turn, and each waits for its own address to
        // change.
        for (image in listOf(item.setImageOwner, item.setImageOwnerBack, item.setImageOwnerHold)) uploaded(auth, image.getRightImage()) { image.getImageUrl() }
        saved { Screens.tap(auth.get().tvSave) }
        val shown = screen<AuthenticationActivity>().get().itemView.bind
        // The held-ID picture must match the one uploaded on the first screen.
        assertTrue(Screens.await { shown.setCode.getEditValue() == "ID-77" && shown.setImageOwnerHold.getImageUrl() == item.setImageOwnerHold.getImageUrl() })
    }

    @Test
    fun overviewShowsTheTotalsOfEachPeriod() {
        // The current default zone is saved, so it can be restored in the finally block.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"))   // the device in the store's zone, the one the backend counts days in
        try {
            val host = screen<OperationOverviewActivity>()
            val pages = host.get().operationOverviewVpContent
            // Pages 0 to 3 are visited in turn. Setting currentItem makes ViewPager2 create the
            // page fragment under tag "f" plus the position.
            val arrivals = (0 until 4).map { i ->
                pages.currentItem = i
                // A rating of 5 marks the page's data as loaded.
                assertTrue(Screens.await { host.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RatingBar>(R.id.operationOverviewUserEvaluateBar)?.rating == 5f })
                val page = host.supportFragmentManager.findFragmentByTag("f$i") as OperationOverviewFragment
                // The arrival count must parse as an integer, or toInt throws.
                page.requireView().findViewById<CommonKeyValueView>(R.id.operationOverviewArrivalOrder).getValueView().text.toString().toInt()
            }
            // the seeded orders came in over the last day: all within seven days, today's and yesterday's among them
            assertEquals(10, arrivals[2])
            // Today's and yesterday's arrivals together must fall between 7 and 10. For example, 6
            // today and 3 yesterday give 9.
            assertTrue(arrivals[0] + arrivals[1] in 7..10)
        } finally {
            // Restores the zone even when an assertion fails, so later tests do not run in
            // GMT+07:00.
            TimeZone.setDefault(zone)
        }
    }
}
