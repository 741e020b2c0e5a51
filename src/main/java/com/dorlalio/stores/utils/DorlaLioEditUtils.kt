package com.dorlalio.stores.utils

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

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

/**
 * Calls back with the whole text after each change.
 */
fun TextView.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s?.toString() ?: "")
        }
    })
}

/**
 * Shows the view, or takes it out of the layout (GONE).
 */
fun visible(view: View?, show: Boolean) {
    view?.visibility = if (show) View.VISIBLE else View.GONE
}

@JvmName("visibleOf")
infix fun View?.visible(show: Boolean) = visible(this, show)

/**
 * Hides the view but keeps its room (INVISIBLE), or shows it.
 */
fun View?.inVisible(hide: Boolean) {
    this?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
}

fun View.newWidth(width: Number) {
    layoutParams?.let { it.width = width.toInt(); layoutParams = it }
}

fun View.newHeight(height: Number) {
    layoutParams?.let { it.height = height.toInt(); layoutParams = it }
}

/**
 * Puts a drawable on one side of the text: 0 left, 1 top, 2 right, 3 bottom; the others are cleared.
 */
fun TextView.setDrawable(direction: Int, @DrawableRes resId: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val d = arrayOfNulls<android.graphics.drawable.Drawable>(4)
    if (direction in 0..3) d[direction] = drawable
    setCompoundDrawables(d[0], d[1], d[2], d[3])
}

/**
 * The text with [content] after it, the added part in the given colour and size (sp).
 */
fun appendSpan(text: CharSequence?, content: CharSequence?, sizeSp: Int? = null, color: Int? = null): CharSequence {
    val builder = SpannableStringBuilder(text ?: "")
    if (content.isNullOrEmpty()) return builder
    val start = builder.length
    builder.append(content)
    color?.let { builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    sizeSp?.let { builder.setSpan(AbsoluteSizeSpan(it, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return builder
}

@JvmName("appendSpanOf")
fun CharSequence?.appendSpan(content: CharSequence?, color: Int? = null, colorContent: Int? = color, sizeSp: Int? = null): CharSequence =
    appendSpan(this, content, sizeSp, colorContent)

/**
 * Loads a picture (a URL, a path or a content URI) into the view, with an image to show until
 * then and when it fails.
 */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int = 0) {
    val request = Glide.with(this).load(url)
    (if (placeholder != 0) request.placeholder(placeholder).error(placeholder) else request).into(this)
}

fun load(imageView: ImageView, url: String?) = imageView.load(url)

/**
 * A picture URL with the size suffix the image server serves ("!200x200.jpg"). Local paths and
 * GIFs stay as they are, and so does a URL that has a size already, unless [replace] is set.
 */
fun formatCDN(url: String?, size: String?, replace: Boolean = false): String? {
    if (url.isNullOrEmpty() || size.isNullOrEmpty() || !url.startsWith("http") || url.endsWith(".gif")) return url
    val mark = url.lastIndexOf('!')
    if (mark > url.lastIndexOf('/')) return if (replace) url.substring(0, mark) + size else url
    return url + size
}

@JvmName("formatCDNOf")
fun String?.formatCDN(size: String? = null, replace: Boolean = false): String? = formatCDN(this, size, replace)
