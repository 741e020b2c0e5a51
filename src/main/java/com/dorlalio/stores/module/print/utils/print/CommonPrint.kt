/*
 * receipt turns an order into a list of style-tagged lines, and a printer then renders that list.
 * printOrder builds the list once and, for each copy, maps TITLE, BOLD and SPLIT lines to
 * BtPrintUtil calls and sends the result; IminPrint reads the same list for its own styling. After
 * all copies it clears MainActivity.havePrinting and calls the listener's end(true).
 */
package com.dorlalio.stores.module.print.utils.print

import android.app.Activity
import android.content.Context
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.print.utils.IBasePrint
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.getStringPrint
import com.dorlalio.stores.utils.secondFormatTime

/**
 * The Bluetooth receipt printer: each copy of the receipt is built in a [BtPrintUtil] and sent
 * through BluetoothConnectService.
 */
class CommonPrint(private val activity: Activity) : IBasePrint {

    /**
     * Created on first use, which is setOnPrintResultListener when that is called before printing.
     */
    private val btPrintUtil: BtPrintUtil by lazy { BtPrintUtil() }
    private var listener: OnPrintResultListener? = null

    override fun init() {
    }

    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener) {
        // The listener is kept here for the final end(true) and is also handed to btPrintUtil.
        listener = onPrintResultListener
        btPrintUtil.setOnPrintResultListener(onPrintResultListener)
    }

    override fun printOrder(data: OrderBean, printNum: Int) {
        // Built once and reused for every copy.
        val lines = receipt(activity, data)
        // A printNum of 0 or less prints nothing but still clears havePrinting and reports
        // end(true).
        for (i in 0 until printNum) {
            for ((style, text) in lines) {
                when (style) {
                    TITLE -> btPrintUtil.addTitle(text, true)
                    BOLD -> btPrintUtil.addBoldContent(text, false)
                    SPLIT -> btPrintUtil.addSplitLine()
                    else -> btPrintUtil.addLineText(text)
                }
            }
            // After each copy, addSeparate is called with 3 and then print sends that copy.
            btPrintUtil.addSeparate(3)
            btPrintUtil.print()
        }
        MainActivity.havePrinting = false
        listener?.end(true)
    }

    companion object {
        /**
         * The style codes carried by each receipt line. IminPrint also reads these codes to choose
         * alignment, size and weight, so a new code has to be handled in both printers.
         */
        const val LINE = 0
        const val TITLE = 1
        const val BOLD = 2
        const val SPLIT = 3

        /**
         * The receipt of an order, line by line with each line's style, in the language of printed
         * tickets: store, payment, number, times, delivery, remark, each bag's products with their
         * amounts, fees, discounts, totals and the customer.
         */
        fun receipt(context: Context, order: OrderBean): List<Pair<Int, String>> {
            fun s(id: Int) = getStringPrint(id, context)
            // A null formatted price prints as an empty string.
            fun price(value: Double) = order.formatPriceValue(value) ?: ""
            val lines = mutableListOf<Pair<Int, String>>()
            lines += TITLE to (order.store_name ?: "")
            // One of two payment strings is chosen by isPayOnline and framed with dashes.
            lines += TITLE to "--" + s(if (order.isPayOnline) R.string.p在线支付 else R.string.p货到付款) + "--"
            lines += SPLIT to ""
            lines += LINE to s(R.string.p订单号m) + order.order_no
            // create_time is formatted with defaultDateFormat3.
            lines += LINE to s(R.string.p下单时间m) + order.create_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormat3)
            lines += LINE to s(R.string.p配送方式m) + (order.getPrintDeliveryTypeStr(context) ?: "")
            lines += LINE to s(R.string.p送达时间) + ": " + order.getReceiveTimeOrArrivalTime()
            // When there is no remark, the nothing string is printed after the label.
            lines += BOLD to s(R.string.p备注m) + (order.message?.getPrintRemark(context) ?: s(R.string.nothing))
            // A null bags list prints no bag section. Each bag starts with a split line and a
            // title numbered from 1, so the second bag is formatted with "2".
            order.bags?.forEachIndexed { index, bag ->
                lines += SPLIT to ""
                lines += BOLD to String.format(s(R.string.bag_title_info), (index + 1).toString())
                bag.products?.forEach {
                    // The print-language title is used unless it is null or empty; otherwise the
                    // plain title is used.
                    val name = it.title_lang?.getCurrentPrintText().takeUnless { t -> t.isNullOrEmpty() } ?: it.title
                    // For example, a quantity of 2 prints "name x2", two spaces, then the
                    // formatted total_amount.
                    lines += LINE to "$name x${it.quantity}  ${price(it.total_amount)}"
                    // An extra bracketed line is added only when formatSkuCondimentsName is not
                    // null.
                    it.formatSkuCondimentsName()?.let { sku -> lines += LINE to "[$sku]" }
                }
            }
            lines += SPLIT to ""
            // Each fee is printed only when it is above zero, so a fee of 0 adds no line.
            if (order.packing_fee > 0) lines += LINE to s(R.string.p打包费) + ": " + price(order.packing_fee)
            // The VAT label is filled with formatTax before the amount is appended.
            if (order.vat > 0) lines += LINE to String.format(s(R.string.p增值税), order.formatTax()) + ": " + price(order.vat)
            if (order.delivery_fee > 0) lines += LINE to s(R.string.p配送费) + ": " + price(order.delivery_fee)
            // Each promotion prints as a negative amount, and a null title prints as an empty
            // label.
            order.campaigns?.promotions?.forEach {
                lines += LINE to (it.getPromotionTitle(isPrint = true, deliveryFee = order.delivery_fee) ?: "") + ": -" + price(it.amount)
            }
            // The original price comes from getPrintTotalPrice, and the bold line below shows
            // total_pay_price.
            lines += LINE to s(R.string.p原价) + ": " + price(order.getPrintTotalPrice())
            lines += BOLD to s(R.string.p实际支付) + ": " + price(order.total_pay_price)
            lines += SPLIT to ""
            // A null user_address prints the customer and phone labels with empty values.
            lines += LINE to s(R.string.p顾客m) + (order.user_address?.getCustomerPrint() ?: "")
            lines += LINE to s(R.string.p电话m) + (order.user_address?.mobile ?: "")
            lines += LINE to s(R.string.p地址m) + (order.formatAddress() ?: "")
            return lines
        }
    }
}
