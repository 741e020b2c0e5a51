package com.dorlalio.stores.module.common

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount be typed with at most two decimals and one point, not starting with the point.
 */
class PriceInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        return if (result.isEmpty() || Regex("\\d+(\\.\\d{0,2})?").matches(result)) null else ""
    }
}
