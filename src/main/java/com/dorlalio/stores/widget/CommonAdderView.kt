/*
 * Horizontal quantity stepper built entirely in code: a reduce image, a centred number and an add
 * image, separated by middle dividers. Clicks on either image change `number` and then go through
 * `onNumChanged`. That method redraws the text, sets each button's enabled state from `minNum`,
 * `maxNum` and `operabled`, and reports the count to the change listener. Callers set bounds and
 * the starting count through the setters; `setMinNum` also resets the count to the new minimum.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorlalio.stores.R
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.visible

/**
 * Quantity selector: a reduce button, the current number and an add button.
 */
class CommonAdderView : LinearLayout {

    /**
     * Defaults to `Int.MAX_VALUE`, so `onNumChanged` keeps the add button enabled until
     * `setMaxNum` lowers it.
     */
    private var maxNum = Int.MAX_VALUE
    private var minNum = 0
    private var number = 0
    /**
     * Gates both buttons. `onNumChanged` enables a button only when this flag and that button's
     * bound check both pass.
     */
    private var operabled = true

    private var onChangedListener: ((Int) -> Unit)? = null
    private var onReduceListener: ((View, Int) -> Unit)? = null
    private var onInsertListener: ((View, Int) -> Unit)? = null

    private val ivReduce: ImageView
    private val tvNum: TextView
    private val ivAddition: ImageView

    /**
     * Both constructors build identical children in the order reduce, number, add, so a change to
     * one body must be copied to the other.
     */
    constructor(context: Context?) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        setDividerDrawable(resources.getDrawable(R.drawable.divider_8, null))

        ivReduce = ImageView(getContext())
        ivReduce.setImageResource(R.drawable.selector_reduce_num)
        ivReduce.setOnClickListener {
            // The count never goes below minNum, even before onNumChanged has set the button states.
            if (number <= minNum) return@setOnClickListener
            number--
            onNumChanged()
        }
        addView(ivReduce)

        tvNum = TextView(getContext())
        tvNum.width = dp(32f)
        tvNum.gravity = Gravity.CENTER
        tvNum.setBackgroundResource(R.drawable.bg_4_f5f6fa)
        tvNum.setTextColor(tvNum.resources.getColor(R.color.black))
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tvNum.text = number.toString()
        addView(tvNum)

        ivAddition = ImageView(getContext())
        ivAddition.setImageResource(R.drawable.selector_add_num)
        ivAddition.setOnClickListener {
            number++
            onNumChanged()
        }
        addView(ivAddition)

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)  {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        setDividerDrawable(resources.getDrawable(R.drawable.divider_8, null))

        ivReduce = ImageView(getContext())
        ivReduce.setImageResource(R.drawable.selector_reduce_num)
        ivReduce.setOnClickListener {
            if (number <= minNum) return@setOnClickListener
            number--
            onNumChanged()
        }
        addView(ivReduce)

        tvNum = TextView(getContext())
        tvNum.width = dp(32f)
        tvNum.gravity = Gravity.CENTER
        tvNum.setBackgroundResource(R.drawable.bg_4_f5f6fa)
        tvNum.setTextColor(tvNum.resources.getColor(R.color.black))
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tvNum.text = number.toString()
        addView(tvNum)

        ivAddition = ImageView(getContext())
        ivAddition.setImageResource(R.drawable.selector_add_num)
        ivAddition.setOnClickListener {
            number++
            onNumChanged()
        }
        addView(ivAddition)

    }

    // Refreshes the shown number and button states, then notifies the listener
    private fun onNumChanged() {
        tvNum.text = number.toString()
        // Visibility is only ever switched on here; hiding a count of zero or less is done in
        // `setCurrentNum` before it calls this method.
        if (number > 0) {
            visible(tvNum, true)
            visible(ivReduce, true)
        }
        // Example: with min 1, max 5 and number 5, reduce stays enabled and add is disabled; with
        // number 1 it is the other way round.
        ivReduce.isEnabled = number > minNum && operabled
        ivAddition.isEnabled = number < maxNum && operabled
        onChangedListener?.invoke(number)
    }

    fun setMaxNum(max: Int) {
        this.maxNum = max
    }

    /**
     * Updates the count and text but not the button states, and it does not call the change
     * listener.
     */
    fun setMinNum(min: Int) {
        this.minNum = min
        this.number = min
        this.tvNum.text = min.toString()
    }

    /**
     * Example: `setCurrentNum(0)` hides the text and reduce button, and `onNumChanged` leaves them
     * hidden while still notifying the listener with 0. `setCurrentNum(3)` shows both.
     */
    fun setCurrentNum(number: Int) {
        this.number = number
        visible(tvNum, number > 0)
        visible(ivReduce, number > 0)
        onNumChanged()
    }

    fun getCurrentNum(): Int = number

    /**
     * Applies the flag to both buttons regardless of bounds; the next `onNumChanged` recombines it
     * with `minNum` and `maxNum`.
     */
    fun setEnable(enable: Boolean = true) {
        operabled = enable
        ivReduce.isEnabled = enable
        ivAddition.isEnabled = enable
    }

    fun setOnInsertListener(function: (View, Int) -> Unit) {
        this.onInsertListener = function
    }

    fun setOnReduceListener(function: (View, Int) -> Unit) {
        this.onReduceListener = function
    }

    fun setOnNumChangedListener(function: (Int) -> Unit) {
        this.onChangedListener = function
    }
}
