package com.dorlalio.stores.module.order

import androidx.viewbinding.ViewBinding
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderWrapBean
import com.dorlalio.stores.module.order.dialog.GiveUpOrderDialog
import com.dorlalio.stores.module.order.refund.RefundContract
import com.dorlalio.stores.module.order.refund.RefundPresenter
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The order jobs through OrderCommonPresenter / RefundPresenter against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /** The presenters' view: a screen on the program's own base, recording each callback. */
    class Host : DorlaLioActivity<OrderCommonPresenter, ViewBinding>(), OrderCommonContract.OrderCommonBaseView, RefundContract.View {
        val results = ArrayList<Pair<Int, Any?>>()
        override fun createPresenter() = OrderCommonPresenter(this)
        override fun createViewBinding(): ViewBinding? = null
        override fun initData() {}
        override fun resultCallBack(what: Int, extra: Any?, result: Any?) { results.add(what to (result ?: extra)) }
    }

    private lateinit var view: Host
    private lateinit var presenter: OrderCommonPresenter
    private val results get() = view.results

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
        EGetSSPUtils.put("review_status", "1")
        view = Robolectric.buildActivity(Host::class.java).setup().get()
        presenter = view.getPresenter()
    }

    private fun list(from: Int, path: String, vararg extra: Pair<String, String>): List<String> {
        results.clear()
        presenter.requestOrderList(from, hashMapOf("path" to path, "last_id" to "0", *extra))
        assertTrue(Screens.await { results.any { it.first == 1 } })
        return (results.first { it.first == 1 }.second as OrderWrapBean).list!!.map { it.order_no!! }
    }

    private fun waiting() = list(OrderCommonListFragment.FROM_WAIT_RECEIVE, "1.1/order/order/list/waiting")
    private fun cooking() = list(OrderCommonListFragment.FROM_COOKING, "1.1/order/order/list/pickwaiting")

    private fun detail(orderNo: String): OrderBean {
        var order: OrderBean? = null
        presenter.requestOrderDetail(orderNo, false) { code, bean -> if (code == 0) order = bean }
        assertTrue(Screens.await { order != null })
        return order!!
    }

    private fun awaitRefresh() = assertTrue(Screens.await { results.any { it.first == 99 } })

    @Test
    fun listsShowTheSeededOrdersByState() {
        assertEquals(setOf("202612160001", "202612160002", "202612160009"), waiting().toSet())
        assertEquals(listOf("202612160003"), cooking())
        assertEquals(listOf("202612160004"), list(OrderCommonListFragment.FROM_TO_STORE_ORDER, "1.1/order/order/list/deliveryself"))
    }

    @Test
    fun acceptingMovesAnOrderFromWaitingToCooking() {
        presenter.receiveOrder(detail("202612160001"))
        awaitRefresh()
        assertFalse(waiting().contains("202612160001"))
        assertTrue(cooking().contains("202612160001"))
    }

    @Test
    fun refusingNeedsAReason() {
        presenter.giveUpOrder(detail("202612160009"))
        assertTrue(Screens.await { ShadowDialog.getLatestDialog() is GiveUpOrderDialog })
        val dialog = ShadowDialog.getLatestDialog() as GiveUpOrderDialog
        dialog.viewBinding.commonConfirmBtn.commonConfirmConfirm.performClick()
        Screens.await({ false }, 500)
        assertTrue(waiting().contains("202612160009"))

        presenter.giveUpOrder(detail("202612160009"))
        assertTrue(Screens.await { ShadowDialog.getLatestDialog().let { it is GiveUpOrderDialog && it !== dialog } })
        val second = ShadowDialog.getLatestDialog() as GiveUpOrderDialog
        val reasons = second.viewBinding.giveUpOrderReasonRv
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 1000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        second.viewBinding.commonConfirmBtn.commonConfirmConfirm.performClick()
        awaitRefresh()
        assertFalse(waiting().contains("202612160009"))
        assertTrue(list(OrderCommonListFragment.FROM_CANCEL, "1.0/order/order/list/cancel").contains("202612160009"))
    }

    @Test
    fun mealReadyUploadsItsPhoto() {
        val order = detail("202612160003")
        presenter.readyOrder(order)
        assertEquals(1001, results.last().first)
        presenter.readyOrder2(order, "https://img.shop.example/o/ready.jpg")
        awaitRefresh()
        val ready = detail("202612160003")
        assertEquals(256, ready.status)
        assertEquals("https://img.shop.example/o/ready.jpg", ready.store_ready_image)
    }

    @Test
    fun verificationByCodeFindsTheOrderAndRefusesAWrongCode() {
        val order = detail("202612160004")
        var verified = 0
        presenter.verificationOrder2(order.order_no!!, "0000") { verified++ }
        Screens.await({ false }, 1000)
        assertEquals(0, verified)
        presenter.verificationOrder2(order.order_no!!, "5531") { verified++ }
        assertTrue(Screens.await { verified == 1 })
        assertEquals(8, detail("202612160004").status)
    }

    @Test
    fun refundsAreAgreedOrRefused() {
        val refund = RefundPresenter(view)
        var done = 0
        val callback = object : CommonCallBack {
            override fun call(id: Int, content: String?, extra: Any?) { done++ }
        }
        refund.refuseRefund("202612160008", 71, "Already delivered", callback)
        assertTrue(Screens.await { done == 1 })
        assertEquals(8, detail("202612160008").status)

        BackendStandIn.reset()
        refund.agreeRefund(hashMapOf("order_no" to "202612160008"), callback)
        assertTrue(Screens.await { done == 2 })
        assertEquals(262144, detail("202612160008").status)
    }

    @Test
    fun historyFiltersByDate() {
        val day = 86400L
        val now = System.currentTimeMillis() / 1000
        fun completed(from: Long, to: Long) = list(OrderCommonListFragment.FROM_DATE_FILTER_COMPLETE,
            "1.0/order/order/list/complete", "date_start" to from.toString(), "date_end" to to.toString())
        // the completed order of the seed came in a day and an hour before the newest
        assertEquals(listOf("202612160006"), completed(now - 2 * day, now - day))
        assertTrue(completed(now - day, now).isEmpty())
        var count = -1
        presenter.getCompleteOrderCount(hashMapOf("date_start" to (now - 2 * day).toString(), "date_end" to now.toString())) { count = it }
        assertTrue(Screens.await { count == 1 })
    }

    @Test
    fun searchFindsByKeyword() {
        assertEquals(listOf("202612160004"),
            list(OrderCommonListFragment.FROM_SEARCH, "1.0/order/order", "keyword" to "160004"))
        assertNotNull(detail("202612160004").order_no)
    }
}
