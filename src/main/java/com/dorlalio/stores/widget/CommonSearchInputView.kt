/*
 * A search box that shows a clear button only while it holds text and passes the typed text to a
 * search callback when the keyboard's search action is pressed. Emptying the field, by typing or
 * by the clear button, calls a separate cancel callback. The callbacks are stored by the setters
 * and read when events fire, so setting one later replaces the earlier one.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.LayoutCommonSearchInputBinding
import com.dorlalio.stores.utils.visible

class CommonSearchInputView : LinearLayout {
    private var searchListener: ((String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * Inflated with this view as parent, so the layout's children are attached here before init
     * runs.
     */
    private val layoutCommonSearchInputBinding: LayoutCommonSearchInputBinding =
        LayoutCommonSearchInputBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_1000_white)
        layoutCommonSearchInputBinding.commonSearchInputClear.run {
            visibility = View.GONE
            // Clearing the text goes through the TextWatcher below, which hides this button and
            // fires the cancel listener.
            setOnClickListener { getInputEdit().setText(null) }
        }
        getInputEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit; an empty or null result both hides the clear button and
            // counts as a cancel.
            override fun afterTextChanged(s: Editable?) {
                showOrHideClearBtn(!s.isNullOrEmpty())
                if (s.isNullOrEmpty()) cancelListener?.invoke()
            }
        })
        // Only the IME search action is handled; other actions fall through.
        getInputEdit().setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v)
                // A null text is passed on as an empty string, so the listener always gets a
                // non-null value.
                searchListener?.invoke(getInputText() ?: "")
            }
            // Returning false leaves the editor action unconsumed, so the platform's default
            // handling still runs.
            false
        }
    }

    private fun showOrHideClearBtn(show: Boolean) {
        layoutCommonSearchInputBinding.commonSearchInputClear.visible(show)
    }

    private fun getInputEdit(): EditText {
        return layoutCommonSearchInputBinding.commonSearchInput
    }

    fun setHit(hintTips: String) {
        getInputEdit().hint = hintTips
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        searchListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    /**
     * Null only if the EditText has no text object.
     */
    fun getInputText(): String? {
        return getInputEdit().text?.toString()
    }

}
