/*
 * Shows an editable qualification record with a name field, a code field and three image slots,
 * and writes edits back into the record it was given. setData keeps the passed
 * QualificationItemBean and fills the fields, and getData copies the current field values and
 * image URLs back into that same object. A tap on a slot's right image is reported through
 * rightImageOnClick as slot index 0, 1 or 2. setImage takes the same indices, so a caller can send
 * a picked image back to the tapped slot.
 */
package com.dorlalio.stores.module.store.set.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.databinding.ViewAuthenticationItemBinding

class AuthenticationItemView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var bind =
        ViewAuthenticationItemBinding.bind(inflate(context, R.layout.view_authentication_item, this))
    var bean: QualificationItemBean? = null
    /**
     * Set through setImageOnClick. It is read when a tap happens, so it can be assigned after init
     * has wired the listeners.
     */
    var rightImageOnClick: ((Int) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_16_white)
        bind.setName?.setContentShow("", true)
        bind.setCode?.setContentShow("", true)
        bind.setImageOwner?.getRightImage()?.setOnClickListener {
            rightImageOnClick?.invoke(0)
        }
        bind.setImageOwnerBack?.getRightImage()?.setOnClickListener {
            rightImageOnClick?.invoke(1)
        }
        bind.setImageOwnerHold?.getRightImage()?.setOnClickListener {
            rightImageOnClick?.invoke(2)
        }
    }

    fun setData(data: QualificationItemBean) {
        bean = data
        bind.setImageOwner?.setImage(data.photo1 ?: "")
        bind.setImageOwnerBack?.setImage(data.photo2 ?: "")
        bind.setImageOwnerHold?.setImage(data.photo3 ?: "")
        bind.setName?.setContentShow(data.name ?: "", true)
        bind.setCode?.setContentShow(data.code ?: "", true)
    }

    /**
     * Mutates and returns the object passed to setData. If setData was never called, bean is null,
     * nothing is written and null is returned.
     */
    fun getData(): QualificationItemBean? {
        bean?.name = bind.setName.getEditValue()
        bean?.code = bind.setCode.getEditValue()
        bean?.photo1 = bind.setImageOwner.getImageUrl()
        bean?.photo2 = bind.setImageOwnerBack.getImageUrl()
        bean?.photo3 = bind.setImageOwnerHold.getImageUrl()
        return bean
    }

    /**
     * Index 0 fills the first slot and 1 fills the second. Any other value, such as 2 or 7, fills
     * the third slot.
     */
    fun setImage(type:Int, url:String){
        when(type){
            0->{
                bind.setImageOwner?.setImage(url)
            }
            1->{
                bind.setImageOwnerBack?.setImage(url)
            }
            else->{
                bind.setImageOwnerHold?.setImage(url)
            }
        }


    }
    /**
     * True only when all three slots hold a non-empty URL. A slot filled from a null photo holds
     * an empty string, which makes this false.
     */
    fun haveImage():Boolean{
        val image1 = bind.setImageOwner?.getImageUrl()
        if(image1.isNullOrEmpty()){
            return false
        }
        val image2 = bind.setImageOwnerBack?.getImageUrl()
        if(image2.isNullOrEmpty()){
            return false
        }
        val image3 = bind.setImageOwnerHold?.getImageUrl()
        if(image3.isNullOrEmpty()){
            return false
        }
        return true
    }
    fun setImageOnClick(block: (type:Int) -> Unit){
        rightImageOnClick = block
    }


}
