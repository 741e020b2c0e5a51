/*
 * Builds one row from view_mine_body_item with a title, a left image, right text, and either a
 * switch or a forward arrow. When the row comes from XML, initAttr reads the MineBodyItemView
 * attributes once. After that, callers change the title, the right text and the switch through the
 * setters, or get the switch and the right TextView to work with them directly.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewMineBodyItemBinding
import com.dorlalio.stores.utils.visible
import com.google.android.material.switchmaterial.SwitchMaterial

class MineBodyItemView : LinearLayout {
    lateinit var bind: ViewMineBodyItemBinding

    /**
     * Inflated in code, so no attributes are read and every part keeps the layout's own state.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.view_mine_body_item, this)
        bind = ViewMineBodyItemBinding.bind(rootView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_mine_body_item, this)
        bind = ViewMineBodyItemBinding.bind(rootView)
        initAttr(context, attrs)

    }

    // styleable indices: 0 title, 1 left image, 2 show image, 3 right text, 4 show switch
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // A null context gives a null typedArray, and every read below then yields null. The
        // fallbacks then apply: image shown, switch hidden, right text hidden.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.MineBodyItemView)

        val contentTitle = typedArray?.getString(0)
        bind.content?.text = contentTitle

        val leftDrawable = typedArray?.getDrawable(1)
        bind.leftImage?.background = leftDrawable

        val showImage = typedArray?.getBoolean(2,true)
        bind.leftImage?.visible(showImage?:true)

        val showSwitch = typedArray?.getBoolean(4,false)
        bind.switchImage?.visible(showSwitch?:false)
        // Runs only when attributes were read. The arrow is shown exactly when the switch is not,
        // so showSwitch true hides the arrow.
        showSwitch?.let {
            bind.ivForward?.visible(!showSwitch)
        }

        val rightText = typedArray?.getString(3)
        // A missing attribute and an empty string both hide the right text.
        if (rightText.isNullOrEmpty()) {
            bind.tvRight.visible(false)
        } else {
            bind.tvRight?.visible(true)
            bind.tvRight?.text = rightText
        }
        // Recycled after the last read, because a TypedArray must not be used once recycled.
        typedArray?.recycle()

    }

    fun setCheck(isCheck: Boolean) {
        bind.switchImage?.isChecked = isCheck
    }

    fun setContentTitle(title: String?) {
        bind.content?.text = title
    }

    /**
     * Changes only the switch's visibility; the forward arrow is not updated to match.
     */
    fun setSwitchView(status: Boolean) {
        bind.switchImage?.visible(status)
    }

    fun getSwitchView(): SwitchMaterial {
        return bind.switchImage
    }

    fun getRightTextView(): TextView {
        return bind.tvRight
    }

    fun setRightText(s:String){
        bind.tvRight?.visible(true)
        bind.tvRight?.text = s
    }

    /**
     * Returns the current text even while the right text view is hidden.
     */
    fun getRightText():String{
        return bind.tvRight?.text.toString()
    }

}
