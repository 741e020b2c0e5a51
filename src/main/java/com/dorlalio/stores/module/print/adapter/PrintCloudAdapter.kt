/*
 * Binds each CloudPrinter to the same row layout and DeviceItemView used for Bluetooth devices,
 * styled by setCloudBackground, and sends taps to three optional callbacks. A tap on the name goes
 * to cloudDeviceListener. Taps on the status text and the select icon both go to cloudLink. The
 * view's own number click goes to cloudNumListener with the printer it passes back. Each callback
 * is null until its setter runs, and until then taps do nothing.
 */
package com.dorlalio.stores.module.print.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.print.CloudPrinter
import com.dorlalio.stores.module.print.view.DeviceItemView

class PrintCloudAdapter : BaseQuickAdapter<CloudPrinter, BaseViewHolder>(R.layout.item_recycler_bluetooth) {

    private var cloudDeviceListener: ((position: Int, device: CloudPrinter) -> Unit)? = null
    private var cloudLink: ((position: Int, device: CloudPrinter) -> Unit)? = null
    private var cloudNumListener: ((device: CloudPrinter) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CloudPrinter) {
        val cloudDeviceItemView = holder.getView<DeviceItemView>(R.id.deviceItemView)
        cloudDeviceItemView.setCloudBackground(item)
        cloudDeviceItemView?.bind?.tvName?.setOnClickListener {
            // layoutPosition is read at tap time, so it gives the row's current place even after
            // items above it have moved.
            cloudDeviceListener?.invoke(holder.layoutPosition, item)
        }
        cloudDeviceItemView?.bind?.tvStatus?.setOnClickListener {
            cloudLink?.invoke(holder.layoutPosition, item)
        }
        cloudDeviceItemView?.bind?.ivSelect?.setOnClickListener {
            cloudLink?.invoke(holder.layoutPosition, item)
        }
        cloudDeviceItemView?.setNumOnClick {
            cloudNumListener?.invoke(it)
        }
    }

    fun setCloudDeviceListener(l: (position: Int, device: CloudPrinter) -> Unit) {
        cloudDeviceListener = l
    }

    fun setCloudLink(l: (position: Int, device: CloudPrinter) -> Unit) {
        cloudLink = l
    }

    fun setCloudNumListener(l: (device: CloudPrinter) -> Unit) {
        cloudNumListener = l
    }

}
