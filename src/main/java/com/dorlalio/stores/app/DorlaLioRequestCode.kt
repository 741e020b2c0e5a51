/*
 * Defines shared integer request codes for matching activity results.
 */
package com.dorlalio.stores.app

object DorlaLioRequestCode {

    const val REQUEST_CODE_H5_CHOOSE_PICTURE = 0x1005

    const val REQUEST_CODE_INSTALL_APK = 0x1999

    const val REQUEST_CODE_FOR_ABA_PAY = 0x1007
}
