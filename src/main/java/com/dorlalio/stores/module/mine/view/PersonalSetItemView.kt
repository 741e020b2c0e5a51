/*
 * A compound row for a personal-settings screen that inflates its layout into this
 * ConstraintLayout and shows one of four sub-views: a read-only input, an editable input, a
 * tappable text row or a phone row with a country-code label. The item type, title and hint come
 * from XML attributes, but only when the view is built with an AttributeSet. The getters and
 * setters then read or write the matching sub-view. Tapping the code label opens a picker whose
 * choice is written back to that label.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.databinding.ViewPersonalSetItemBinding
import com.dorlalio.stores.utils.getRequestCodeByCode
import com.dorlalio.stores.utils.getShowAreaCode
import com.dorlalio.stores.utils.getShowCodeByConfig
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CustomOptionsPickerBuilder

/**
 * <p>类型</p>
 * 1. 0 不可编辑 展示input 样式
 * 2. 1 可编辑 展示input 样式
 * 3. 2 跳转点击事件 展示separate 样式
 * 4. 3 展示手机号 和国家区号
 * <p>方法说明</p>
 * 1. [setEditValue] 参数一显示文字
 * 2. [getEditData] 获取Edit 的文字
 * 3. [setInputTextValue] 参数选中的多语言
 * 4. [getMultiText] 获取选中的多语言
 * 5. [setSelectShowText] 参数选中的单语言
 * 6. [getMobile]  获取手机号
 * 7. [getCountryCode] 获取 国家区号
 */
class PersonalSetItemView : ConstraintLayout {

    lateinit var bind: ViewPersonalSetItemBinding

    constructor(context: Context) : super(context) {
        // Passing this as the root attaches the inflated layout as children of this view.
        View.inflate(context, R.layout.view_personal_set_item, this)
        // Before the view is attached, rootView is this view itself, so the binding finds the
        // children that were just inflated.
        bind = ViewPersonalSetItemBinding.bind(rootView)

        bind.tvCode?.setOnClickListener { showCodePick() }
        // 清空数据
        bind.ivClear?.setOnClickListener { bind.editContent.editableText.clear() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_personal_set_item, this)
        bind = ViewPersonalSetItemBinding.bind(rootView)

        bind.tvCode?.setOnClickListener { showCodePick() }
        // 清空数据
        bind.ivClear?.setOnClickListener { bind.editContent.editableText.clear() }
        // Only this constructor reads attributes, so a view built from code alone keeps the
        // layout's default visibility and no title or hint.
        context.initAttr(attrs)
    }

    /**
     * 初始化 值
     */
    private fun Context.initAttr(attrs: AttributeSet?) {
        // The indices read below are positions in the PersonalSetItemView styleable array, not
        // attribute ids.
        val array = this.obtainStyledAttributes(attrs, R.styleable.PersonalSetItemView)
        val noEditValue = array?.getString(0)
        bind.inputTextView?.setText(noEditValue)
        // 标题文字
        val titleText = array?.getString(4)
        bind.tvTitle?.text = titleText
        if (titleText != null) {
            bind.inputTextView?.setTitleName(titleText)
        }
        // 控件状态 0 不可编辑 展示input 样式
        val itemType = array?.getInt(2, 0)
        // Each sub-view gets true only for its own type, so a value outside 0 to 3 passes false to
        // all four.
        bind.inputTextView?.visible(itemType == 0)
        bind.inputEdit?.visible(itemType == 1)
        bind.showTextView?.visible(itemType == 2)
        if (itemType == 2) {
            bind.showTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_forward_gray,
                0
            )
        }
        bind.mobileLayout?.visible(itemType == 3)
        // 可编辑
        bind.inputTextView?.isEnabled = (itemType == 0)

        val hintText = array?.getString(3)
        bind.inputTextView?.hint = hintText
        bind.showTextView?.hint = hintText
        bind.inputEdit?.hint = hintText
        bind.editContent?.hint = hintText
        // The TypedArray must be recycled once all values have been read.
        array?.recycle()
    }


    private fun showCodePick() {
        val codeList = getShowAreaCode()
        // options1 is the picked row, so it indexes the same codeList passed to setPicker; picking
        // row 2 writes codeList[2].
        val pvOptions = CustomOptionsPickerBuilder(context) { options1, _, _, _ ->
            bind.tvCode?.text = codeList[options1]
        }.setCancelText(R.string.cancel.toResString())
            .setSubmitText(R.string.confirm.toResString())
            .build<String>()
        pvOptions.setPicker(codeList.toMutableList())
        // The soft keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this)
        pvOptions.show()
    }

    /**
     * 获取输入的内容
     */
    fun getInputData(): String {
        // Type 0 reads the input view; every other type reads showTextView.
        val content = if (bind.inputTextView?.isEnabled == true) {
            bind.inputTextView?.text
        } else bind.showTextView?.text
        return content.toString().trim()
    }

    /**
     * 获取输入的内容 Edit
     */
    fun getEditData(): String {
        val content = bind.inputEdit?.text
        return content.toString().trim()
    }

    fun setEditValue(value: String?) {
        bind.inputEdit?.setText(value)
        // The cursor goes to the end of the new text; null gives position 0.
        bind.inputEdit?.setSelection(value?.length ?: 0)
    }

    /**
     * 获取输入的内容
     */
    fun getMultiText(): MultiStringBean? {
        return bind.inputTextView.multiText
    }

    /**
     * 设置输入内容
     */
    fun setInputTextValue(value: MultiStringBean?) {
        bind.inputTextView.multiText = value
    }

    fun setSelectShowText(select: String?) {
        bind.showTextView?.text = select
    }

    /** 输入的手机号 */
    fun getMobile(): String {
        val data = bind.editContent?.text
        return data.toString().trim()
    }

    fun setMobile(mobile: String?) {
        bind.editContent.setText(mobile)
    }

    /** 电话区号 */
    fun getCountryCode(): String {
        val code = bind.tvCode?.text
        // The label holds the display form of the code, which is converted back to the request
        // form here.
        return getRequestCodeByCode(code.toString())
    }

    fun setCountryCode(code: String?) {
        // A null code leaves the current label unchanged; otherwise the code is converted to its
        // display form by getShowCodeByConfig.
        if (code != null) {
            bind.tvCode?.text = getShowCodeByConfig(code)
        }
    }
}
