package com.dorlalio.stores.module.print

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.print.activity.PrintCloudAddActivity
import com.dorlalio.stores.module.print.activity.PrintSetActivity
import com.dorlalio.stores.module.print.adapter.PrintCloudAdapter
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.module.print.utils.PrintUtils
import com.dorlalio.stores.module.print.view.DeviceItemView
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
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
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

/** Printing: a Bluetooth printer connected from the settings, an order printed on it, no printer, cloud printers. */
@RunWith(RobolectricTestRunner::class)
class PrintJobsTest {

    private val mac = "00:11:22:33:44:55"
    private var result: Boolean? = null
    private val listener = object : OnPrintResultListener {
        override fun end(isSuccess: Boolean) { result = isSuccess }
    }

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // the service keeps the first test's adapter; the socket checks the current default one
        shadowOf(BluetoothConnectService.mBluetoothAdapter).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BluetoothConnectService.connectThread = null
        DorlaLioPrintUtils.postBlueConnectAddress("")
        MainActivity.havePrinting = false
    }

    private fun printer(): BluetoothDevice = BluetoothConnectService.getDevByMac(mac).also {
        shadowOf(it).setName("Printer")
        shadowOf(BluetoothConnectService.mBluetoothAdapter).setBondedDevices(setOf(it))
    }

    @Test
    fun pairedPrinterTappedIsConnectedAndKept() {
        printer()
        DorlaLioUtils.saveBluePrintStatus(true)
        val activity = Robolectric.buildActivity(PrintSetActivity::class.java).setup().get()
        val recycler = activity.viewBinding!!.bluetoothItem.getRecycler()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 1920)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<DeviceItemView>(R.id.deviceItemView)
        assertEquals("Printer", row.bind.tvName.text.toString())
        row.bind.tvStatus.performClick()
        assertTrue(Screens.await { DorlaLioPrintUtils.getBlueConnectAddress() == mac })
        assertTrue(BluetoothConnectService.isBluePrintStatus())
    }

    @Test
    fun orderPrintedReachesTheBluetoothPrinter() {
        BluetoothConnectService.connect(printer())
        val sink = PipedInputStream(1 shl 20)
        shadowOf(BluetoothConnectService.connectThread!!.mSocket!!).setOutputStream(PipedOutputStream(sink))
        assertTrue(Screens.await { BluetoothConnectService.isBluePrintStatus() })
        DorlaLioPrintUtils.postBlueConnectAddress(mac)
        val order = Gson().fromJson("""{"order_no":"202612160001","store_name":"Store","currency_code":"USD","total_pay_price":15.5,
            "bags":[{"amount":12.5,"final_amount":12.5,"products":[{"title":"Fried rice","quantity":2,"total_amount":12.5}]}]}""",
            OrderBean::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrintUtils.print(activity, order, listener)
        assertTrue(Screens.await { result != null })
        assertTrue(result!!)
        val gbk = Charset.forName("GBK")
        val text = String(ByteArray(sink.available()).also { sink.read(it) }, gbk)
        fun printed(s: String) = String(s.toByteArray(gbk), gbk)
        assertTrue(text, text.contains("202612160001"))
        assertTrue(text, text.contains("Fried rice x2"))
        assertTrue(order.formatPriceValue(12.5)!!.contains("12.5"))
        assertTrue(text, text.contains(printed(order.formatPriceValue(12.5)!!)))
        assertTrue(text, text.contains(printed(order.formatPriceValue(15.5)!!)))
    }

    @Test
    fun printWithNoPrinterConnectedAsksToSetOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrintUtils.print(activity, OrderBean(), listener)
        assertEquals(false, result)
        assertFalse(MainActivity.havePrinting)
        val dialog = PrintUtils.dialog!!
        assertTrue(dialog.isShowing)
        assertTrue(Screens.text(dialog.window!!.decorView).contains(activity.getString(R.string.dialog_print_no_set)))
    }

    @Test
    fun cloudPrinterAddedEditedAndDeleted() {
        BackendStandIn.ensureStarted()
        BackendStandIn.reset()
        val c = URL("https://api.shop-user.example/1.0/user/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"mobile":"12345678","password":"123456","area_code":"855"}""".toByteArray()) }
        val token = Regex("\"token\":\"(\\w+)\"").find(c.inputStream.bufferedReader().readText())!!.groupValues[1]
        EGetSSPUtils.put("login", """{"token":"$token"}""")

        val add = Robolectric.buildActivity(PrintCloudAddActivity::class.java).setup().get()
        add.viewBinding!!.editName.setText("Bar")
        add.viewBinding!!.editTerminalID.setText("PR200002")
        add.viewBinding!!.editTerminalKey.setText("k2")
        add.viewBinding!!.tvSubmit.performClick()
        assertTrue(Screens.await { add.isFinishing })

        val set = Robolectric.buildActivity(PrintSetActivity::class.java).setup().get()
        val listed = set.viewBinding!!.cloudPrintItem.getRecycler().adapter as PrintCloudAdapter
        fun await(condition: (List<CloudPrinter>) -> Boolean): Boolean {
            set.presenter.getPrinterList()
            return Screens.await { condition(listed.data) }
        }
        assertTrue(await { l -> l.any { it.machine_code == "PR200002" && it.title == "Bar" } })
        val added = listed.data.first { it.machine_code == "PR200002" }

        val intent = Intent(set, PrintCloudAddActivity::class.java).putExtra("type", PrintCloudAddActivity.type_edit).putExtra("data", added)
        val edit = Robolectric.buildActivity(PrintCloudAddActivity::class.java, intent).setup().get()
        edit.viewBinding!!.editName.setText("Bar 2")
        edit.viewBinding!!.ivAdd.performClick()
        edit.viewBinding!!.tvSubmit.performClick()
        assertTrue(Screens.await { edit.isFinishing })
        assertTrue(await { l -> l.any { it.id == added.id && it.title == "Bar 2" && it.num == 2 && it.status == 1 } })

        var deleted = false
        set.presenter.deletePrinter(added) { deleted = true }
        assertTrue(Screens.await { deleted })
        assertTrue(await { l -> l.none { it.id == added.id } })
    }
}
