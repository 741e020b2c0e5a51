/*
 * Prints an order receipt through the inherited iminPrintUtils, with a wider layout than its
 * parent IminPrint. printOrder repeats a single-copy pass printNum times, and each pass prints the
 * logo, order number, shop, payment mode, order details, remarks, products grouped by bag, other
 * fees, offers, fees and customer, then feeds and cuts. Formatting state stays in iminPrintUtils
 * between calls, so each block first sets the size, alignment, style and margin it needs. Column
 * widths come from overridden line-size methods that add small offsets to the parent's values.
 */
package com.dorlalio.stores.print

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.net.model.Data
import com.dorlalio.stores.net.model.ProductInfo
import com.dorlalio.stores.utils.JsonUtils
import com.dorlalio.stores.utils.PeiTimeUtils
import com.dorlalio.stores.utils.Utils
import com.dorlalio.stores.utils.Yr

class IminForOtherDevice(activity: Activity) : IminPrint(activity) {

    init {
        // Set once at construction, so every receipt from this object uses a 380-wide text area.
        iminPrintUtils.setTextWidth(380)
    }

    override fun printOrder(data: Data, printNum: Int) {
        for (i in 0 until printNum) {
            printOrder(data)
        }
    }

    /**
     * Prints one full receipt; the printer status is only read and logged, and printing goes on
     * whatever it returns.
     */
    private fun printOrder(data: Data) {
        val status = iminPrintUtils.getPrinterStatus()
        LogUtils.dTag(IminForOtherDevice::class.java.simpleName,"打印机状态 status = $status")
        if (status == -1) {
            LogUtils.dTag(IminForOtherDevice::class.java.simpleName,"重置打印机状态 status = ${iminPrintUtils.getPrinterStatus()}")
        }
        LogUtils.dTag(IminForOtherDevice::class.java.simpleName,"开始打印了")
        var lineStr: String

        // 打印logo
        val bitmap = buildLogo(3)
        //设置打印左边距
        iminPrintUtils.setLeftMargin(20)
        // Margin 20 applies to the logo only; it is set back to 0 before the shop name.
        iminPrintUtils.printSingleBitmap(bitmap, 0)
        iminPrintUtils.printAndFeedPaper(140)

        // 打印订单号
        iminPrintUtils.setTextSize(38)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setTextStyle(TEXT_BOLD)
        // A pei_time of exactly "0" prints only the day number, such as #12; any other value,
        // empty included, appends the p预 label between the left and right bracket strings.
        if ("0" == data.pei_time) {
            lineStr = "#${data.day_num}"
            iminPrintUtils.printText(lineStr, 1)
        } else {
            lineStr = "#${data.day_num}" + getString(R.string.left) + getString(R.string.p预) + getString(R.string.right)
            iminPrintUtils.printText(lineStr, 1)
        }

        // 商户名称
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setLeftMargin(0)
        lineStr = "#" + data.shop_title + "#"
        iminPrintUtils.printText(lineStr, 1)

        iminPrintUtils.setTextSize(44)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextStyle(TEXT_BOLD)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setLeftMargin(0)
        // Only online_pay "0" prints the p货到付款 label; every other value prints p在线支付.
        if ("0" == data.online_pay) {
            iminPrintUtils.printText("--" + getString(R.string.p货到付款) + "--", 1)
        } else {
            iminPrintUtils.printText("--" + getString(R.string.p在线支付) + "--", 1)
        }

        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        lineStr = ""
        var j = 0
        // Builds a dash rule of getLineSize() + 10 characters, so it widens with any line-size
        // override.
        while (j < getLineSize() + 10) {
            lineStr += "-"
            j++
        }
        iminPrintUtils.printText(lineStr, 1)

        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(getString(R.string.订单号m).toString() + data.order_id, 1)
        val dateTime = Utils.convertDate(data.dateline, "MM-dd HH:mm")
        iminPrintUtils.printText(getString(R.string.下单时间m) + dateTime, 1)
        iminPrintUtils.printText(getString(R.string.配送方式m) + PeiTimeUtils.getPeiType2(activity, data.pei_type), 1)
        val peiTime = PeiTimeUtils.getPeiTimeLabel2(activity, data.pei_time, data.pei_type)
        iminPrintUtils.printText(getString(R.string.送达时间) + peiTime, 1)
        Yr.d(data.tag_list)
        var buyerLabel = ""
        // Puts a comma after each tag's content, so tags A and B give "A,B,"; a null or empty
        // tag_list leaves it empty.
        if (!data.tag_list.isNullOrEmpty()) {
            for (buyerBean in data.tag_list) {
                buyerLabel += (buyerBean.content + ",")
            }
        }
        Yr.d(buyerLabel)
        // With an intro, the labels keep their trailing comma, which then separates them from the
        // intro: "A,B," + "note". The bold style set here stays on until the next block resets it
        // to normal.
        if (!Utils.isEmpty(data.intro)) {
            iminPrintUtils.setTextStyle(TEXT_BOLD)
            iminPrintUtils.printText(getString(R.string.备注m) + buyerLabel + data.intro, 1)
        } else {
            if (buyerLabel.isNotEmpty()) {
                // buyerLabel is non-empty here, so its length is at least 1 and only the final
                // comma is dropped.
                buyerLabel = buyerLabel.substring(0, buyerLabel.length - 1)
                Yr.d(buyerLabel)
                iminPrintUtils.setTextStyle(TEXT_BOLD)
                iminPrintUtils.printText(getString(R.string.备注m) + buyerLabel, 1)
            }
        }

        iminPrintUtils.printAndFeedPaper(80)

        //打印商品，选项  多份数据、
        if (JsonUtils.isMultiBags(data.products)) {
            val productList = JsonUtils.remakeProductList(data.products)
            for ((index, productItem) in productList.withIndex()) {
                //打印多份套
                printBagNum(index + 1)
                for (productInfo in productItem) {
                    printProduct(productInfo)
                }
            }
        } else {
            LogUtils.d("无打包袋数据处")
            //  无打包袋数据处
            printBagNum(1)
            for (product in data.products) {
                printProduct(product)
            }
        }

        //其他费用
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        // Section headers use addDotText with the matching line-size override, so changing an
        // override changes that header's width.
        iminPrintUtils.printText(addDotText(getString(R.string.其他费用), getOtherFreeLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        printOtherData(data)
        printOfferData(data)

        //费用
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.printText(addDotText(getString(R.string.费用), getCostLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        printFeeData(data)

        iminPrintUtils.printAndFeedPaper(40)

        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(addDotText(getString(R.string.顾客), getCustomerLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(getString(R.string.顾客m) + data.contact, 1)
        iminPrintUtils.printText(getString(R.string.电话m) + data.mobile, 1)
        // A pei_type of "3" prints the 到店订单 label instead of an address; otherwise house, when
        // present, is appended straight after addr with no separator.
        if ("3" == data.pei_type) {
            iminPrintUtils.printText(getString(R.string.到店订单), 1)
        } else {
            if (TextUtils.isEmpty(data.house)) iminPrintUtils.printText(getString(R.string.地址m) + data.addr, 1) else iminPrintUtils.printText(getString(R.string.地址m) + data.addr + data.house, 1)
        }
        // Three empty lines plus an 80 feed leave space before partialCut.
        iminPrintUtils.printText("", 1) //打印三行空行
        iminPrintUtils.printText("", 1)
        iminPrintUtils.printText("", 1)

        iminPrintUtils.printAndFeedPaper(80)
        iminPrintUtils.partialCut()
        // The listener gets true once the cut is issued; no step above reports failure to it.
        printResultListener?.end(true)
    }

    /**
     * Empty body, so calling this leaves printResultListener unchanged.
     */
    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener?) {
    }

    /**
     * 打印商品数据
     */
    override fun printProduct(productDetail: ProductInfo) {
        super.printProduct(productDetail)
    }

    /**
     * 打包袋 - 一行打印多少个字符
     */
    override fun getBagNumLineSize(): Int =
        super.getBagNumLineSize() + 2

    /**
     * 其他费用 - 一行打印多少个字符
     */
    override fun getOtherFreeLineSize(): Int =
        super.getOtherFreeLineSize() + 3

    /**
     * 折扣 - 一行打印多少个字符
     */
    override fun getDiscountLineSize(): Int =
        super.getDiscountLineSize() + 2

    /**
     * 费用 - 一行打印多少个字符
     */
    override fun getCostLineSize(): Int =
        super.getCostLineSize() + 2

    /**
     * 顾客 - 一行打印多少个字符
     */
    override fun getCustomerLineSize(): Int =
        super.getCustomerLineSize() + 2

    /**
     * Fixed at 70 rather than derived from the parent value.
     */
    override fun getGoodsSpaceSize(): Int =
        70

}
