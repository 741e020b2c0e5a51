package com.dorlalio.stores.print

import android.app.Activity
import com.dorlalio.stores.net.model.Data
import com.dorlalio.stores.module.print.utils.print.BtPrintUtil
import com.dorlalio.stores.utils.MyPrintUtils
import com.orhanobut.hawk.Hawk

class CommonPrint(private var activity: Activity) : IBasePrint {

    /**
     * Lazy, so the printer helper is made on the first print or listener call, not when this
     * object is built.
     */
    private val btPrintUtil: BtPrintUtil by lazy {
        BtPrintUtil()
    }

    override fun printOrder(data: Data, printNum: Int) {
        for (i in 0 until printNum) {
            // Each copy is printed separately; a printNum of 0 or less prints nothing.
            MyPrintUtils.print(activity, btPrintUtil, data, Hawk.get("language", 0) == 2)
        }
    }

    override fun init() {

    }

    override fun setOnPrintResultListener(onPrintResultListener: OnPrintResultListener?) {
        btPrintUtil.setOnPrintResultListener(object : com.dorlalio.stores.module.print.utils.OnPrintResultListener {
            override fun end(isSuccess: Boolean) { onPrintResultListener?.end(isSuccess) }
        })
    }

}
