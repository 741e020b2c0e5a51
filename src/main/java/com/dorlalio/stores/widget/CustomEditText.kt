/*
 * An EditText that gets a 150-character limit when no length limit is set, and swallows hardware
 * Enter key actions.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        var maxSize = -1
        for (filter in filters) {
            if (filter is InputFilter.LengthFilter) {
                maxSize = filter.max
                break
            }
        }
        // With no LengthFilter, the whole filter array is replaced by a single 150-character
        // limit.
        if (maxSize < 0) filters = arrayOf(InputFilter.LengthFilter(150))

        // Consumes the action only when its key event is Enter; soft-keyboard actions with a null
        // event are not consumed.
        setOnEditorActionListener { _, _, event ->
            return@setOnEditorActionListener event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
    }
}
