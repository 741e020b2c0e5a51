/*
 * Variant of IminPrint whose only change is a fixed line size of 64.
 */
package com.dorlalio.stores.print

import android.app.Activity

/**
 * 内置pad打印机
 */
class IminPadPrint(activity: Activity) : IminPrint(activity) {

    override fun getLineSize(): Int =
        64

}
