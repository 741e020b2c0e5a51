/*
 * Chooses and builds the printer backend for the current device. The one-argument
 * createPrintObject detects a type with getType and passes it to the two-argument form, which maps
 * the type code to an IBasePrint implementation. Detection reads the brand and model through
 * SystemPropManager and the saved language setting from Hawk.
 */
package com.dorlalio.stores.print

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.imin.library.SystemPropManager
import com.orhanobut.hawk.Hawk

object PrintManager {

    fun createPrintObject(activity: Activity): IBasePrint {
        return createPrintObject(activity, getType())
    }

    /**
     * Codes other than 1, 2 and 3, TYPE_DEFAULT included, give CommonPrint.
     */
    fun createPrintObject(activity: Activity, type: Int = IBasePrint.TYPE_DEFAULT): IBasePrint {
        val instance: IBasePrint
        when (type) {
            IBasePrint.TYPE_IMIN -> {
                instance = IminPrint(activity)
            }
            IBasePrint.TYPE_IMIN_PAD -> {
                instance = IminPadPrint(activity)
            }
            IBasePrint.TYPE_IMIN_FOR_OTHER_DEVICE -> {
                instance = IminForOtherDevice(activity)
            }
            else -> { //TYPE_DEFAULT
                instance = CommonPrint(activity)
            }
        }
        return instance
    }

    /**
     * Checks run in this order and the first match wins; the two iMin checks differ only by model
     * prefix, and each check calls isIminOs again, logging each time.
     */
    fun getType(): Int {
        return if (isIminPos()) {
            IBasePrint.TYPE_IMIN
        } else if (isIminPadOs()) {
            IBasePrint.TYPE_IMIN_PAD
        } else if (isIminForOtherDevice()) {
            IBasePrint.TYPE_IMIN_FOR_OTHER_DEVICE
        } else {
            IBasePrint.TYPE_DEFAULT
        }
    }

    fun isIminOs(): Boolean {
        var isIminOs = false
        val brand = SystemPropManager.getBrand()
        // Exact, case-sensitive match: a brand of "IMIN" gives false.
        if ("iMin" == brand) {
            isIminOs = true
        }
        LogUtils.dTag(PrintManager::class.java.simpleName, "Imin系统 = $isIminOs")
        return isIminOs
    }

    //iminPos
    private fun isIminPos(): Boolean {
        var posOs = false
        if (isIminOs()) {
            val model = SystemPropManager.getModel()
            model?.let {
                // Model "M2" yields TYPE_IMIN; a null model leaves false.
                posOs = model.startsWith("M")
            }
        }
        return posOs
    }

    //iminPad
    private fun isIminPadOs(): Boolean {
        var isPadOs = false
        if (isIminOs()) {
            val model = SystemPropManager.getModel()
            model?.let {
                isPadOs = model.startsWith("D")
            }
        }
        return isPadOs
    }

    private fun isIminForOtherDevice(): Boolean {
        // Needs a non-iMin brand, API level 23 or higher and a stored language of 2; a missing key
        // reads as 0.
        if (!isIminOs() && Build.VERSION.SDK_INT >= 23) {
            if (Hawk.get("language", 0) == 2) {
                return true
            }
        }
        return false
    }

}
