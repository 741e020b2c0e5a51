/*
 * Builds a token of the form prefix-check-suffix. The prefix is 12 random letters or digits, the
 * suffix is a random value from 0x1000 to 0xFFFF written in hex, and the check is derived from
 * both plus the caller's factor array.
 */
package com.dorlalio.library.base.utils

import com.blankj.utilcode.util.LogUtils

import java.security.SecureRandom

/**
 * Android前端对CSRF防止攻击
 */
object CSRFUtils {
    /**
     * 格式：前缀（随机字符串）-偏移-后缀
     * @param factor 参与计算因子
     */
    fun createCSRFCode(factor: Array<Int>?): String? {
        if (factor.isNullOrEmpty()) return null
        val suffix = (0x1000..0xFFFF).random()
        val prefix = randomStrOrNum(12)
        val xorCount = prefix.toCharArray().map {
            // Masking with suffix keeps code non-negative, so code % factor.size is always a valid
            // index.
            val code = (it.code.xor(0x7F7F)).and(suffix)
            code.xor(factor[code % factor.size])
        }.reduce { acc, c -> acc + c }
        LogUtils.dTag(CSRFUtils::class.java.simpleName, xorCount)
        // The modulo keeps the check within two hex digits, with no zero padding, while the suffix
        // always gives four.
        return "$prefix-${((xorCount.and(suffix)) % 0xFF).toString(16)}-${suffix.toString(16)}"
    }

    /**
     * 生成随机字符串
     */
    private fun randomStrOrNum(num: Int): String {
        val random = SecureRandom()
        val sBuffer = StringBuilder()
        var i = 0
        while (i < num) {
            // Each position is a letter or a digit with equal odds, and upper and lower case are
            // equally likely.
            if (random.nextInt(2) % 2 == 0) {// 字母
                val base = if (random.nextInt(2) % 2 == 0) 'A' else 'a'
                sBuffer.append((random.nextInt(26) + base.code).toChar())
            } else {
                sBuffer.append("" + random.nextInt(10))
            }
            i++
        }
        return sBuffer.toString()
    }
}
