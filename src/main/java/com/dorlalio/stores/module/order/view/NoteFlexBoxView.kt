/*
 * Shows an array of strings as small bordered text chips that wrap onto new lines and line up
 * against the end edge. Both constructors set end justification and wrapping in code rather than
 * reading them from attributes. setDataList rebuilds every chip from the array, and createView
 * styles one chip at a time.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class NoteFlexBoxView : FlexboxLayout {

    constructor(context: Context?) : super(context) {
        justifyContent = JustifyContent.FLEX_END
        flexWrap = FlexWrap.WRAP
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        justifyContent = JustifyContent.FLEX_END
        flexWrap = FlexWrap.WRAP
    }


    fun setDataList(list: Array<String>) {
        // Old chips are cleared first, so each call replaces the content, and an empty array
        // leaves the view empty.
        removeAllViews()
        list.forEach {
            addView(createView(it))
        }
    }

    private fun createView(title: String): TextView {
        val textView = TextView(context)
        textView.text = title
        textView.setBackgroundResource(R.drawable.bg_8_gray_border_white_solid)
        textView.setPadding(4f.dp, 4f.dp, 4f.dp, 4f.dp)
        textView.setTextColor(ContextCompat.getColor(context,R.color.black_30_typeface))
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A 4dp left margin spaces chips within a row, and a 4dp bottom margin spaces the wrapped
        // rows.
        lp.setMargins(4f.dp, 0, 0, 4f.dp)
        textView.layoutParams = lp
        return textView
    }

}
