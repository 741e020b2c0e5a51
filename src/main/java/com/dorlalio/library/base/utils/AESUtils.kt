/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key string is forced
 * to 16 characters by initKey, and both directions use the same constant IV. Ciphertext travels as
 * Base64 text. Null or empty input and any failure all come back as null.
 */
package com.dorlalio.library.base.utils

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 对称加密算法AES使用16字节密钥和16字节偏移向量，加密后进行Base64编码输出。
 */
object AESUtils {
    // algorithm 算法, mode 模式（常用模式ECB、CBC）, padding 填充（可不设置，默认填充）
    private const val ALGORITHM_PADDING = "AES/CBC/PKCS5Padding"
    private const val ENCRYPT_MODE = "AES"
    private val IV_PARAMETER_SPEC = IvParameterSpec("1234567890ABCDEF".toByteArray())

    fun encrypt(key: String, data: String?): String? {
        if (data.isNullOrEmpty()) return null
        return try {
            val secretKeySpec = SecretKeySpec(initKey(key).encoded, ENCRYPT_MODE)
            val cipher = Cipher.getInstance(ALGORITHM_PADDING).apply {
                init(Cipher.ENCRYPT_MODE, secretKeySpec, IV_PARAMETER_SPEC)
            }
            String(
                Base64.encode(
                    cipher.doFinal(data.toByteArray()),
                    Base64.DEFAULT
                )
            )
        } catch (ex: Exception) {
            // Every exception lands here and becomes null. That includes a key whose UTF-8 bytes
            // are not a valid AES length, so callers cannot tell a failure from empty input.
            null
        }
    }

    fun decrypt(key: String, data: String?): String? {
        if (data.isNullOrEmpty()) return null
        return try {
            val bytes: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val secretKeySpec = SecretKeySpec(initKey(key).encoded, ENCRYPT_MODE)
            val cipher = Cipher.getInstance(ALGORITHM_PADDING).apply {
                init(Cipher.DECRYPT_MODE, secretKeySpec, IV_PARAMETER_SPEC)
            }
            // A wrong key or altered ciphertext usually fails the padding check and ends in null.
            // The plaintext bytes are decoded with the platform default charset.
            String(cipher.doFinal(bytes))
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Pads with 'A' or truncates to exactly 16 characters; for example, "abc" becomes "abc"
     * followed by thirteen 'A's. Non-ASCII characters make the resulting byte array longer than
     * 16.
     */
    private fun initKey(key: String): Key {
        val stringBuilder = StringBuilder(key).apply {
            while (this.length < 16) {
                this.append("A")
            }
            if (this.length > 16) {
                this.setLength(16)
            }
        }
        return SecretKeySpec(stringBuilder.toString().toByteArray(), ENCRYPT_MODE)
    }
}
