/*
 * Runs each order job end to end through the app's screens and dialogs against BackendStandIn. It
 * checks both what the screens show and what the server then holds. Every test logs in, stores
 * review_status, grants camera and storage permissions and builds a MainActivity. The helpers then
 * reach the order tab's pages and refresh a page until its order numbers meet a condition. They
 * also find views by their visible text, tap a row's button, wait for a dialog or a started
 * screen, and read an order's detail through the tab's presenter.
 */
package com.dorlalio.stores.module.order

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.FragmentOrderManagerBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.mine.dialog.CurrencySetDialog
import com.dorlalio.stores.module.order.advance.AdvanceOrderActivity
import com.dorlalio.stores.module.order.detail.OrderDetailActivity
import com.dorlalio.stores.module.order.adapter.CommonOrderAdapter
import com.dorlalio.stores.module.order.dialog.GiveUpOrderDialog
import com.dorlalio.stores.module.order.dialog.RefuseRefundOrderDialog
import com.dorlalio.stores.module.order.dialog.VerificationOrderDialog
import com.dorlalio.stores.module.order.list.HistoryOrderActivity
import com.dorlalio.stores.module.order.manager.OrderManagerFragment
import com.dorlalio.stores.module.order.refund.RefundApplyActivity
import com.dorlalio.stores.module.order.refund.RefundDetailActivity
import com.dorlalio.stores.module.order.reply.ReplyUrgeOrderActivity
import com.dorlalio.stores.module.order.search.OrderSearchActivity
import com.dorlalio.stores.module.order.verification.VerificationOrderActivity
import com.dorlalio.stores.module.order.view.OrderPayInfoView
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.widget.CommonKeyValueView
import com.google.gson.Gson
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
import java.net.URL
import java.util.Calendar

/** The order jobs from the order tab of the main screen (and the store tab's history) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * Built anew in setUp; every helper reads its fragments and its queue of started activities.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Screens.logIn()
        // Stored before MainActivity is built, so the value is already in place when the screen
        // starts.
        EGetSSPUtils.put("review_status", "1")
        // Granted up front so that permission checks during the tests pass without a system
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Looked up on each use rather than kept, so it always reads the fragment of the current main
     * screen.
     */
    private val orderTab get() = main.supportFragmentManager.findFragmentByTag("0") as OrderManagerFragment

    /** The order tab's pages: 0 waiting, 1 cooking, 2 delivering, 3 to the store, 4 urged, 5 refunds. */
    private fun page(i: Int) = orderTab.fragmentList[i] as OrderCommonListFragment

    /**
     * viewBinding!! throws if the page's view has not been created yet.
     */
    private fun rows(list: OrderCommonListFragment) = list.viewBinding!!.commonOrderListContent

    /**
     * Order numbers in adapter order; entries may be null, matching the List<String?> that the
     * conditions receive.
     */
    private fun orders(list: OrderCommonListFragment) = (rows(list).adapter as CommonOrderAdapter).data.map { it.order_no }

    /** Refreshes the list (as selecting its page does) until its orders meet the condition. */
    private fun shows(list: OrderCommonListFragment, condition: (List<String?>) -> Boolean) =
        Screens.await { list.onPageSelected(); condition(orders(list)) }

    /**
     * Searches depth first and returns the first TextView, in child order, whose whole text equals
     * the string, or null. Partial matches do not count.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The order's row, laid out. */
    private fun row(list: OrderCommonListFragment, orderNo: String): View {
        val rv: RecyclerView = rows(list)
        // Measured 1080 px wide with unbounded height, so the rows are not cut off at a screen
        // height and the order's holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // indexOf gives -1 for an order that is not listed; then no holder is found and !! throws.
        return rv.findViewHolderForAdapterPosition(orders(list).indexOf(orderNo))!!.itemView
    }

    /** Taps the button of the order's row that reads the text, on the list's page (as a user does, one tap at a time). */
    private fun tap(list: OrderCommonListFragment, orderNo: String, text: Int) {
        // The order must be on the page before the pager switches to that page.
        assertTrue(shows(list) { orderNo in it })
        (orderTab.viewBinding as FragmentOrderManagerBinding).orderListVpContent.setCurrentItem(orderTab.fragmentList.indexOf(list), false)
        // The index is taken after the refresh, and scrolling to it makes sure its holder exists.
        val at = orders(list).indexOf(orderNo)
        rows(list).scrollToPosition(at)
        // The condition never holds, so this only waits out the full 600 limit.
        Screens.await({ false }, 600) // the list's last replies bound (a rebind renews its buttons); one tap at a time
        // The holder is fetched again after the wait because a rebind may replace its views; the
        // button is found by the text of the string resource.
        Screens.tap(find(rows(list).findViewHolderForAdapterPosition(at)!!.itemView, main.getString(text))!!)
    }

    private inline fun <reified T> dialog(): T {
        // reified T lets the is-check see the class at run time; the latest dialog must be of that
        // class and also showing.
        assertTrue(Screens.await { ShadowDialog.getLatestDialog().let { it is T && it.isShowing } })
        return ShadowDialog.getLatestDialog() as T
    }

    /** The screen of the class that the main screen (its lists or dialogs) started, started in turn. */
    private inline fun <reified T : Activity> opened(): T {
        var intent: Intent? = null
        // generateSequence pops started intents until the queue is empty, dropping those of other
        // classes, and stops at the first for T. The intent is kept for its extras. Popped intents
        // are gone, so a later call cannot see them.
        assertTrue(Screens.await { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }?.also { intent = it } != null })
        // Robolectric builds the screen itself; the started intent supplies only the class match
        // and the extras.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun detail(orderNo: String): OrderBean {
        var order: OrderBean? = null
        // Only reply code 0 stores the bean, so an error reply leaves order null and the await
        // fails.
        orderTab.orderCommonPresenter.requestOrderDetail(orderNo, false) { code, bean -> if (code == 0) order = bean }
        assertTrue(Screens.await { order != null })
        return order!!
    }

    @Test
    fun listsShowTheSeededOrdersByState() {
        // Page 0 is compared as a set, so its row order does not matter; page 5 only has to
        // contain its order.
        assertTrue(shows(page(0)) { it.toSet() == setOf("202612160001", "202612160002", "202612160009") })
        assertTrue(shows(page(1)) { it == listOf("202612160003") })
        assertTrue(shows(page(3)) { it == listOf("202612160004") })
        assertTrue(shows(page(5)) { "202612160008" in it })
    }

    @Test
    fun acceptingMovesAnOrderFromWaitingToCooking() {
        tap(page(0), "202612160001", R.string.receive_order)
        // Accepting is checked from both sides: the order leaves the waiting page and appears on
        // the cooking page.
        assertTrue(shows(page(0)) { "202612160001" !in it })
        assertTrue(shows(page(1)) { "202612160001" in it })
    }

    @Test
    fun refusingNeedsAReason() {
        tap(page(0), "202612160009", R.string.give_up_order)
        val first = dialog<GiveUpOrderDialog>()
        // Confirmed with no reason picked: after the 1000 wait the order must still be waiting.
        first.viewBinding.commonConfirmBtn.commonConfirmConfirm.performClick()
        Screens.await({ false }, 1000)
        assertTrue(shows(page(0)) { "202612160009" in it })

        tap(page(0), "202612160009", R.string.give_up_order)
        // The second tap must open a new dialog instance, not find the first one again.
        assertTrue(Screens.await { ShadowDialog.getLatestDialog().let { it is GiveUpOrderDialog && it !== first } })
        val second = ShadowDialog.getLatestDialog() as GiveUpOrderDialog
        val reasons = second.viewBinding.giveUpOrderReasonRv
        // measure(0, 0) passes UNSPECIFIED specs; the 1000-square layout gives the first reason a
        // holder to click.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 1000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        second.viewBinding.commonConfirmBtn.commonConfirmConfirm.performClick()
        assertTrue(shows(page(0)) { "202612160009" !in it })
        val cancelled = detail("202612160009")
        assertTrue(cancelled.isCancel)
        assertEquals(main.getString(R.string.cancle_type_shop) + "(Too busy)", cancelled.formatCancelReason()) // the reason chosen, once
    }

    @Test
    fun mealReadyUploadsItsPhoto() {
        tap(page(1), "202612160003", R.string.have_meal_order)
        Screens.pickPhoto(main) { dialog<CommonConfirmDialog>().getCommonConfirmBtn().performClick() }
        // Polled because the status changes only after the upload's request completes.
        assertTrue(Screens.await { detail("202612160003").status == 256 })
        // The stored image URL is read back and must return some bytes.
        assertTrue(URL(detail("202612160003").store_ready_image).readBytes().isNotEmpty())
    }

    @Test
    fun verificationByCodeFindsTheOrderAndRefusesAWrongCode() {
        // Each call enters the code and confirms; the verification screen must open and show the
        // seeded customer for either code, and the outcome shows only after its own confirm tap.
        fun verify(code: String): VerificationOrderActivity {
            tap(page(3), "202612160004", R.string.verification)
            val dialog = dialog<VerificationOrderDialog>()
            dialog.viewBinding.verificationOrderPassword.setText(code)
            dialog.viewBinding.commonConfirmBtn.commonConfirmConfirm.performClick()
            val screen = opened<VerificationOrderActivity>()
            assertTrue(Screens.text(screen.window.decorView).contains("Sokha"))
            screen.get().tvConfirm.performClick()
            return screen
        }
        val wrong = verify("0000")
        // A fixed wait, because success would be seen only as the screen closing.
        Screens.await({ false }, 1000)
        assertFalse(wrong.isFinishing)
        assertTrue(shows(page(3)) { "202612160004" in it })
        val right = verify("5531")
        assertTrue(Screens.await { right.isFinishing })
        assertTrue(shows(page(3)) { "202612160004" !in it })
        assertEquals(8, detail("202612160004").status)
    }

    @Test
    fun refundsAreAgreedOrRefused() {
        // Opens the refund screen from page 5 and waits until tvRefuse has a click listener, and
        // only then reads the amount.
        fun refund(): RefundDetailActivity {
            tap(page(5), "202612160008", R.string.deal_refund)
            val screen = opened<RefundDetailActivity>()
            assertTrue(Screens.await { screen.get().tvRefuse.hasOnClickListeners() })
            // the refund the customer asked for, in full: what the order was paid
            assertEquals(main.getString(R.string.refund_full) + ", $5.70", screen.get().tvRefundAmount.text.toString())
            assertTrue(Screens.text(screen.get().recyclerViewProducts).contains(main.getString(R.string.bag_title_info, "1"))) // the first bag, as its serial numbers it
            return screen
        }
        // the row's refund block: what the customer gave as the reason
        assertTrue(shows(page(5)) { "202612160008" in it })
        assertEquals("Cold food", row(page(5), "202612160008").findViewById<TextView>(R.id.orderItemRefundReasonValue).text.toString())
        /** Refuses with the reason of the name, writing the text (where one is given) once the dialog asked for it. */
        fun refuse(reason: String, written: String? = null) {
            // Each run opens a fresh refund screen; the reset at the end lets the next run and the
            // agree case find the order on page 5 again.
            val refused = refund()
            Screens.tap(refused.get().tvRefuse)
            val reasons = dialog<RefuseRefundOrderDialog>()
            Screens.tap(find(reasons.viewBinding.tagsView, reason)!!)
            // With a written reason, the first confirm must leave the dialog open, and only the
            // confirm after the text is entered goes through.
            if (written != null) {
                Screens.tap(reasons.viewBinding.commonConfirmBtn.commonConfirmConfirm)
                assertTrue(reasons.isShowing) // the store's own reason, not yet written
                Screens.tap(reasons.viewBinding.refuseRefundReasonInputTxt)
                reasons.viewBinding.refuseRefundReasonInputTxt.setText(written)
            }
            Screens.tap(reasons.viewBinding.commonConfirmBtn.commonConfirmConfirm)
            assertTrue(Screens.await { refused.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(refused).resultCode)
            assertEquals(8, detail("202612160008").status)
            // the refund's own steps, from the order's detail: the customer's ask, then the store's refusal with its reason
            val order = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", "202612160008")).setup().get()
            // The detail is loaded by a request, so the refund link is awaited before it is
            // tapped.
            assertTrue(Screens.await { find(order.window.decorView, main.getString(R.string.refund_detail_2)) != null })
            Screens.tap(find(order.window.decorView, main.getString(R.string.refund_detail_2))!!)
            val fee = order.findViewById<CommonKeyValueView>(R.id.orderDetailBoxFee) // Packing fee, its amount beside it
            assertTrue(fee.getValueView().left >= fee.getKeyView().right && fee.getValueView().top == fee.getKeyView().top)
            val steps = Screens.next(order) as RefundDetailActivity
            val asked = main.getString(R.string.refund_progress_apply_user)
            // The refusal line is formatted with the written text when one is given, and with the
            // tag's name otherwise. "Already delivered" appears as itself; "Other reason" appears
            // as its written text.
            val refusal = main.getString(R.string.refund_progress_refuse_shop, written ?: reason)
            // The shop's refusal must come after the customer's request in the steps' text.
            assertTrue(Screens.await { Screens.text(steps.window.decorView).let { it.contains(asked) && it.indexOf(refusal) > it.indexOf(asked) } })
            BackendStandIn.reset()
        }
        // Refused twice, once with a listed reason and once with the reason that needs written
        // text.
        refuse("Already delivered")
        refuse("Other reason", "The customer ate half of it")

        // After both resets the same order is agreed, through the confirm dialog.
        val agreed = refund()
        Screens.tap(agreed.get().tvAgree)
        dialog<CommonConfirmDialog>().getCommonConfirmBtn().performClick()
        assertTrue(Screens.await { agreed.isFinishing })
        assertEquals(262144, detail("202612160008").status)
    }

    @Test
    fun theStoreRefundsAnOrderWithItsOwnReason() {
        // Opened directly from an Intent that carries the order number under "id", not through the
        // order tab.
        val order = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", "202612160003")).setup().get()
        assertTrue(Screens.await { find(order.window.decorView, main.getString(R.string.init_refund)) != null })
        Screens.tap(find(order.window.decorView, main.getString(R.string.init_refund))!!)
        val refund = Screens.next(order, RefundApplyActivity::class.java)
        val reasons = refund.get().recyclerViewReason
        fun reason(i: Int) = reasons.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tvContent)
        // reason(1) being bound means at least two reasons have loaded.
        assertTrue(Screens.await { reason(1) != null })
        Screens.tap(refund.findViewById(R.id.ivCheck)) // the product, beside its picture
        // the products take the height of their rows, and no fixed text says both a full and a partial refund
        val products = refund.get().recyclerViewProducts
        assertEquals(products.height, products.getChildAt(products.childCount - 1).bottom)
        assertFalse(Screens.text(refund.window.decorView).let { it.contains(main.getString(R.string.refund_full)) && it.contains(main.getString(R.string.refund_rebates)) })
        // The last reason is picked: with five reasons, itemCount - 1 gives index 4.
        val other = reasons.adapter!!.itemCount - 1
        Screens.tap(reason(other)!!)
        // the reason picked shows its mark, the others theirs unpicked
        assertTrue(Screens.await { reason(other)?.isSelected == true })
        // The end drawables' constant states differ between the picked reason and the first,
        // unpicked one.
        assertTrue(reason(other)!!.compoundDrawablesRelative[2].current.constantState != reason(0)!!.compoundDrawablesRelative[2].current.constantState)
        Screens.tap(refund.get().etReason)
        refund.get().etReason.setText("Spilled in the bag")
        Screens.tap(refund.get().tvCommit)
        assertTrue(Screens.await { refund.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(refund).resultCode)
        // The detail must then report refund_status 2.
        assertEquals(2, detail("202612160003").refund_status)
    }

    @Test
    fun anUrgeIsAnsweredWithAReply() {
        tap(page(4), "202612160003", R.string.reply_urge)
        val reply = opened<ReplyUrgeOrderActivity>()
        // The first submit, with the reply still empty, must not close the screen; only the submit
        // after the text is entered does.
        Screens.tap(reply.get().replyUrgeSubmit)
        Screens.await({ false }, 1000)
        assertFalse(reply.isFinishing)
        reply.get().replyUrgeInputTxt.setText("On its way in five minutes")
        Screens.tap(reply.get().replyUrgeSubmit)
        assertTrue(Screens.await { reply.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reply).resultCode)
        assertTrue(detail("202612160003").urgeReplied())
    }

    @Test
    fun historyFromTheStoreTabFiltersByDate() {
        main.get().mainTabStoreManagerView.performClick()
        Screens.tap(main.supportFragmentManager.findFragmentByTag("2")!!.requireView().findViewById(R.id.clOrder))
        val history = opened<HistoryOrderActivity>()
        // Looks for the completed label followed by "(1)"; before a date is picked this text must
        // be absent.
        val completedCount = { find(history.window.decorView, main.getString(R.string.completed) + "(1)") != null }
        Screens.await({ false }, 1000)
        assertFalse(completedCount())

        // create_time is in seconds, so times 1000 gives the milliseconds the Calendar takes; !!
        // fails if it is missing.
        val done = Calendar.getInstance().apply { timeInMillis = detail("202612160006").create_time!! * 1000 }
        history.findViewById<View>(R.id.tvDate).performClick()
        val picker = dialog<DatePickerDialog>()
        // The month is passed as Calendar gives it, zero-based, which is also what
        // DatePickerDialog takes.
        picker.updateDate(done.get(Calendar.YEAR), done.get(Calendar.MONTH), done.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Screens.await { completedCount() })
        // The completed list is found among the child fragments by its title string.
        val completed = history.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<OrderCommonListFragment>().first { it.customTitleStr == main.getString(R.string.completed) }
        assertTrue(shows(completed) { it == listOf("202612160006") })
    }

    @Test
    fun searchFindsByKeyword() {
        Screens.tap(orderTab.view!!.findViewById(R.id.tvSearch))
        val search = opened<OrderSearchActivity>()
        val input = search.findViewById<EditText>(R.id.commonSearchInput)
        val list = search.supportFragmentManager.fragments[0] as OrderCommonListFragment
        fun search(keyword: String) {
            Screens.tap(input) // the box stays where it can be tapped, above the results
            input.setText(keyword)
            // IME_ACTION_SEARCH acts as the keyboard's search key.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // A broad keyword must match more than one order; then part of an order number must match
        // exactly one.
        search("Phnom")
        assertTrue(Screens.await { orders(list).size > 1 })
        search("160004")
        assertTrue(Screens.await { orders(list) == listOf("202612160004") })
    }

    @Test
    fun reservedOrdersShowOnTheDayTheyAreExpected() {
        orderTab.view!!.findViewById<View>(R.id.ivAdvance).performClick()
        val advance = opened<AdvanceOrderActivity>()
        // Today's midnight in local time, the base for counting days.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Whole days from today's midnight pick the page: an expected time 30 hours after midnight
        // gives 108,000,000 / 86,400,000 = 1, the second page.
        val day = ((detail("202612160009").expected_time!! * 1000 - today.timeInMillis) / 86_400_000).toInt()
        assertTrue(shows(advance.fragmentList[day] as OrderCommonListFragment) { it == listOf("202612160009") })
        // a day with no order (the one shown first, or the next) says so
        val empty = advance.fragmentList[if (day == 0) 1 else 0] as OrderCommonListFragment
        advance.get().orderListVpContent.setCurrentItem(advance.fragmentList.indexOf(empty), false)
        // The empty page must show the no-order text, and getGlobalVisibleRect must report that
        // text as visible on screen.
        assertTrue(shows(empty) { it.isEmpty() } && Screens.await { find(rows(empty), main.getString(R.string.no_order))?.getGlobalVisibleRect(Rect()) == true })
    }

    @Test
    fun theStoresOwnDeliveryIsMarkedDelivered() {
        tap(page(2), "202612160010", R.string.confirm_deliveried)
        // Polled until the detail reports status 65536, then the order must leave the delivering
        // page.
        assertTrue(Screens.await { detail("202612160010").status == 65536 })
        assertTrue(shows(page(2)) { "202612160010" !in it })
    }

    @Test
    fun anotherDisplayCurrencyConvertsTheAmounts() {
        main.get().mainTabMineView.performClick()
        val row = (main.supportFragmentManager.findFragmentByTag("4") as MineFragment).requireView().findViewById<View>(R.id.currencySet)
        assertTrue(Screens.await { row.hasOnClickListeners() })
        row.performClick()
        val currencies = dialog<CurrencySetDialog>().findViewById<RecyclerView>(R.id.recyclerView)
        // Laid out at 1080 by 1920 so the currency rows exist and can be found by their text.
        currencies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        currencies.layout(0, 0, 1080, 1920)
        (0 until currencies.childCount).map { currencies.getChildAt(it) }.first { find(it, "Riel(៛)") != null }.performClick()
        // 5.70 paid, at the seeded rate of 4100 riels a dollar; the store's own currency stays the dollar
        assertTrue(shows(page(0)) { "202612160001" in it && Screens.text(row(page(0), "202612160001")).contains("23370.00៛") })
        // 5.70 × 4100 = 23370.00 gives the converted amount checked above. The store settings are
        // fetched directly to show that the display choice left the store's currency unchanged.
        val store = URL("https://api.storeapp.example/1.0/store/store").openConnection().apply { setRequestProperty("x-token", DorlaLioUtils.getToken()) }
        assertTrue(store.getInputStream().bufferedReader().readText().contains("\"currency_code\":\"USD\""))
    }

    @Test
    fun anUnpaidCashOrderSaysTheCustomerPaysOnDeliveryBesideItsAmount() {
        // Built from JSON alone, with no server: pay_type 98 and a total of 5.7 in USD.
        val order = Gson().fromJson("{\"pay_type\": 98, \"total_pay_price\": 5.7, \"currency_code\": \"USD\"}", OrderBean::class.java)
        // update is called with 0 and null; the text must hold the customer-pays label and the
        // total exactly as the bean formats it.
        val text = Screens.text(OrderPayInfoView(main).apply { update(order, 0, null) })
        assertTrue(text, text.contains(main.getString(R.string.customer_need_pay)) && text.contains(order.formatTotalPrice()!!))
    }

    @Test
    fun aSharedCartsBagShowsWhatItsDiscountSaved() {
        // One bag with one product: 4.5 − 4.0 = 0.5 saved; the 1e-9 delta absorbs floating-point
        // rounding.
        val order = Gson().fromJson("{\"is_cartpool\": 1, \"bags\": [{\"products\": [{\"id\": \"101\", \"uuid\": \"u1\", \"quantity\": 1, \"total_price\": 4.5, \"total_final_price\": 4.0}]}]}", OrderBean::class.java)
        assertEquals(0.5, order.bagList()!![0].discount_save_amount, 1e-9) // price less final price
    }
}
