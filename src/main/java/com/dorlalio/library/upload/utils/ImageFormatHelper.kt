/*
 * Opens the content at a Uri, reads up to its first 8 bytes and compares them with the PNG, GIF
 * and JPEG signatures. Anything else, or content that can't be read, is UNKNOWN.
 */
package com.dorlalio.library.upload.utils

import android.content.Context
import android.net.Uri

/**
 * Tells an image's format from its first bytes.
 */
object ImageFormatHelper {

    enum class FORMAT { JPEG, PNG, GIF, UNKNOWN }

    fun getFormat(context: Context, uri: Uri): FORMAT {
        val head = ByteArray(8)
        // A stream that fails to open, comes back null or throws gives -1. A single read may also
        // return fewer than 8 bytes.
        val read = try {
            context.contentResolver.openInputStream(uri)?.use { it.read(head) } ?: -1
        } catch (e: Exception) {
            -1
        }
        // Fewer than 4 bytes, for example from a 3-byte file, gives UNKNOWN. This guard lets the
        // PNG test read head[0] to head[3].
        if (read < 4) return FORMAT.UNKNOWN
        return when {
            head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() && head[2] == 'N'.code.toByte() && head[3] == 'G'.code.toByte() -> FORMAT.PNG
            head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte() -> FORMAT.GIF
            // JPEG is tested last and by its first two bytes only.
            head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() -> FORMAT.JPEG
            else -> FORMAT.UNKNOWN
        }
    }
}
