/*
 * Shows one printer row with a name, a connection status, a selection icon and a copy count with
 * minus and plus buttons, filled either from a Bluetooth device or from a CloudPrinter. For
 * Bluetooth, the count is read from and saved to DorlaLioPrintUtils, keyed by device address. For
 * cloud printers, the count is written into the CloudPrinter and reported through the callback
 * given to setNumOnClick. Each setter replaces the button listeners, so calling it again rebinds a
 * reused row to new data.
 */
package com.dorlalio.stores.module.print.view

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.databinding.ViewDeviceItemLayoutBinding
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.dorlalio.stores.utils.toIntValue

class DeviceItemView : ConstraintLayout {

    lateinit var bind: ViewDeviceItemLayoutBinding
    /**
     * This is read only when a cloud row's button is tapped, so it can be registered before or
     * after setCloudBackground. While it is null, taps still update the view and the printer.
     */
    private var numberLister: ((data: CloudPrinter) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_device_item_layout, this)
        bind = ViewDeviceItemLayoutBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_device_item_layout, this)
        bind = ViewDeviceItemLayoutBinding.bind(rootView)
    }

    fun setBluetooth(device: BluetoothDevice) {
        bind.tvName?.text = device.name
        // A stored count of -1 is shown as 1 copy. Both buttons below only act while this device's
        // address matches the connected address, which is what marks ivSelect as selected.
        bind.tvNum?.text = if (DorlaLioPrintUtils.getPrintNum(device.address) == -1) {
            "1"
        } else {
            DorlaLioPrintUtils.getPrintNum(device.address).toString()
        }
        if (DorlaLioPrintUtils.getBlueConnectAddress() == device.address) {
            bind.tvStatus?.text = context.getString(R.string.blue_connect)
            bind.ivSelect?.isSelected = true
        } else {
            bind.tvStatus?.text = context.getString(R.string.blue_un_connect)
            bind.ivSelect?.isSelected = false
        }

        bind.ivReduce?.setOnClickListener {
            val num = bind.tvNum.text.toString().toInt()
            // The count stops at 1. With 2 shown, a tap saves 1 and then displays the value read
            // back from storage. With 1 shown, nothing happens.
            if (bind.ivSelect?.isSelected == true && num > 1) {
                DorlaLioPrintUtils.savePrintNun(device.address, num - 1)
                bind.tvNum?.text = DorlaLioPrintUtils.getPrintNum(device.address).toString()
            }
        }
        bind.ivAdd?.setOnClickListener {
            if (bind.ivSelect?.isSelected == true) {
                val num = bind.tvNum.text.toString().toIntValue() + 1
                DorlaLioPrintUtils.savePrintNun(device.address, num)
                bind.tvNum?.text = DorlaLioPrintUtils.getPrintNum(device.address).toString()
            }
        }
    }

    fun setCloudBackground(printer: CloudPrinter) {
        bind.ivSelect?.setBackgroundResource(R.drawable.selector_cloud_chose)
        bind.tvName?.text = printer.title
        bind.tvNum.text = printer.num.toString()
        if (printer.status == 1) {
            bind.tvStatus?.text = context.getString(R.string.blue_connect)
            bind.ivSelect?.isSelected = true
        } else {
            bind.tvStatus?.text = context.getString(R.string.blue_un_connect)
            bind.ivSelect?.isSelected = false
        }

        bind.ivReduce?.setOnClickListener {
            var num = bind.tvNum.text.toString().toIntValue()
            // Unlike the Bluetooth row, the cloud count changes whatever the printer status is.
            // The callback fires even when the count is already 1 and stays unchanged.
            if (num > 1) {
                --num
                bind.tvNum?.text = num.toString()
            }
            printer.num = bind.tvNum.text.toString().toInt()
            numberLister?.invoke(printer)
        }
        bind.ivAdd?.setOnClickListener {
            val num = bind.tvNum.text.toString().toIntValue() + 1
            bind.tvNum?.text = num.toString()
            printer.num = bind.tvNum.text.toString().toInt()
            numberLister?.invoke(printer)
        }
    }

    fun setNumOnClick(l: (data: CloudPrinter) -> Unit) {
        numberLister = l
    }
}
