package com.dorlalio.library.thirdlogin.share

import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.thirdlogin.bean.ShareItem

/**
 * Shares an item to one target; true when the share was handed to it.
 */
abstract class BaseShareInterface(val thirdHelper: ThirdHelper) {
    abstract fun share(shareItem: ShareItem): Boolean
}
