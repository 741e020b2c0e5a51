package com.dorlalio.stores.utils

import android.text.InputFilter
import android.widget.TextView

object DorlaLioEditUtils {
    fun filterChinese(v: TextView?) {
        v?.apply {
            // Replaces any filters already on the view.
            filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
                val str = source.toString()
                // If any character in the inserted chunk matches, the whole chunk is dropped, so a
                // pasted mixed string is rejected entirely.
                if (isChinese(str)) "" else source
            })
        }
    }

    private fun isChinese(strName: String): Boolean {
        val ch = strName.toCharArray()
        val length = ch.size
        var i = 0
        while (i < length) {
            val c = ch[i]
            if (isChinese(c)) {
                return true
            }
            i++
        }
        return false

    }

    /**
     * Besides CJK ideographs, this also matches CJK punctuation, full-width and half-width forms
     * and general punctuation.
     */
    private fun isChinese(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
            || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
    }
}
