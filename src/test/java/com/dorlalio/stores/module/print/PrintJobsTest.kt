/*
 * Drives the app's printing through its own screens under Robolectric: connecting a bonded
 * Bluetooth printer from the Mine tab's print settings, printing an order from its detail screen
 * to that printer or to the cloud printers, printing a pushed new order while orders are taken
 * automatically, the prompt shown when no printer is set, and adding, editing and deleting a cloud
 * printer. setUp resets the static and stored print state the print code shares across tests, so
 * each test starts with no connection, no kept address, cloud printing off and nothing printing.
 * connectedPrinter pipes the shadow socket's output into a buffer, and printed decodes that buffer
 * as GBK only once MainActivity.havePrinting has dropped back to false. Asynchronous results are
 * awaited through Screens.await rather than fixed delays, apart from the pause before each print
 * tap.
 */
package com.dorlalio.stores.module.print

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.MineFragment
import com.dorlalio.stores.module.mine.personal.PersonalModel
import com.dorlalio.stores.module.order.detail.OrderDetailActivity
import com.dorlalio.stores.module.print.activity.PrintCloudAddActivity
import com.dorlalio.stores.module.print.activity.PrintSetActivity
import com.dorlalio.stores.module.print.adapter.PrintCloudAdapter
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.module.print.utils.PrintManager
import com.dorlalio.stores.module.print.utils.PrintUtils
import com.dorlalio.stores.module.print.view.DeviceItemView
import com.dorlalio.stores.standin.BackendStandIn
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

/** Printing from the app's screens: a Bluetooth printer connected from the settings, an order printed from its detail (on that printer or the cloud ones) or on a new order's push, no printer, cloud printers. */
@RunWith(RobolectricTestRunner::class)
class PrintJobsTest {

    /**
     * The address handed to getDevByMac; connectedPrinter keeps it as the print address, and the
     * first test expects the settings tap to keep it too.
     */
    private val mac = "00:11:22:33:44:55"

    @Before
    fun setUp() {
        // Granted up front so that the Bluetooth calls the print code makes find the connect and
        // scan permissions that Android 12 and later demand.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // the service keeps the first test's adapter; the socket checks the current default one
        shadowOf(BluetoothConnectService.mBluetoothAdapter).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Drops whatever connection thread an earlier test left in this static field, so no test
        // starts out connected.
        BluetoothConnectService.connectThread = null
        // The kept address, the cloud switch and the printing flag persist across tests in storage
        // or static fields, so all three are reset here and each test sees only what it sets
        // itself.
        DorlaLioPrintUtils.postBlueConnectAddress("")
        DorlaLioUtils.saveCloudPrintStatus(false)
        MainActivity.havePrinting = false
        Screens.logIn()
        EGetSSPUtils.put("review_status", "1")
    }

    /**
     * Returns the device for mac, named "Printer" and set as the adapter's only bonded device; the
     * settings list therefore shows it as its single row at position 0.
     */
    private fun printer(): BluetoothDevice = BluetoothConnectService.getDevByMac(mac).also {
        shadowOf(it).setName("Printer")
        shadowOf(BluetoothConnectService.mBluetoothAdapter).setBondedDevices(setOf(it))
    }

    private fun laidOut(recycler: RecyclerView) = recycler.apply {
        // Measures to exactly 1080 wide and at most 1920 tall, then lays out, so the RecyclerView
        // binds its rows; without a layout pass findViewHolderForAdapterPosition finds no holder
        // and returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    /** The detail of a seeded order that is being cooked, once its print icon shows. */
    private fun detail(): OrderDetailActivity {
        // The seeded order whose number the receipt and the cloud print count are checked for in
        // the tests below.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("id", "202612160003")
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The icon is awaited because the detail loads its order asynchronously; tapping it before
        // it shows would do nothing.
        assertTrue(Screens.await { detail.findViewById<View>(R.id.commonNavigationRight).visibility == View.VISIBLE })
        return detail
    }

    /** Taps the detail's print icon (a tap apart from the last one, as the code drops quick repeats). */
    private fun print(detail: OrderDetailActivity) {
        // Every call sleeps, so even a test's first tap waits 600 ms.
        Thread.sleep(600)
        detail.findViewById<View>(R.id.commonNavigationRight).performClick()
    }

    @Test
    fun pairedPrinterTappedFromMineIsConnectedAndKept() {
        printer()
        // Stored before MainActivity is built, so every screen built after it reads Bluetooth
        // printing as on.
        DorlaLioUtils.saveBluePrintStatus(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.get().mainTabMineView.performClick()
        val printRow = (main.supportFragmentManager.findFragmentByTag("4") as MineFragment).viewBinding!!.bodyView.binding.printSet
        // The row gets its click listener only after the fragment has loaded, so it is awaited
        // before the tap.
        assertTrue(Screens.await { printRow.hasOnClickListeners() })
        Screens.tap(printRow)
        // Drains started activities, passing over any other screen, until the print settings;
        // first throws if the sequence ends, which happens when nextStartedActivity returns null.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == PrintSetActivity::class.java.name }
        // Robolectric records started intents without starting them, so the settings screen is
        // built from the captured intent.
        val activity = Robolectric.buildActivity(PrintSetActivity::class.java, intent).setup().get()
        val recycler = laidOut(activity.viewBinding!!.bluetoothItem.getRecycler())
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<DeviceItemView>(R.id.deviceItemView)
        assertEquals("Printer", row.bind.tvName.text.toString())
        // Tapping the row's status text is what connects; the awaits below then see the address
        // kept and the connection up.
        row.bind.tvStatus.performClick()
        assertTrue(Screens.await { DorlaLioPrintUtils.getBlueConnectAddress() == mac })
        assertTrue(BluetoothConnectService.isBluePrintStatus())
    }

    /** The printer connected and kept as the one orders print on; what it receives. */
    private fun connectedPrinter(): PipedInputStream {
        // Connects straight through the service, with no settings screen involved.
        BluetoothConnectService.connect(printer())
        // A pipe of 1 shl 20 = 1,048,576 bytes, so a whole receipt fits without the printing
        // thread blocking on a full pipe.
        val sink = PipedInputStream(1 shl 20)
        // Everything the print code writes to the socket lands in the pipe that sink reads.
        shadowOf(BluetoothConnectService.connectThread!!.mSocket!!).setOutputStream(PipedOutputStream(sink))
        // Waits for the connection before the address is kept, so the kept printer is an open one.
        assertTrue(Screens.await { BluetoothConnectService.isBluePrintStatus() })
        DorlaLioPrintUtils.postBlueConnectAddress(mac)
        return sink
    }

    /** The text of a whole receipt, once printing is over. */
    private fun printed(sink: PipedInputStream): String {
        // Both conditions are needed: bytes can arrive while printing is still going on, and
        // havePrinting is already false before anything has started.
        assertTrue(Screens.await { !MainActivity.havePrinting && sink.available() > 0 })
        // Reads all bytes available at once and decodes them with the charset the receipt is
        // checked in.
        return String(ByteArray(sink.available()).also { sink.read(it) }, Charset.forName("GBK"))
    }

    @Test
    fun orderPrintedFromItsDetailReachesTheBluetoothPrinter() {
        val sink = connectedPrinter()
        val detail = detail()
        print(detail)
        val gbk = Charset.forName("GBK")
        val text = printed(sink)
        // An order in USD used only to build the expected price strings.
        val order = OrderBean().apply { currency_code = "USD" }
        // Round-trips a string through GBK, so any character GBK cannot encode becomes the same
        // substitute on both sides of the comparison.
        fun printed(s: String) = String(s.toByteArray(gbk), gbk)
        assertTrue(text, text.contains("Order No.: 202612160003"))
        // The noodles line of the seeded order: name and quantity, two spaces, then 4.5 formatted
        // as a price.
        assertTrue(text, text.contains("Beef noodles x1  " + printed(order.formatPriceValue(4.5)!!)))
        // Checks that the formatted 5.7 keeps its digits, so the next check cannot pass on a price
        // string that lost them.
        assertTrue(order.formatPriceValue(5.7)!!.contains("5.7"))
        assertTrue(text, text.contains(printed(order.formatPriceValue(5.7)!!)))
    }

    @Test
    fun newOrderPushedWhileOrdersAreTakenAutomaticallyIsPrinted() {
        // blockingFirst waits for the request to finish, so automatic taking is on at the backend
        // before the main screen reads it.
        PersonalModel().patchAutomatic(1).blockingFirst() // as the Mine tab's auto-order switch does
        // The finally resets the backend and the local automatic flag even when an assertion
        // fails, so later tests start with automatic taking off.
        try {
            val sink = connectedPrinter()
            DorlaLioUtils.saveBluePrintStatus(true)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The main screen reads automatic taking asynchronously; the push is sent only after
            // it reads as on.
            assertTrue(Screens.await { DorlaLioUtils.getAutomatic() })
            val app = RuntimeEnvironment.getApplication()
            // A JPush message-received broadcast carrying a newOrder extra, delivered to the app's
            // push receiver as a real push would be.
            app.sendBroadcast(JPushInterface.eventIntent(app, JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, """{"type":"newOrder","orderno":"202612160001"}"""))
            val text = printed(sink)
            assertTrue(text, text.contains("202612160001"))
        } finally {
            BackendStandIn.reset()
            DorlaLioUtils.saveAutomatic(0)
        }
    }

    @Test
    fun orderOnAnIminPosWhosePrinterAddressIsNotKeptIsNotReportedPrinted() {
        // ShadowBuild sets the brand and model that the print code's device checks read.
        ShadowBuild.setBrand("iMin")
        ShadowBuild.setModel("M2-Max")
        // Cleared before and after, so no queued print state passes between this test and others.
        PrintManager.clearPrint()
        BluetoothConnectService.connect(printer()) // connected, its address not (yet) kept
        assertTrue(Screens.await { BluetoothConnectService.isBluePrintStatus() })
        val results = mutableListOf<Boolean>()
        // Calls print directly with an order that holds only its number; the listener records
        // every end result it gets.
        PrintUtils.print(detail(), OrderBean().apply { order_no = "202612160003" }, object : OnPrintResultListener {
            override fun end(isSuccess: Boolean) { results += isSuccess }
        })
        assertTrue(Screens.await { results.isNotEmpty() })
        // Exactly one result, and it is false: the connected printer is not reported as having
        // printed.
        assertEquals(listOf(false), results)
        PrintManager.clearPrint()
    }

    @Test
    fun orderPrintedWithCloudPrintingOnGoesToTheCloudPrinters() {
        // With cloud printing on, the detail's print tap goes to the cloud printers.
        DorlaLioUtils.saveCloudPrintStatus(true)
        print(detail())
        // Each poll opens a new connection with the app's token and reads the order until its
        // print_times reaches 1, one cloud print recorded.
        assertTrue(Screens.await {
            val c = URL("https://api.storeapp.example/1.0/order/order/202612160003").openConnection() as HttpURLConnection
            c.setRequestProperty("x-token", DorlaLioUtils.getToken())
            c.inputStream.bufferedReader().readText().contains("\"print_times\":1")
        })
    }

    @Test
    fun printWithNoPrinterConnectedAsksToSetOne() {
        // setUp left no printer kept and cloud printing off.
        val detail = detail()
        print(detail)
        // The prompt is held in a static field of PrintUtils, read here once it shows.
        assertTrue(Screens.await { PrintUtils.dialog?.isShowing == true })
        // Nothing started printing.
        assertFalse(MainActivity.havePrinting)
        assertTrue(Screens.text(PrintUtils.dialog!!.window!!.decorView).contains(detail.getString(R.string.dialog_print_no_set)))
    }

    @Test
    fun cloudPrinterAddedEditedAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.get().mainTabMineView.performClick()
        val printRow = (main.supportFragmentManager.findFragmentByTag("4") as MineFragment).viewBinding!!.bodyView.binding.printSet
        assertTrue(Screens.await { printRow.hasOnClickListeners() })
        // Counting drains every started intent, so Screens.next below sees only what the tap
        // starts.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what earlier screens started
        Screens.tap(printRow)
        val set = Screens.next(main) as PrintSetActivity
        // The adapter's data is what the checks below read to follow each change.
        val listed = set.viewBinding!!.cloudPrintItem.getRecycler().adapter as PrintCloudAdapter
        /** Opens the screen that the tap starts, lets the test fill it, and hands its result back to the settings. */
        fun edit(tap: View, fill: (PrintCloudAddActivity) -> Unit) {
            tap.performClick()
            // peek rather than next leaves the intent for Screens.next to build the screen from,
            // while keeping the request to answer later.
            val intent = shadowOf(set).peekNextStartedActivityForResult().intent
            val screen = Screens.next(set) as PrintCloudAddActivity
            fill(screen)
            // Waits for the form to finish after its submit or delete.
            assertTrue(Screens.await { screen.isFinishing })
            // The form's result code goes back to the settings with no data; the list's reload is
            // then awaited by the caller.
            shadowOf(set).receiveResult(intent, shadowOf(screen).resultCode, null)
        }
        edit(set.viewBinding!!.cloudPrintItem.bind.tvAdd) {
            assertFalse(it.viewBinding!!.tvSubmit.isEnabled) // the empty form
            it.viewBinding!!.editName.setText("Bar")
            it.viewBinding!!.editTerminalID.setText("PR200002")
            assertFalse(it.viewBinding!!.tvSubmit.isEnabled) // no key yet
            it.viewBinding!!.editTerminalKey.setText("k2")
            assertTrue(Screens.text(it.window.decorView).contains(it.getString(R.string.terminal_number) + "\nPR200002\n")) // the filled field's caption stands before it
            Screens.tap(it.viewBinding!!.tvSubmit)
        }
        // Waits until the reloaded list holds the new printer under its name.
        assertTrue(Screens.await { listed.data.any { it.machine_code == "PR200002" && it.title == "Bar" } })
        // Lays the list out afresh on each call and finds the row by machine code, since a reload
        // may move it.
        fun row() = laidOut(set.viewBinding!!.cloudPrintItem.getRecycler())
            .findViewHolderForAdapterPosition(listed.data.indexOfFirst { it.machine_code == "PR200002" })!!
            .itemView.findViewById<DeviceItemView>(R.id.deviceItemView).bind.tvName
        // Its id is kept so the edit and delete below follow this same printer after the rename.
        val added = listed.data.first { it.machine_code == "PR200002" }

        edit(row()) {
            it.viewBinding!!.editName.setText("Bar 2")
            // One tap on the plus raises the copies count, which the check below expects at 2.
            Screens.tap(it.viewBinding!!.ivAdd)
            Screens.tap(it.viewBinding!!.tvSubmit)
        }
        assertTrue(Screens.await { listed.data.any { it.id == added.id && it.title == "Bar 2" && it.num == 2 && it.status == 1 } })

        edit(row()) {
            // The title bar's right button asks for confirmation; confirming deletes the printer
            // and finishes the form.
            it.findViewById<View>(R.id.common_tv_right).performClick()
            (ShadowDialog.getLatestDialog() as CommonConfirmDialog).getCommonConfirmBtn().performClick()
        }
        // The deleted printer is gone from the reloaded list.
        assertTrue(Screens.await { listed.data.none { it.id == added.id } })
    }
}
