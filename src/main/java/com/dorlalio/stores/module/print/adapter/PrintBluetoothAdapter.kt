/*
 * Binds each BluetoothDevice to a DeviceItemView row and sends taps on the row's status text and
 * select icon to one listener set by setDeviceStatusListener. Both taps pass the same three
 * values, so the listener cannot tell which view was tapped.
 */
package com.dorlalio.stores.module.print.adapter

import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.module.print.view.DeviceItemView
import com.dorlalio.stores.utils.DorlaLioPrintUtils

class PrintBluetoothAdapter :
    BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_recycler_bluetooth) {

    /**
     * Stays null until setDeviceStatusListener is called, and taps before that do nothing.
     */
    private var deviceListener: ((position: Int, device: BluetoothDevice, isConnect: Boolean) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {

        val deviceItemView = holder.getView<DeviceItemView>(R.id.deviceItemView)
        deviceItemView.setBluetooth(item)
        deviceItemView.bind?.tvStatus?.setOnClickListener {
            // isConnect is worked out when the tap happens, by comparing this device's address
            // with DorlaLioPrintUtils.blueConnectAddress. The row therefore reports the current
            // connection without being rebound.
            deviceListener?.invoke(
                holder.layoutPosition,
                item,
                DorlaLioPrintUtils.blueConnectAddress == item.address
            )
        }
        deviceItemView.bind?.ivSelect?.setOnClickListener {
            deviceListener?.invoke(
                holder.layoutPosition,
                item,
                DorlaLioPrintUtils.blueConnectAddress == item.address
            )
        }
    }

    /**
     * 监听点击状态
     */
    fun setDeviceStatusListener(l: (position: Int, device: BluetoothDevice, isConnect: Boolean) -> Unit) {
        deviceListener = l
    }

}
