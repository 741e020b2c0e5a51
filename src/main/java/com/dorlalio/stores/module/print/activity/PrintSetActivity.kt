/*
 * Two switchable sections share this screen. Each switch saves its state through DorlaLioUtils and
 * shows its section's list when on, and turning one on sets the other off. Bluetooth rows connect
 * or disconnect through BluetoothConnectService, and the BlueEvent delivered by the event bus
 * stores or announces the result. Cloud printers come from the presenter and are reloaded after
 * adding, editing or a status change.
 */
package com.dorlalio.stores.module.print.activity

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.event.BlueEvent
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.databinding.ActivityPrintSetBinding
import com.dorlalio.stores.module.print.PrintContract
import com.dorlalio.stores.module.print.PrintPresenter
import com.dorlalio.stores.module.print.adapter.PrintBluetoothAdapter
import com.dorlalio.stores.module.print.adapter.PrintCloudAdapter
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Printer settings: the Bluetooth printers (paired ones and those found nearby; a tap connects one
 * and keeps its address) and the store's cloud printers (add, edit, switch on or off, copies).
 * Switching one kind on switches the other off.
 */
class PrintSetActivity : DorlaLioActivity<PrintContract.Presenter, ActivityPrintSetBinding>(),
    PrintContract.PrintBaseView {

    companion object {
        /**
         * The request code for the add and edit screen. onActivityResult reloads the cloud list
         * only for this code with RESULT_OK.
         */
        const val REQUEST_CLOUD = 101

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PrintSetActivity::class.java))
        }
    }

    private val bluetoothAdapter = PrintBluetoothAdapter()
    private val cloudAdapter = PrintCloudAdapter()

    /** Devices found by discovery join the list once each. */
    private val foundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast that carries no device is ignored.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            // Devices are compared by address, so a paired printer or one found twice is listed
            // once.
            if (bluetoothAdapter.data.none { it.address == device.address }) bluetoothAdapter.addData(device)
        }
    }

    override fun createPresenter(): PrintContract.Presenter = PrintPresenter(this)

    override fun createViewBinding(): ActivityPrintSetBinding = ActivityPrintSetBinding.inflate(layoutInflater)

    /**
     * Registering with the event bus lets onEvent receive BlueEvent.
     */
    override fun needEventBus(): Boolean = true

    override fun initData() {
        setTitleValue(R.string.打印机设置)
        // Without a binding, no listener is set and no list is loaded.
        val bind = viewBinding ?: return
        bind.bluetoothItem.setText(getString(R.string.bluetooth_print), "")
        bind.bluetoothItem.getRecycler().adapter = bluetoothAdapter
        bind.cloudPrintItem.setText(getString(R.string.cloud_print), "")
        bind.cloudPrintItem.getRecycler().adapter = cloudAdapter
        bind.cloudPrintItem.setAddViewVisible(true)

        // Both switch listeners are attached before the saved states are applied below.
        bind.bluetoothItem.setSwitchListener { _, checked ->
            DorlaLioUtils.saveBluePrintStatus(checked)
            bind.bluetoothItem.setBottomViewVisible(checked)
            // Only the switch that is turned on clears the other one. Turning a switch off leaves
            // the other as it is, so both can be off.
            if (checked) {
                bind.cloudPrintItem.setChecked(false)
                showBluetoothDevices()
            }
        }
        bind.cloudPrintItem.setSwitchListener { _, checked ->
            DorlaLioUtils.saveCloudPrintStatus(checked)
            bind.cloudPrintItem.setBottomViewVisible(checked)
            if (checked) bind.bluetoothItem.setChecked(false)
        }
        bind.bluetoothItem.setChecked(DorlaLioUtils.getBlueStatus())
        bind.cloudPrintItem.setChecked(DorlaLioUtils.getCloudStatus())

        // A tap on a row the adapter marks as connected disconnects it: the connect thread is
        // cancelled, the kept address is cleared and the rows redraw. Any other row stops
        // discovery first, as Android advises because discovery slows a connection, and then
        // connects.
        bluetoothAdapter.setDeviceStatusListener { _, device, isConnect ->
            if (isConnect) {
                BluetoothConnectService.connectThread?.cancel()
                // An empty address means that no printer is kept; IminPrint.init returns early on
                // an empty address.
                DorlaLioPrintUtils.postBlueConnectAddress("")
                bluetoothAdapter.notifyDataSetChanged()
            } else {
                BluetoothConnectService.cancelDiscovery()
                BluetoothConnectService.connect(device)
            }
        }

        bind.cloudPrintItem.bind.tvAdd.setOnClickListener {
            // This opens the add screen with no printer. A RESULT_OK returned for REQUEST_CLOUD
            // reloads the list.
            PrintCloudAddActivity.start(this, PrintCloudAddActivity.type_new, null, REQUEST_CLOUD)
        }
        cloudAdapter.setCloudDeviceListener { _, device ->
            PrintCloudAddActivity.start(this, PrintCloudAddActivity.type_edit, device, REQUEST_CLOUD)
        }
        cloudAdapter.setCloudLink { _, device ->
            device.status = if (device.status == 1) 0 else 1
            // The list is reloaded only after the edit succeeds, so the switch then shows the
            // stored state.
            presenter.putPrinter(device) { presenter.getPrinterList() }
        }
        // A change in the number of copies is saved with an empty callback, so the list is not
        // reloaded.
        cloudAdapter.setCloudNumListener { device -> presenter.putPrinter(device) {} }
        // The first load of the cloud printers. It runs whether or not the cloud switch is on.
        presenter.getPrinterList()
    }

    /** Turns Bluetooth on if needed, lists the paired printers and looks for others nearby. */
    private fun showBluetoothDevices() {
        if (!BluetoothConnectService.isBlueOpen()) BluetoothConnectService.open()
        // The paired set is copied into a mutable list so that devices found later can be added to
        // the adapter.
        bluetoothAdapter.setList(BluetoothConnectService.pairedDev.toMutableList())
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // From API 33 the overload with a flag is used, and the receiver is registered as exported
        // so the system's ACTION_FOUND broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(foundReceiver, filter, RECEIVER_EXPORTED)
        else registerReceiver(foundReceiver, filter)
        BluetoothConnectService.startDiscovery()
    }

    /** A printer connected is kept as the one orders print on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(blueEvent: BlueEvent) {
        // Any type other than "connect" shows the disconnect toast and keeps the stored address.
        if ("connect" == blueEvent.type) {
            // An address is kept only when the event carries a device with one.
            blueEvent.device?.address?.let { DorlaLioPrintUtils.postBlueConnectAddress(it) }
        } else {
            showToast(getString(R.string.blue_un_connect))
        }
        // The rows redraw in both cases so that each row's connection state is current.
        bluetoothAdapter.notifyDataSetChanged()
    }

    override fun setCloudPrinter(list: MutableList<CloudPrinter>) {
        cloudAdapter.setList(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the list as it is.
        if (requestCode == REQUEST_CLOUD && resultCode == RESULT_OK) presenter.getPrinterList()
    }

    override fun onDestroy() {
        // Discovery is stopped when the screen goes, so it does not keep scanning.
        BluetoothConnectService.cancelDiscovery()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which happens when Bluetooth was never switched on here; the exception is
        // caught so onDestroy still completes.
        try {
            unregisterReceiver(foundReceiver)
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroy()
    }
}
