/*
 * Prints an order's receipt on the built-in printer. CommonPrint turns the order into a list of
 * styled lines once. For each copy, the helper is reset, the U-Pay logo is printed, each line goes
 * through the helper call that matches its style, and the copy ends with print3Line. The printer
 * service is bound from the constructor through init, before any printOrder. After all copies are
 * sent, the shared MainActivity.havePrinting flag is cleared and the listener, if one is set, is
 * told the result.
 */
package com.dorlalio.stores.module.print.utils.upay

import android.app.Activity
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.print.utils.IBasePrint
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.module.print.utils.print.CommonPrint

/** The SUNMI built-in printer of the U-Pay version, through [SunmiPrintHelper]. */
class UpayPrint(private val activity: Activity) : IBasePrint {
    private val helper: SunmiPrintHelper = SunmiPrintHelper.getInstance()
    private var listener: OnPrintResultListener? = null

    init {
        init()
    }

    /** Binds the printer service once; prints are dropped until it is connected. */
    override fun init() {
        if (helper.sunmiPrinter != SunmiPrintHelper.FoundSunmiPrinter) helper.initSunmiPrinterService(activity)
    }

    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener) {
        listener = onPrintResultListener
    }

    override fun printOrder(data: OrderBean, printNum: Int) {
        // The lines are built once outside the loop, so every copy prints the same text. With a
        // printNum of 0 or less the loop is skipped, yet the flag is still cleared and end(true)
        // still sent.
        val lines = CommonPrint.receipt(activity, data)
        for (i in 0 until printNum) {
            helper.initPrinter()
            helper.printBitmap(buildLogo(activity, IBasePrint.TYPE_U_PAY))
            for ((style, text) in lines) {
                when (style) {
                    CommonPrint.TITLE -> helper.addTitle(text, true)
                    CommonPrint.BOLD -> helper.addBoldContent(text, true, false)
                    CommonPrint.SPLIT -> helper.addSplitLine("-")
                    else -> helper.addLineText(text)
                }
            }
            helper.print3Line()
        }
        MainActivity.havePrinting = false
        listener?.end(true)
    }
}
