/*
 * Builds the same kind of row as SetInputView, but inflated from view_set_common_show and bound
 * through the same input binding class, so the binding looks up the same child ids in that layout.
 * XML attributes set the initial text, title, enabled state and input type, and afterwards
 * setContentShow writes the content while getEditValue reads it.
 */
package com.dorlalio.stores.module.store.set.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewSetCommonInputBinding
import com.dorlalio.stores.utils.toResString

class SetShowView : LinearLayout {

    lateinit var bind: ViewSetCommonInputBinding

    var hint: String? = null

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.view_set_common_show, this)
        orientation = HORIZONTAL

        bind = ViewSetCommonInputBinding.bind(this.rootView)
        hint = toResString(R.string.hint_enter)
    }

    constructor(context: Context?, attrSet: AttributeSet?) : super(context, attrSet) {
        View.inflate(this.context, R.layout.view_set_common_show, this)
        orientation = HORIZONTAL

        bind = ViewSetCommonInputBinding.bind(this.rootView)
        hint = toResString(R.string.hint_enter)
        initAttr(context, attrSet)
    }

    // Styled attributes are read by their index in R.styleable.SetInputView
    private fun initAttr(context: Context?, attrSet: AttributeSet?) {
        val obtain = context?.obtainStyledAttributes(attrSet, R.styleable.SetInputView)
        bind.editContent?.setText(obtain?.getString(0))
        bind.leftTitle?.text = obtain?.getString(3)
        bind.editContent?.isEnabled =
            obtain?.getBoolean(3, false) ?: true
        bind.editContent?.inputType =
            obtain?.getInt(1, InputType.TYPE_CLASS_TEXT)
                ?: InputType.TYPE_CLASS_TEXT
        obtain?.recycle()
    }


    /**
     * Unlike SetInputView, an empty s neither applies a hint nor forces editing on: the text is
     * left as it is, and only the enabled state follows isEnable, which defaults to false.
     */
    fun setContentShow(s: String, isEnable: Boolean = false) {
        if (s.isEmpty()) {
            bind.editContent?.isEnabled = isEnable
        } else {
            bind.editContent?.setText(s)
            bind.editContent?.isEnabled = isEnable
        }
    }


    /**
     * Returns the field's text with surrounding whitespace removed, so "  12 " gives "12".
     */
    fun getEditValue(): String {
        return bind.editContent.text.toString().trim()
    }

    fun setEditHint(hint: String) {
        this.hint = hint
    }

}
