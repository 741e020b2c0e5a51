/*
 * Common contract for the app's printer back ends. init prepares the printer, a registered
 * OnPrintResultListener gets the outcome, and printOrder prints an order with a printNum count
 * that defaults to 1.
 */
package com.dorlalio.stores.module.print.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean

interface IBasePrint {

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_IMIN = 1
        const val TYPE_IMIN_PAD = 2
        const val TYPE_IMIN_FOR_OTHER_DEVICE = 3 // Imin出的其他设备
        const val TYPE_U_PAY = 4 // U支付 版本
    }

    fun init()

    fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener)

    fun printOrder(data: OrderBean, printNum: Int = 1)

    /**
     * Shared default logo picker. TYPE_IMIN and TYPE_U_PAY get their own bitmaps. TYPE_DEFAULT,
     * TYPE_IMIN_PAD, TYPE_IMIN_FOR_OTHER_DEVICE and any unknown value fall back to receipt_logo.
     */
    fun buildLogo(context: Context, type: Int = TYPE_DEFAULT): Bitmap =
        when (type) {
            TYPE_IMIN -> BitmapFactory.decodeResource(context.resources, R.mipmap.receipt_logo2)
            TYPE_U_PAY -> BitmapFactory.decodeResource(context.resources, R.mipmap.print_logo_u_pay)
            else -> BitmapFactory.decodeResource(context.resources, R.mipmap.receipt_logo)
        }

}
