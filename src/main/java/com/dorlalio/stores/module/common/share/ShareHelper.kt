/*
 * Holds bitmap helpers that ShareDialog uses to shrink images before the host shares them, plus
 * system-intent helpers for sending a local image file. compressBitmap scales an image to fit
 * within 100 pixels and PNG-encodes it through bmpToByteArray. It re-encodes while the result is
 * 30 KB or more, then decodes the bytes back into a bitmap. shareImageWith checks isAppInstall
 * before sending to a specific package.
 */
package com.dorlalio.stores.module.common.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.utils.Utils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString

import java.io.ByteArrayOutputStream

object ShareHelper {

    /**
     * Encodes as PNG at quality 100, and a null bitmap yields an empty array. Recycling happens
     * after the bytes are written, and the bytes are returned even if close throws.
     */
    fun bmpToByteArray(bitmap: Bitmap?, needRecycle: Boolean = false): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle && bitmap != null) {
            bitmap.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun compressBitmap(bitmap: Bitmap?): Bitmap? {
        // A null input is returned unchanged.
        var afterBitmap = bitmap ?: return bitmap
        try {
            var bit100: ByteArray?
            var height = afterBitmap.height
            var width = afterBitmap.width
            // The factor is the smaller of 100/height and 100/width, so both sides end at most
            // 100: width 400 and height 200 give factors 0.25 and 0.5, use 0.25, and produce
            // 100×50. Images with both sides under 100 are not scaled.
            if (height >= 100 || width >= 100) {
                val `val` = (100.toDouble() / height.toFloat()).coerceAtMost(100.toDouble() / width.toFloat())
                height = (`val` * height.toFloat()).toInt()
                width = (`val` * width.toFloat()).toInt()
                afterBitmap = Bitmap.createScaledBitmap(afterBitmap, width, height, false)
            }
            bit100 = bmpToByteArray(afterBitmap, false)
            val baos = ByteArrayOutputStream()
            var i = 100
            // Re-encodes at quality 100, 90, … 0 while the output is at least 30 × 1024 bytes,
            // giving at most eleven passes, after which it stops whatever the size.
            while (bit100!!.size >= 30 * 1024 && i >= 0) {
                baos.reset()
                afterBitmap.compress(Bitmap.CompressFormat.PNG, i, baos)
                bit100 = baos.toByteArray()
                i -= 10
            }
            return BitmapFactory.decodeByteArray(bit100, 0, bit100.size)
        } catch (e: Exception) {
        }
        // Reached only when an exception was thrown, and returns the scaled bitmap if scaling had
        // finished.
        return afterBitmap
    }


    /**
     * Returns true only when PackageManager finds the package; an empty name or a lookup exception
     * gives false.
     */
    fun isAppInstall(packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) return false
        try {
            if (DorlaLioApplication.getApplication().packageManager.getApplicationInfo(packageName, 0) != null) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 分享单张图片
     */
    fun shareSingleImage(context: Context, imgPath: String?) {
        // A null or empty path does nothing.
        if (imgPath.isNullOrEmpty()) return
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The file is passed as a URI from Utils.getFileUri, and the system chooser opens with the
        // share string as its title.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getFileUri(context, imgPath))
        shareIntent.type = "image/*"
        context.startActivity(Intent.createChooser(shareIntent, toResString(R.string.share)))
    }


    /**
     * 分享图片给第三方
     */
    fun shareImageWith(context: Context, imgPath: String?, packageName: String): Boolean {
        if (imgPath.isNullOrEmpty()) return false
        // Shows a toast and returns false when the target app is missing. True only means the
        // chooser was started, not that sharing completed.
        if (!isAppInstall(packageName)) {
            showToast(R.string.tip_share_app_not_install)
            return false
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getFileUri(context, imgPath))
        shareIntent.type = "image/*"
        // Restricts the intent to the given package.
        shareIntent.setPackage(packageName)
        context.startActivity(Intent.createChooser(shareIntent, toResString(R.string.share)))
        return true
    }
}
