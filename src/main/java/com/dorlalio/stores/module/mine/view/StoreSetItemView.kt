/*
 * A form row that shows a title, a hint, an optional bottom hint and a required marker, then
 * switches between an add layout and a show layout that holds one picture. Calling addImageList
 * stores the ImageBean and shows the picture; calling clearImageList drops the bean and returns to
 * the add layout. getShowImageBean returns whatever was stored last, or null after clearing.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.databinding.ViewStoreSetItemBinding
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

class StoreSetItemView : ConstraintLayout {

    lateinit var bind: ViewStoreSetItemBinding
    var imageBean: ImageBean? = null

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_store_set_item, this)
        bind = ViewStoreSetItemBinding.bind(this.rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_store_set_item, this)
        bind = ViewStoreSetItemBinding.bind(this.rootView)
        // Only this constructor reads the styled attributes; the one-argument constructor leaves
        // the texts and the marker as the layout defines them.
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val type = context?.obtainStyledAttributes(attrs, R.styleable.StoreSetItemView)
        //名称
        val sTopTitle = type?.getString(3)
        bind.tvTitle?.text = sTopTitle
        //提示文本
        val sTopHint = type?.getString(1)
        bind.tvHint?.text = sTopHint
        //底部提示文本
        val sBottomHint = type?.getString(0)
        // The bottom hint is hidden when the attribute is absent or empty.
        bind.tvBottomHint?.visible(sBottomHint.isNullOrEmpty().not())
        bind.tvBottomHint?.text = sBottomHint
        //必填标记
        type?.getBoolean(2, true)?.let {
            bind.tvMust.visible(it)
        }
        type?.recycle()
    }

    private fun showView(showView: Boolean) {
        bind.showLayout?.visible(showView)
        bind.addLayout?.visible(showView.not())
    }

    fun getShowImageBean(): ImageBean? = imageBean


    fun addImageList(bean: ImageBean) {
        showView(true)
        this.imageBean = bean
        LogUtils.d("图片地址信息${this.imageBean?.imageUri},后台地址${this.imageBean?.imageUrl}")
        // A server URL takes priority over a local Uri. The server picture is requested in a
        // 200x200 CDN form.
        if (bean.imageUrl != null) {
            bean.imageUrl?.let { url ->
                bind.ivPicture?.load(url.formatCDN(DorlaLioConstant.CDN_200_200))
            }
        } else {
            bean.imageUri?.let { uri -> bind.ivPicture?.setImageURI(uri) }
        }

    }

    fun clearImageList() {
        showView(false)
        imageBean = null
    }


}
