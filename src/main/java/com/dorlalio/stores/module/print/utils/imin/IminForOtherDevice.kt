package com.dorlalio.stores.module.print.utils.imin

import android.app.Activity
import com.dorlalio.stores.module.print.utils.IBasePrint

/** Other devices that print through the iMin library: a narrower line and the default logo. */
class IminForOtherDevice(activity: Activity) : IminPrint(activity) {
    override val lineSize: Int get() = 32

    override val logoType: Int get() = IBasePrint.TYPE_IMIN_FOR_OTHER_DEVICE
}
