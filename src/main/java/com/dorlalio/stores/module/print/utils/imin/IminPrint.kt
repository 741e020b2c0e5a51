package com.dorlalio.stores.module.print.utils.imin

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.module.print.utils.IBasePrint
import com.dorlalio.stores.module.print.utils.OnPrintResultListener
import com.dorlalio.stores.module.print.utils.print.CommonPrint
import com.dorlalio.stores.utils.DorlaLioPrintUtils
import com.imin.printerlib.IminPrintUtils
import java.io.IOException

/** The built-in printer of an iMin POS: the logo, then the receipt of [CommonPrint.receipt], then a cut. */
open class IminPrint(protected var activity: Activity) : IBasePrint {
    protected var iminPrintUtils: IminPrintUtils = IminPrintUtils.getInstance(activity)
    protected var printResultListener: OnPrintResultListener? = null
    private var openFailed = true

    /** Characters a line holds, for the split lines. */
    open val lineSize: Int get() = 42

    /** The logo kind of [IBasePrint.buildLogo]. */
    open val logoType: Int get() = IBasePrint.TYPE_IMIN

    init {
        init()
    }

    /** Opens the iMin printer on the Bluetooth printer that orders print on, as the first generation's IminPrint does. */
    override fun init() {
        val mac = DorlaLioPrintUtils.getBlueConnectAddress()
        if (mac.isEmpty() || !BluetoothConnectService.isBlueOpen()) return
        try {
            iminPrintUtils.initPrinter(BluetoothConnectService.getDevByMac(mac))
            openFailed = false
        } catch (e: IOException) {
            openFailed = true
            LogUtils.d(e.message)
        }
    }

    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener) {
        printResultListener = onPrintResultListener
    }

    override fun printOrder(data: OrderBean, printNum: Int) {
        // The instance is reused, so a printer not opened (none kept, Bluetooth off, or it failed) is tried again first.
        if (openFailed) init()
        if (openFailed) {
            MainActivity.havePrinting = false
            printResultListener?.end(false)
            return
        }
        val lines = CommonPrint.receipt(activity, data)
        for (i in 0 until printNum) {
            iminPrintUtils.printSingleBitmap(buildLogo(activity, logoType), 1)
            iminPrintUtils.printAndFeedPaper(40)
            for ((style, text) in lines) {
                iminPrintUtils.setAlignment(if (style == CommonPrint.TITLE) 1 else 0)
                iminPrintUtils.setTextSize(if (style == CommonPrint.TITLE) 38 else 26)
                iminPrintUtils.setTextStyle(if (style == CommonPrint.LINE || style == CommonPrint.SPLIT) 0 else 1)
                iminPrintUtils.printText(if (style == CommonPrint.SPLIT) "-".repeat(lineSize) else text, 1)
            }
            iminPrintUtils.printAndFeedPaper(80)
            iminPrintUtils.partialCut()
        }
        MainActivity.havePrinting = false
        printResultListener?.end(true)
    }
}
