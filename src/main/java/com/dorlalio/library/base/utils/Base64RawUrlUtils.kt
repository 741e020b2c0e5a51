/*
 * Obscures a string in three steps: it swaps each pair of its UTF-8 bytes, XORs every byte with
 * 0x3D, and emits unpadded URL-safe Base64.
 */
package com.dorlalio.library.base.utils

import android.util.Base64

object Base64RawUrlUtils {
    /**
     * 字节两两交换并异或0x3D后，进行无填充的URL安全Base64编码
     */
    fun rawUrlEncode(text: String?): String? {
        if (text.isNullOrEmpty()) return null

        var bytes = text.toByteArray()
        // 处理字节长度为奇数时
        if (bytes.size % 2 == 1) {
            // An odd-length input gets a trailing 0x04 byte so every byte has a partner. For
            // example, "abc" becomes four bytes, reordered b, a, 0x04, c before the XOR.
            bytes = bytes.copyInto(ByteArray(bytes.size + 1)).apply {
                this[this.size - 1] = 0x04
            }
        }

        val bytes2 = bytes.copyInto(ByteArray(bytes.size))
        for (i in 0 until bytes2.size - 1 step 2) {
            bytes2[i] = bytes[i + 1]
            bytes2[i + 1] = bytes[i]
            bytes2[i] = (bytes2[i].toInt().xor(0x3D) and 0xFF).toByte()
            bytes2[i + 1] = (bytes2[i + 1].toInt().xor(0x3D).and(0xFF)).toByte()
        }
        return Base64.encodeToString(bytes2, Base64.NO_WRAP).replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
    }
}
