/*
 * Builds a horizontal row from view_set_common_input, binds its title and edit field, and fills
 * them from XML attributes when inflated from a layout. A default hint is kept in the hint field
 * and reaches the edit field only when setContentShow receives an empty string, so setEditHint has
 * to run before that call to take effect. getEditValue reads back the trimmed text.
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

class SetInputView : LinearLayout {

    lateinit var bind: ViewSetCommonInputBinding

    var hint: String? = null

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.view_set_common_input, this)
        orientation = HORIZONTAL

        // Before the view is added to a parent its rootView is the view itself, so the binding
        // finds the children inflated just above.
        bind = ViewSetCommonInputBinding.bind(this.rootView)
        hint = toResString(R.string.hint_enter)
    }

    constructor(context: Context?, attrSet: AttributeSet?) : super(context, attrSet) {
        View.inflate(this.context, R.layout.view_set_common_input, this)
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
        // With a null context every read yields null, so the field falls back to enabled and plain
        // text input. The field is enabled unless siv_enabled is false; the title at 3 has no say.
        bind.editContent?.isEnabled =
            obtain?.getBoolean(4, true)?:true
        bind.editContent?.inputType =
            obtain?.getInt(1, InputType.TYPE_CLASS_TEXT)
                ?: InputType.TYPE_CLASS_TEXT
        obtain?.recycle()
    }


    /**
     * An empty s shows the stored hint and unlocks editing, ignoring isEnable and leaving any
     * existing text in place; otherwise, e.g. setContentShow("abc"), the text becomes abc and
     * editing is locked unless isEnable is true.
     */
    fun setContentShow(s: String, isEnable: Boolean = false) {
        if (s.isEmpty()) {
            bind.editContent?.hint = hint
            bind.editContent?.isEnabled = true
        } else {
            bind.editContent?.setText(s)
            bind.editContent?.isEnabled = isEnable
        }
    }


    /**
     * Surrounding whitespace is dropped, so a field holding "  12 " returns "12".
     */
    fun getEditValue(): String {
        return bind.editContent.text.toString().trim()
    }

    fun setEditHint(hint: String) {
        this.hint = hint
    }

}
