package com.dorlalio.stores.module.print.utils.imin

import android.app.Activity
import com.dorlalio.stores.module.print.utils.IBasePrint

/** The built-in printer of an iMin pad: 64 characters a line and the default logo. */
class IminPadPrint(activity: Activity) : IminPrint(activity) {
    override val lineSize: Int get() = 64

    override val logoType: Int get() = IBasePrint.TYPE_IMIN_PAD
}
