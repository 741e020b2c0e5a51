/*
 * Contract shared by the printer backends: init, printOrder with a copy count defaulting to 1, and
 * a result listener, plus type codes that PrintManager maps to backends and a shared logo loader.
 */
package com.dorlalio.stores.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.R
import com.dorlalio.stores.net.model.Data

interface IBasePrint {
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_IMIN = 1
        const val TYPE_IMIN_PAD = 2
        const val TYPE_IMIN_FOR_OTHER_DEVICE = 3
    }

    fun init()

    fun printOrder(data: com.dorlalio.stores.net.model.Data, printNum: Int = 1)

    fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener?)

    /**
     * Only type 1 selects receipt_logo2; 0, 3 or any other value selects receipt_logo.
     */
    fun buildLogo(type: Int = 0): Bitmap {
        return if (type != 1) {
            BitmapFactory.decodeResource(DorlaLioApplication.getApplication().resources, R.mipmap.receipt_logo)
        } else {
            BitmapFactory.decodeResource(DorlaLioApplication.getApplication().resources, R.mipmap.receipt_logo2)
        }
    }

}
