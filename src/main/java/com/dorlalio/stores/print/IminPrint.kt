/*
 * Formats a delivery order as a receipt and prints it through the iMin printer library on a
 * printer whose Bluetooth address is stored under the "connect" key. init binds the printer, and
 * printOrder then builds each copy from top to bottom: header, order details, bag and product
 * lines, fees, discounts, totals and customer block, and finally a paper cut. Dashed section
 * headers are centred with addDotText, using widths from the open line-size methods, which vary by
 * the stored language setting and can be overridden. The result listener is told of success after
 * each finished copy.
 */
package com.dorlalio.stores.print

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.net.model.Data
import com.dorlalio.stores.net.model.ProductInfo
import com.dorlalio.stores.utils.JsonUtils
import com.dorlalio.stores.utils.NumberFormatUtils
import com.dorlalio.stores.utils.ParseUtil
import com.dorlalio.stores.utils.PeiTimeUtils
import com.dorlalio.stores.utils.Utils
import com.dorlalio.stores.utils.Yr
import com.imin.printerlib.IminPrintUtils
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.nio.charset.Charset

open class IminPrint(protected var activity: Activity) : IBasePrint {
    /**
     * Printer formatting set with the setters below is reused by later print calls, so each
     * receipt block sets size, alignment, style and typeface again before printing.
     */
    protected var iminPrintUtils: IminPrintUtils = IminPrintUtils.getInstance(activity)
    protected var printResultListener: OnPrintResultListener? = null
    /**
     * Base font size used for body text; headings switch to 38 or 44 and then return to this
     * value.
     */
    protected var defaultTextSize = 26
    /**
     * Read once per instance on first use, so a later change to the stored setting is not seen by
     * this instance; 0 is the default, 1 selects en_product_name and 2 selects ca_product_name in
     * printProduct.
     */
    protected val language by lazy { Hawk.get("language", 0) }
    /**
     * Values passed to setAlignment and used as column alignments in printColumnsText.
     */
    protected val TEXT_LEFT = 0
    protected val TEXT_CENTER = 1
    protected val TEXT_RIGHT = 2
    /**
     * Values passed to setTextStyle.
     */
    protected val TEXT_NORMAL = 0
    protected val TEXT_BOLD = 1

    /**
     * Needs MainActivity.instance to be set, or the !! throws; an IOException from the library is
     * logged and swallowed, so init returns normally even when the printer was not set up.
     */
    override fun init() {
        val connect = Hawk.get<String>("connect", "no")
        // "no" is the default when no device has been saved, and in that case nothing is
        // initialised.
        if ("no" == connect) {
            return
        }

        val service = MainActivity.instance!!.getService()
        if (service.isBTopen()) {
            // The stored value is used as the MAC address to look up the paired device, and this
            // only happens while Bluetooth is on.
            val device = service.getDevByMac(connect)

            try {
                iminPrintUtils.initPrinter(device)
                LogUtils.d("IminPrint Status = " + iminPrintUtils.printerStatus)
            } catch (e: IOException) {
                LogUtils.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Prints nothing below Android M or when printNum is zero or negative; otherwise each copy is
     * a full receipt with its own cut and listener callback.
     */
    override fun printOrder(data: Data, printNum: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        for (i in 0 until printNum) {
            printOrder(data)
        }
    }

    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener?) {
        this.printResultListener = onPrintResultListener
    }

    /**
     * Paper layout follows the order of these calls, so moving a block moves it on the receipt.
     */
    private fun printOrder(order: Data) {
        val bitmap = buildLogo(1)
        iminPrintUtils.printSingleBitmap(bitmap, 1)
        iminPrintUtils.printAndFeedPaper(40)
        iminPrintUtils.setTextSize(38)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setTextStyle(TEXT_BOLD)
        // A pei_time of "0" prints only the day number; any other value adds a bracketed label
        // after it.
        if ("0" == order.pei_time)
            iminPrintUtils.printText(" #" + order.day_num, 1)
        else
            iminPrintUtils.printText(" #" + order.day_num + getString(R.string.left) + getString(R.string.p预) + getString(R.string.right), 1)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.printText(" #" + order.shop_title + "#", 1)
        iminPrintUtils.setTextSize(44)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextStyle(TEXT_BOLD)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        if ("0" == order.online_pay) {
            iminPrintUtils.printText("--" + getString(R.string.p货到付款) + "--", 1)
        } else {
            iminPrintUtils.printText("--" + getString(R.string.p在线支付) + "--", 1)
        }
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        val line = StringBuilder()
        // The rule is five characters wider than getLineSize, so with the default 42 it has 47
        // dashes.
        for (i in 0 until getLineSize() + 5) {
            line.append("-")
        }
        iminPrintUtils.printText(line.toString(), 1)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(getString(R.string.订单号m).toString() + order.order_id, 1)
        val orderTime = Utils.convertDate(order.dateline, "MM-dd HH:mm")
        iminPrintUtils.printText(getString(R.string.下单时间m) + orderTime, 1)
        iminPrintUtils.printText(getString(R.string.配送方式m) + PeiTimeUtils.getPeiType2(activity, order.pei_type), 1)
        val peiTime = PeiTimeUtils.getPeiTimeLabel2(activity, order.pei_time, order.pei_type)
        iminPrintUtils.printText(getString(R.string.送达时间) + peiTime, 1)
        Yr.d(order.tag_list)
        var peiShopTypeStr = ""
        // Tag contents are joined with a trailing comma, for example tags "A" and "B" give "A,B,".
        if (!order.tag_list.isNullOrEmpty()) {
            for (tagInfo in order.tag_list) {
                peiShopTypeStr += tagInfo.content + ","
            }
        }
        Yr.d(peiShopTypeStr)
        // When there is an intro, the trailing comma stays as the separator, giving "A,B,X" for
        // intro "X"; otherwise the note shows the tags alone.
        if (!Utils.isEmpty(order.intro)) {
            iminPrintUtils.setTextStyle(TEXT_BOLD)
            iminPrintUtils.printText(getString(R.string.备注m) + peiShopTypeStr + order.intro, 1)
        } else {
            if (!peiShopTypeStr.isNullOrEmpty()) {
                // drop the trailing comma
                peiShopTypeStr = peiShopTypeStr.substring(0, peiShopTypeStr.length - 1)
                Yr.d(peiShopTypeStr)
                iminPrintUtils.setTextStyle(TEXT_BOLD)
                iminPrintUtils.printText(getString(R.string.备注m) + peiShopTypeStr, 1)
            }
        }
        iminPrintUtils.printAndFeedPaper(20)
        // In the multi-bag case the remade list is read at indices 0 to size-1 and printed as bags
        // 1 to size; otherwise every product is printed under bag 1.
        if (JsonUtils.isMultiBags(order.products)) {
            val map = JsonUtils.remakeProductList(order.products)
            val mapSize = map.size
            for (i in 0 until mapSize) {
                val key: Int = i + 1
                printBagNum(key)
                val list = map[i]
                for (productDetail in list) {
                    printProduct(productDetail)
                }
            }
        } else {
            LogUtils.d("无打包袋数据处")
            printBagNum(1)
            for (productDetail in order.products) {
                printProduct(productDetail)
            }
        }
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(addDotText(getString(R.string.其他费用), getOtherFreeLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        printOtherData(order)
        printOfferData(order)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.printText(addDotText(getString(R.string.费用), getCostLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        printFeeData(order)

        iminPrintUtils.printAndFeedPaper(10)
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(addDotText(getString(R.string.顾客), getCustomerLineSize()), 1)
        iminPrintUtils.setAlignment(TEXT_LEFT)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printText(getString(R.string.顾客m) + order.contact, 1)
        iminPrintUtils.printText(getString(R.string.电话m) + order.mobile, 1)
        // Type "3" prints a fixed label in place of the address; otherwise house is appended to
        // addr when present.
        if ("3" == order.pei_type) {
            iminPrintUtils.printText(getString(R.string.到店订单), 1)
        } else if (TextUtils.isEmpty(order.house)) {
            iminPrintUtils.printText(getString(R.string.地址m) + order.addr, 1)
        } else {
            iminPrintUtils.printText(getString(R.string.地址m) + order.addr + order.house, 1)
        }
        // The feed moves the last lines past the cutter before partialCut; the listener is only
        // told after the whole layout has been sent.
        iminPrintUtils.printAndFeedPaper(120)
        iminPrintUtils.partialCut()
        printResultListener?.end(true)
    }


    /**
     * Widths passed to addDotText for the section headers, adjusted per language; for example,
     * language 1 gives 42 - 4 = 38 for the bag header with the default line size.
     */
    open fun getBagNumLineSize(): Int {
        return when (language) {
            1 -> getLineSize() - 4
            2 -> getLineSize() + 4
            else -> getLineSize() - 2
        }
    }

    open fun getOtherFreeLineSize(): Int {
        return when (language) {
            1, 2 -> getLineSize()
            else -> getLineSize() - 2
        }
    }

    open fun getCustomerLineSize(): Int {
        return when (language) {
            1 -> getLineSize() - 2
            2 -> getLineSize() + 6
            else -> getLineSize()
        }
    }

    open fun getCostLineSize(): Int {
        return when (language) {
            1 -> getLineSize() + 2
            2 -> getLineSize() + 6
            else -> getLineSize()
        }
    }

    open fun getDiscountLineSize(): Int {
        return when (language) {
            1 -> getLineSize()
            2 -> getLineSize() + 4
            else -> getLineSize()
        }
    }

    protected fun printBagNum(index: Int) {
        LogUtils.d("打包袋数据1")
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        // The word order differs by language: language 0 puts the number before the label, and the
        // others put it after.
        if (language == 0) {
            iminPrintUtils.printText(addDotText(index.toString() + getString(R.string.p号打包袋), getBagNumLineSize()), 1)
        } else {
            iminPrintUtils.printText(addDotText(getString(R.string.p号打包袋) + index, getBagNumLineSize()), 1)
        }
    }

    /**
     * Prints one product row, then an optional spec row, ingredient lines and a gap; the 6:2:2
     * weights split the line between name, quantity and price.
     */
    open fun printProduct(productDetail: ProductInfo) {
        LogUtils.d("商品数据$productDetail")
        var pResultList: Array<String>
        // Quantities above 1 are shown in brackets, for example "[x3]", while 1 prints as "x1"; a
        // non-numeric product_number throws from toInt.
        val num: String = if (!TextUtils.isEmpty(productDetail.product_number) && productDetail.product_number.toInt() > 1) {
            "[x" + productDetail.product_number + "]"
        } else {
            "x" + productDetail.product_number
        }
        val prices: String = NumberFormatUtils.getInstance().format(productDetail.prices_with_ingredients)
        val productName = when (language) {
            1 -> productDetail.en_product_name
            2 -> productDetail.ca_product_name
            else -> productDetail.cn_product_name
        }
        pResultList = arrayOf(productName, num, prices)
        iminPrintUtils.printColumnsText(pResultList, intArrayOf(6, 2, 2), intArrayOf(TEXT_LEFT, TEXT_RIGHT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize, defaultTextSize))
        var attr: StringBuilder = StringBuilder()
        // Spec values are joined with "+", so "Large" and "Hot" print as "[Large+Hot]" in the name
        // column, with the other two columns left blank.
        if (productDetail.specification != null && productDetail.specification.size > 0) {
            attr = StringBuilder(productDetail.specification[0].`val`)
            if (productDetail.specification.size > 1) {
                val specificationSize = productDetail.specification.size
                for (j in 1 until specificationSize) {
                    attr.append("+")
                    attr.append(productDetail.specification[j].`val`)
                }
            }
        }

        if (!TextUtils.isEmpty(attr)) {
            iminPrintUtils.setAlignment(TEXT_LEFT)
            pResultList = arrayOf("[" + attr + "]", "", "")
            iminPrintUtils.printColumnsText(pResultList, intArrayOf(6, 2, 2), intArrayOf(TEXT_LEFT, TEXT_RIGHT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize, defaultTextSize))
        }

        if (!productDetail.ingredient.isNullOrEmpty()) {
            iminPrintUtils.setTextSize(defaultTextSize)
            iminPrintUtils.setTextTypeface(Typeface.DEFAULT)
            iminPrintUtils.setAlignment(TEXT_LEFT)
            iminPrintUtils.setTextStyle(TEXT_NORMAL)
            var pIngredientDetail: ProductInfo.Ingredient
            val productDetailSize = productDetail.ingredient.size
            for (k in 0 until productDetailSize) {
                // Null ingredient entries are skipped; each remaining entry prints as "(+number)
                // title".
                pIngredientDetail = productDetail.ingredient[k] ?: continue
                val number = (pIngredientDetail.number)
                val text = (pIngredientDetail.title)
                iminPrintUtils.printText("(+$number) $text", 1)
            }
        }

        iminPrintUtils.printAndFeedPaper(getGoodsSpaceSize())
    }

    /**
     * Ids of zero or less return an empty string without touching resources, which makes 0 usable
     * as a default.
     */
    fun getString(strId: Int = 0): String {
        if (strId <= 0) {
            return ""
        }
        return activity.getString(strId)
    }

    /**
     * Character width of a receipt line; subclasses can override it, and every header width here
     * is derived from it.
     */
    open fun getLineSize(): Int {
        return 42
    }

    /**
     * Centres text between equal runs of dashes, counting GBK bytes so that each Chinese character
     * counts as two columns. For example, 4 bytes at width 42 gives (42 - 4) / 2 = 19 dashes on
     * each side, 42 in total, while 5 bytes gives 18 each and 41 in total. Text longer than the
     * width gets no dashes, and if GBK cannot be loaded the result is an empty string.
     */
    fun addDotText(text: String, lineSize: Int = getLineSize()): String {
        val dotStr = StringBuilder()
        try {
            val charset = Charset.forName("GBK")
            val bytes = text.toByteArray(charset)
            val spaceSize = (lineSize - bytes.size) / 2
            for (i in 0 until spaceSize) {
                dotStr.append("-")
            }
            dotStr.append(text)
            for (i in 0 until spaceSize) {
                dotStr.append("-")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dotStr.toString()
    }

    /**
     * Paper feed, in the library's units, after each product block.
     */
    open fun getGoodsSpaceSize(): Int {
        return 20
    }

    /**
     * Each row prints only when its amount is positive, and package_price or freight values that
     * are not numeric throw from toFloat. The 7:3 weights give the label most of the width, and
     * the VAT label is formatted with the percentage from data.vat.
     */
    fun printOtherData(data: Data) {
        var printContent: Array<String>
        if (!TextUtils.isEmpty(data.package_price) && data.package_price.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p打包费2), "" + NumberFormatUtils.getInstance().format(data.package_price))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (ParseUtil.showVatView(data.vat)) {
            printContent = arrayOf(activity.getString(R.string.p增值税2, NumberFormatUtils.getPercentNum(data.vat)), "" + NumberFormatUtils.getInstance().format(data.vat_amount))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!TextUtils.isEmpty(data.freight) && data.freight.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p配送费2), "" + NumberFormatUtils.getInstance().format(data.freight))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
    }

    fun printOfferData(data: Data) {
        var printContent: Array<String>
        // When all six discount values are empty, zero or negative, both the header and the rows
        // are skipped.
        if (isNullOrZero(data.hongbao) && isNullOrZero(data.first_youhui) && isNullOrZero(data.coupon)
                && isNullOrZero(data.order_youhui) && isNullOrZero(data.discount_youhui)
                && isNullOrZero(data.payment_discount_amount)) {
            return
        }
        iminPrintUtils.setAlignment(TEXT_CENTER)
        iminPrintUtils.printText(addDotText(getString(R.string.p优惠2), getDiscountLineSize()), 1)

        // Each discount is printed with a leading "-" so it reads as a deduction.
        if (!data.hongbao.isNullOrEmpty() && data.hongbao.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p红包2), "-" + NumberFormatUtils.getInstance().format(data.hongbao))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!data.first_youhui.isNullOrEmpty() && data.first_youhui.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p首单2), "-" + NumberFormatUtils.getInstance().format(data.first_youhui))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!data.coupon.isNullOrEmpty() && data.coupon.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p优惠券2), "-" + NumberFormatUtils.getInstance().format(data.coupon))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!data.order_youhui.isNullOrEmpty() && data.order_youhui.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p满减2), "-" + NumberFormatUtils.getInstance().format(data.order_youhui))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!data.discount_youhui.isNullOrEmpty() && data.discount_youhui.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p折扣2), "-" + NumberFormatUtils.getInstance().format(data.discount_youhui))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
        if (!data.payment_discount_amount.isNullOrEmpty() && data.payment_discount_amount.toFloat() > 0) {
            printContent = arrayOf(getString(R.string.p支付优惠2), "-" + NumberFormatUtils.getInstance().format(data.payment_discount_amount))
            iminPrintUtils.printColumnsText(printContent, intArrayOf(7, 3), intArrayOf(TEXT_LEFT, TEXT_RIGHT), intArrayOf(defaultTextSize, defaultTextSize))
        }
    }

    fun printFeeData(data: Data) {
        var printContent = arrayOf(getString(R.string.p原价2), "" + NumberFormatUtils.getInstance().format(data.total_price))
        // Despite the names, align holds the column weights and columnsWidth holds the alignments,
        // which matches the argument order used in the other printColumnsText calls.
        var align = intArrayOf(5, 5)
        var columnsWidth = intArrayOf(TEXT_LEFT, TEXT_RIGHT)
        var fontSize = intArrayOf(defaultTextSize, defaultTextSize)
        iminPrintUtils.setTextSize(defaultTextSize)
        iminPrintUtils.setTextStyle(TEXT_NORMAL)
        iminPrintUtils.printColumnsText(printContent, align, columnsWidth, fontSize)
        printContent = arrayOf(getString(R.string.p实际支付2), "" + NumberFormatUtils.getInstance().format(data.amount))
        // Languages 0 and 1 split the bold total row 5:5, and any other language splits it 7:3.
        when (language) {
            0 -> align = intArrayOf(5, 5)
            1 -> align = intArrayOf(5, 5)
            else -> align = intArrayOf(7, 3)
        }
        columnsWidth = intArrayOf(TEXT_LEFT, TEXT_RIGHT)
        iminPrintUtils.setTextStyle(TEXT_BOLD)
        // The amount paid is printed bold at size 44 in both columns.
        iminPrintUtils.printColumnsText(printContent, align, columnsWidth, intArrayOf(44, 44))
    }

    /**
     * Returns true for null, empty or non-positive values; a value that cannot be parsed returns
     * false, so it counts as present.
     */
    private fun isNullOrZero(value: String?): Boolean {
        try {
            if (value.isNullOrEmpty() || value.toFloat() <= 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }
}
