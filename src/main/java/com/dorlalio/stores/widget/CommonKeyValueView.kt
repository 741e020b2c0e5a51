/*
 * Horizontal label row that inflates a binding holding a key `TextView` and a value `TextView`,
 * styled from XML attributes. Every constructor sets the orientation and then calls
 * `initAttributeSet`. When attributes exist, that method overwrites the default fields and
 * recycles the typed array. It then always calls `initUI`, which pushes the colours, pixel sizes,
 * texts and optional end drawable into the views. After construction, `updateKey`, `updateValue`
 * and `setDrawableEnd` write straight to the views and leave the fields untouched.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewCommonKeyValueBinding

/**
 *   @describe 左key右value
 */
class CommonKeyValueView : LinearLayout {

    /**
     * As a property initializer this runs before any constructor body, so the child views already
     * exist when `initUI` reads them. The layout is inflated into this view.
     */
    private val viewCommonKeyValueBinding = ViewCommonKeyValueBinding.inflate(
        LayoutInflater.from(context), this
    )

    //key
    private var key: String? = null

    /**
     * The colour defaults are resolved from resources and serve as fallbacks when the attribute is
     * absent.
     */
    private var keyColor: Int = resources.getColor(R.color.colorTextAssist)

    /**
     * Held in pixels because `getDimension` returns pixels, which is why `initUI` applies it with
     * `COMPLEX_UNIT_PX`.
     */
    private var keySize: Float = resources.getDimension(R.dimen.dimenTextSecondary)

    //value
    private var value: String? = null

    /**
     * -1 marks "no end drawable"; `initUI` skips the drawable call for it.
     */
    private var drawableEnd: Int = -1

    private var valueColor: Int = resources.getColor(R.color.black)

    private var valueSize: Float = resources.getDimension(R.dimen.dimenTextSecondary)

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initAttributeSet(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initAttributeSet(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        initAttributeSet(attributeSet)
    }

    // Reads the styleable attributes by index: 0 drawableEnd, 1 key, 2 keyColor, 3 keySize, 4 value, 5 valueColor
    private fun initAttributeSet(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonKeyValueView).apply {
                //key
                key = getString(1)
                keyColor = getColor(2, keyColor)
                keySize = getDimension(
                    3,
                    resources.getDimension(R.dimen.dimenTextSecondary)
                )
                //value
                value = getString(4)
                valueColor = getColor(5, valueColor)
                valueSize = getDimension(
                    3,
                    resources.getDimension(R.dimen.dimenTextSecondary)
                )
                drawableEnd =
                    getResourceId(0, -1)
                // The typed array must be recycled after all reads and not be used afterwards.
                recycle()
            }
        }
        // Runs even without attributes, so code-created views still get the default colours and
        // sizes, and null texts.
        initUI()
    }

    private fun initUI() {
        //key
        val keyView = getKeyView()
        keyView.setTextColor(keyColor)
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keySize)
        keyView.text = key
        //value
        val valueView = getValueView()
        valueView.setTextColor(valueColor)
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize)
        valueView.text = value
        // Only the end slot is set; the start, top and bottom drawables of the value view are
        // cleared with 0.
        if (drawableEnd != -1) {
            viewCommonKeyValueBinding.commonKeyValueV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, drawableEnd, 0
            )
        }
    }

    fun updateKey(key: String?) {
        getKeyView().text = key
    }

    fun updateValue(value: String?) {
        getValueView().text = value
    }

    fun getKeyView(): TextView = viewCommonKeyValueBinding.commonKeyValueK

    fun getValueView(): TextView = viewCommonKeyValueBinding.commonKeyValueV

    /**
     * A negative id is mapped to 0, which removes the end drawable, so `setDrawableEnd(-1)` clears
     * it.
     */
    fun setDrawableEnd(@DrawableRes resId: Int) {
        viewCommonKeyValueBinding.commonKeyValueV.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (resId < 0) 0 else resId, 0
        )
    }
}
