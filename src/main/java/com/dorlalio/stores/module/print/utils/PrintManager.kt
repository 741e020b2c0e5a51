/*
 * Detects which printing hardware the app runs on and creates the matching IBasePrint. The type
 * getter rereads system properties on every access and checks them in a fixed order. It maps an
 * iMin POS to 1, an iMin pad to 2, SUNMI to 4, other qualifying devices to 3 and everything else
 * to 0. Only the type-1 printer is cached, in iminPrint, until clearPrint drops it.
 */
package com.dorlalio.stores.module.print.utils

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.module.print.utils.imin.IminForOtherDevice
import com.dorlalio.stores.module.print.utils.imin.IminPadPrint
import com.dorlalio.stores.module.print.utils.imin.IminPrint
import com.dorlalio.stores.module.print.utils.print.CommonPrint
import com.dorlalio.stores.module.print.utils.upay.UpayPrint
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.imin.library.SystemPropManager

object PrintManager {
    var iminPrint: IminPrint? = null
    /**
     * The order of the checks matters. SUNMI is tested before the type-3 rule, so a SUNMI device
     * with a language other than zh_cn or en_us still gets 4.
     */
    val type: Int
        get() {
            if (isIminPos) {
                return IBasePrint.TYPE_IMIN
            }
            if (isIminPadOs) {
                return IBasePrint.TYPE_IMIN_PAD
            }
            if (isUPay) {
                return IBasePrint.TYPE_U_PAY
            }
            if (isIminForOtherDevice) {
                return IBasePrint.TYPE_IMIN_FOR_OTHER_DEVICE
            }
            return IBasePrint.TYPE_DEFAULT
        }

    /**
     * A one-argument call resolves to this overload rather than to the one with a default, so
     * callers get the detected type. Passing a type explicitly skips detection.
     */
    fun createPrintObject(activity: Activity): IBasePrint {
        return createPrintObject(activity, type)
    }

    fun createPrintObject(activity: Activity, type: Int = IBasePrint.TYPE_DEFAULT): IBasePrint {
        return when (type) {
            IBasePrint.TYPE_IMIN -> {
                // One IminPrint is reused across calls, while every other type gets a new instance
                // each time.
                if (iminPrint == null) {
                    iminPrint = IminPrint(activity)
                }
                iminPrint!!
            }
            IBasePrint.TYPE_IMIN_PAD -> IminPadPrint(activity)
            IBasePrint.TYPE_IMIN_FOR_OTHER_DEVICE -> IminForOtherDevice(activity)
            IBasePrint.TYPE_U_PAY -> UpayPrint(activity)
            else -> CommonPrint(activity)
        }
    }

    fun clearPrint() {
        iminPrint = null
    }

    val isIminOs: Boolean
        get() {
            val flag = "iMin" == SystemPropManager.getBrand()
            LogUtils.dTag(
                    PrintManager::class.java.simpleName,
                    "Imin系统 = $flag"
            )
            return flag
        }

    private val isIminPos: Boolean
        get() {

            var flag = false
            if (isIminOs) {
                val model = SystemPropManager.getModel()
                flag = model != null && model.startsWith("M")
            }
            return flag
        }

    private val isIminPadOs: Boolean
        get() {
            var flag = false
            if (isIminOs) {
                val model = SystemPropManager.getModel()
                flag = model != null && model.startsWith("D")
            }
            return flag
        }

    private val isUPay: Boolean
        get() {
            val language = DorlaLioLanguageUtils.getLanguage()
            return Build.BRAND == "SUNMI"
        }

    private val isIminForOtherDevice: Boolean
        get() {
            LogUtils.d(Build.BRAND)
            // For example, a non-iMin device on API 26 with the language "km" returns true, while
            // the same device set to "en_us" returns false.
            if (!isIminOs && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val language = DorlaLioLanguageUtils.getLanguage()
                return language != "zh_cn" && language != "en_us"
            }
            return false
        }
}
