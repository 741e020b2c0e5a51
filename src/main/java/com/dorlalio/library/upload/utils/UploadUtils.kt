/*
 * Turns a string into a lowercase hex MD5 digest, returning null for null or empty input or when
 * hashing throws.
 */
package com.dorlalio.library.upload.utils

import java.security.MessageDigest

object UploadUtils {

    fun MD5(value: String?) = SHA(value, "MD5")

    private fun SHA(str: String?, algorithm: String): String? {
        if (str.isNullOrEmpty()) return null
        return try {
            val sha = MessageDigest.getInstance(algorithm)
            sha.update(str.toByteArray())
            byteToHex(sha.digest())
        } catch (e: Exception) {
            null
        }
    }

    private fun byteToHex(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) return null
        val sb = StringBuilder()
        for (b in bytes){
            // Masking with 0xFF drops sign extension, and single digits get a leading zero, so
            // byte 10 becomes "0a" and -1 becomes "ff"; MD5's 16 bytes give 32 characters.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if(hex.length == 1){
                sb.append("0")
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
