/*
 * Shows a licence record as a name field, a code field and one image slot, with labels that switch
 * between a business variant and a plain-licence variant. setType chooses the labels, hints and
 * example image, and it hides the name field in the plain variant. init calls setType(true), so
 * the business variant is the default. setData and getData move values between the kept
 * QualificationItemBean and the fields, and only photo1 is used for the image.
 */
package com.dorlalio.stores.module.store.set.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.databinding.ViewLicenseItemViewBinding
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class LicenseItemView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var bind =
        ViewLicenseItemViewBinding.bind(inflate(context, R.layout.view_license_item_view, this))
    var bean: QualificationItemBean? = null
    var rightImageOnClick: ((Int) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_16_white)
        setType(true)
    }
    /**
     * Each call sets the image's click listener again, replacing the previous one. A tap always
     * reports index 0.
     */
    fun setType(business:Boolean){
        if(business){
            bind.setInputNameView?.bind?.leftTitle?.text = context.getString(R.string.company_name)
            bind.setInputNameView?.visible(true)
            bind.setInputView?.bind?.leftTitle?.text = context.getString(R.string.business_id)
            bind.setInputView?.setEditHint(context.getString(R.string.hont_licenselten))
            bind.imageInputView?.bind?.tvTitle?.text = context.getString(R.string.title_business_photo)
            bind.imageInputView?.bind?.tvRightHint?.text = context.getString(R.string.business_license_photo)
            bind.imageInputView?.setLeftImage(R.mipmap.icon_license_example)

        }else{
            bind.setInputView?.bind?.leftTitle?.text  = context.getString(R.string.license_id)
            bind.setInputView?.setEditHint(toResString(R.string.hint_enter))
            bind.imageInputView?.bind?.tvTitle?.text = context.getString(R.string.title_add_license_photo)
            bind.imageInputView?.bind?.tvRightHint?.text = context.getString(R.string.license_photo)
            bind.setInputNameView?.visible(false)
            bind.imageInputView?.setLeftImage(R.mipmap.icon_license_example_1)
        }
        bind.imageInputView?.getRightImage()?.setOnClickListener {
            rightImageOnClick?.invoke(0)
        }
    }

    fun setData(data: QualificationItemBean) {
        bean = data
        bind.setInputNameView?.setContentShow(data.name?: "", true)
        bind.setInputView?.setContentShow(data.code?: "", true)
        bind.imageInputView?.setImage(data.photo1?: "")
    }

    fun getData(): QualificationItemBean? {

        // The name is read even when the name field is hidden, so the plain variant still copies
        // that field's value. Returns null when setData was never called.
        bean?.code = bind.setInputView?.getEditValue()
        bean?.name = bind.setInputNameView?.getEditValue()
        bean?.photo1 = bind.imageInputView?.getImageUrl()
        return bean
    }

    /**
     * type is ignored because there is only one slot, so any index fills it.
     */
    fun setImage(type: Int, url:String){
        bind.imageInputView?.setImage(url)

    }
    /**
     * An item loaded with a null photo1 stores an empty string here, so this returns false.
     */
    fun haveImage():Boolean{
        return   bind.imageInputView?.getImageUrl().isNullOrEmpty().not()

    }
    fun setImageOnClick(block: (type:Int) -> Unit){
        rightImageOnClick = block
    }


}
