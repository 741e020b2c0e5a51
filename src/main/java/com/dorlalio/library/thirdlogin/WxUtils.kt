package com.dorlalio.library.thirdlogin

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WxUtils {

    /** The bitmap as JPEG bytes (a WeChat thumbnail), recycled afterwards when asked. */
    fun bmpToByteArray(bitmap: Bitmap?, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
        if (needRecycle) bitmap?.recycle()
        return output.toByteArray()
    }
}
