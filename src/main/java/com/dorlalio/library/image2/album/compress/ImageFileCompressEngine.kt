/*
 * Compresses the picker's chosen images with Luban and reports each result through the key-value
 * callback. Files under the builder's minimum compress size are skipped. Each output gets a
 * generated "CMP_" name that keeps the source suffix. A success maps the source key to the
 * compressed file's absolute path, and an error maps it to null.
 */
package com.dorlalio.library.image2.album.compress

import android.content.Context
import android.net.Uri
import com.dorlalio.library.image2.album.bean.PictureSelectorParams
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageFileCompressEngine(private val params: PictureSelectorParams): CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context)
            .load(source)
            .ignoreBy(params.builder.minimumCompressSize)
            .setRenameListener { filePath ->
                val indexOf: Int = filePath.lastIndexOf(".").takeIf { it > filePath.lastIndexOf("/") } ?: -1
                // Keeps the suffix from the last dot in the file name, e.g. "/a/photo.png" gives
                // ".png". Falls back to ".jpg" when the file name has no dot.
                val postfix: String = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                // The output name is the generated "CMP_" name followed by the kept suffix, e.g.
                // "/a/photo.png" gives a generated name ending in ".png".
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .setCompressListener(object : OnNewCompressListener{
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    // The source string is the key, so the caller can match each compressed path
                    // back to the image it came from.
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // An error still produces a callback, with null as the value, so a failed
                    // image is reported rather than silently dropped.
                    call?.onCallback(source, null)
                }

            }).launch()
    }
}
