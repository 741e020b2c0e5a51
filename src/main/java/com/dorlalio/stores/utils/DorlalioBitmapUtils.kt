package com.dorlalio.stores.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Pictures made from views, and saved to files or to the gallery.
 */
object DorlalioBitmapUtils {

    /**
     * Draws a view that is not on screen: it is measured at its wanted size and laid out first.
     */
    @JvmStatic
    fun view2Bitmap(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return createViewBitmap(view)
    }

    /**
     * Draws a view as it is laid out now.
     */
    @JvmStatic
    fun createViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as a JPEG into the folder, lowering the quality until it fits in maxKb
     * (down to 10); gives the file's path, or null when it cannot be written.
     */
    @JvmStatic
    fun compressAndGenImage(bitmap: Bitmap, maxKb: Int, dirPath: String?, fileName: String): String? {
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return writeFile(dirPath, fileName) { it.write(out.toByteArray()) }
    }

    /**
     * Writes the bitmap into the folder as name plus the format's extension; gives the path or null.
     */
    @JvmStatic
    fun saveImageFromBitmap(dirPath: String?, bitmap: Bitmap?, format: Bitmap.CompressFormat, name: String, quality: Int): String? {
        bitmap ?: return null
        val ext = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        return writeFile(dirPath, name + ext) { bitmap.compress(format, quality, it) }
    }

    /**
     * Copies a picture into the gallery (Pictures) under the name, as a file there that the media
     * scanner then adds (Android 11 lets an app write its own pictures by path); gives where it now
     * lies, or null. The source is deleted when asked.
     */
    @JvmStatic
    fun saveImageWithAndroidR(context: Context, source: File, name: String, deleteSource: Boolean): File? {
        if (!source.exists()) return null
        val ext = source.extension.ifEmpty { "png" }
        return try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$name.$ext")
            source.copyTo(file, true)
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            if (deleteSource) source.delete()
            file
        } catch (e: Exception) {
            null
        }
    }

    private fun writeFile(dirPath: String?, fileName: String, write: (FileOutputStream) -> Unit): String? {
        dirPath ?: return null
        return try {
            val dir = File(dirPath).apply { mkdirs() }
            val file = File(dir, fileName)
            FileOutputStream(file).use(write)
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
