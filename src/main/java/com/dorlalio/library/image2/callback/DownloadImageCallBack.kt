package com.dorlalio.library.image2.callback

import android.graphics.Bitmap

/**
 * Gets the downloaded image, or null when it could not be loaded.
 */
interface DownloadImageCallBack {
    fun callBack(bitmap: Bitmap?)
}
