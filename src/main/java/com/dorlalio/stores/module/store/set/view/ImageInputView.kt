/*
 * Shows a title, two hints, a left example image and a right picture whose URL it remembers so
 * callers can read it later. The constructor that takes attributes fills the texts and left image
 * from styled attributes. The context-only constructor keeps whatever text the layout itself
 * defines.
 */
package com.dorlalio.stores.module.store.set.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewImageInputBinding
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load

class ImageInputView : ConstraintLayout {
    var bind: ViewImageInputBinding
    var url:String? = null

    constructor(context: Context) : super(context) {
        bind = ViewImageInputBinding.bind(inflate(context, R.layout.view_image_input, this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = ViewImageInputBinding.bind(inflate(context, R.layout.view_image_input, this))
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // If context is null, each read below yields null and run still applies that null, which
        // clears the title, both hints and the left image.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ImageInputView)
        // title, left hint, right hint and left image from the styleable attributes
        array?.getString(3)
            .run { bind.tvTitle.text = this }
        array?.getString(0)
            .run { bind.tvLeftHint.text = this }
        array?.getString(2)
            .run { bind.tvRightHint.text = this }
        array?.getDrawable(1)
            .run { bind.leftImage.setImageDrawable(this) }
        array?.recycle()
    }

    fun setImage(url:String){
        // The URL is stored even when it is empty, so getImageUrl then returns an empty string.
        // The picture is loaded only for a non-empty URL.
        this.url = url
        if(url.isNotEmpty()){
            bind.rightImage.load(formatCDN(url, "!326x220.jpg"))
        }
    }
    fun getRightImage():ImageView{
        return bind.rightImage
    }
    fun getImageUrl():String?{
        return url
    }
    fun setLeftImage(resId:Int){
        bind.leftImage.setImageResource(resId)
    }
}
