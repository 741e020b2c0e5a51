/*
 * A horizontal input row that joins an EditText with an optional left image, a password show/hide
 * toggle, a clear button, a captcha button and a phone area-code label. Tapping the label opens a
 * picker. Both constructors inflate the layout and wire the same click handlers, and only the
 * attribute constructor then applies styled attributes through initAttr. Callers read inputText,
 * which puts the request form of the area code in front of a long enough phone number, or onlyText
 * for the bare trimmed text. Choosing a code in the picker updates the label and then calls the
 * callback stored by setCodeLister.
 */
package com.dorlalio.stores.module.login.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewInputItemBinding
import com.dorlalio.stores.utils.getDefaultCode
import com.dorlalio.stores.utils.getRequestCodeByCode
import com.dorlalio.stores.utils.getShowAreaCode
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CustomOptionsPickerBuilder

class InputItemView : LinearLayout {

    lateinit var bind: ViewInputItemBinding

    /**
     * Flipped by the plaintext button and starts false, so the first click shows the text
     * unmasked.
     */
    var havePlaintext = false //是否明文显示密码

    /**
     * Called after a picker selection has already written the new code into tvCode.
     */
    var codeSelectLister: (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.view_input_item, this)
        bind = ViewInputItemBinding.bind(rootView)
        orientation = HORIZONTAL
        bind.plaintext?.setOnClickListener {
            havePlaintext = !havePlaintext
            if (havePlaintext) {
                bind.plaintext?.setBackgroundResource(R.mipmap.password_un_plaintext)
                bind.editContent?.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                // Puts the caret back at the end of the text after the transformation method
                // changes.
                bind.editContent?.setSelection(bind.editContent?.length()!!)
            } else {
                bind.plaintext?.setBackgroundResource(R.mipmap.password_plaintext)
                bind.editContent?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                bind.editContent?.setSelection(bind.editContent?.length()!!)
            }
        }
        bind.ivClear?.setOnClickListener {
            bind.editContent.editableText.clear()
        }
        // The label starts with the first entry of the same list the picker offers.
        bind.tvCode?.text = getShowAreaCode(this)[0]
        bind.tvCode?.setOnClickListener {
            showCodePick()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.view_input_item, this)
        bind = ViewInputItemBinding.bind(rootView)
        orientation = HORIZONTAL
        bind.plaintext?.setOnClickListener {
            havePlaintext = !havePlaintext
            if (havePlaintext) {
                bind.plaintext?.setBackgroundResource(R.mipmap.password_un_plaintext)
                bind.editContent?.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                bind.editContent?.setSelection(bind.editContent?.length()!!)
            } else {
                bind.plaintext?.setBackgroundResource(R.mipmap.password_plaintext)
                bind.editContent?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                bind.editContent?.setSelection(bind.editContent?.length()!!)
            }
        }
        bind.ivClear?.setOnClickListener {
            bind.editContent.editableText.clear()
        }
        bind.tvCode?.text = getShowAreaCode(this)[0]
        bind.tvCode?.setOnClickListener {
            showCodePick()
        }
        // Only this constructor reads XML attributes, so the one-argument constructor keeps the
        // layout's defaults.
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // The numeric indices below are positions in the InputItemView styleable array, so they
        // must follow the order in which its attributes are declared.
        val typedArray =
            context?.obtainStyledAttributes(attrs, R.styleable.InputItemView) //获取到属性集合

        //输入框显示内容
        val inputText =
            typedArray?.getString(0) //根据索引获取自定义的属性值
        bind.editContent?.setText(inputText)

        //输入框默认提示
        val hintText = typedArray?.getString(6)
        bind.editContent?.setHint(hintText)

        //图像背景
        val leftImg: Drawable? = typedArray?.getDrawable(7)
        bind.leftImage?.background = leftImg

        //图像是否显示
        val leftShow: Boolean? =
            typedArray?.getBoolean(8, true)
        // The image is shown unless the attribute is set to false.
        bind.leftImage visible (leftShow ?: true)

        //输入框是否可用
        val inputEnable: Boolean? =
            typedArray?.getBoolean(3, false)
        // When the attribute is absent, getBoolean returns false and the field starts disabled
        // unless the XML sets it true. The true fallback applies only when there is no typed
        // array.
        bind.editContent?.isEnabled = inputEnable ?: true

        //明文切换按钮背景
        val plaintextImg: Drawable? = typedArray?.getDrawable(9)
        bind.plaintext?.background = plaintextImg

        //设置输入类型
        val inputType: Int? =
            typedArray?.getInt(1, InputType.TYPE_CLASS_TEXT)
        bind.editContent?.inputType = inputType ?: InputType.TYPE_CLASS_TEXT

        //获取验证码是否显示
        val captchaVisible: Boolean? = typedArray?.getBoolean(4, false)
        bind.tvCaptcha visible(captchaVisible ?: false)
        //手机区号是否显示
        val codeVisible: Boolean? = typedArray?.getBoolean(5, false)
        bind.tvCode visible(codeVisible ?: false)

        //输入字体大小
        val textSize: Float? = typedArray?.getFloat(2, 14f)
        textSize?.let {
            // The size is applied in dip units, with 14 when the attribute is unset.
            bind.editContent!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }
        // All reads must come before recycle, since the typed array is released here.
        typedArray?.recycle()
    }

    //外部编辑禁用
    fun isEdit(isEdit: Boolean) {
        // Overrides the enabled state taken from the attributes.
        bind.editContent?.isEnabled = isEdit
    }

    //外部设置区号是否显示
    fun isCode(isCode: Boolean) {
        bind.tvCode visible(isCode)
    }

    //读取输入的内容
    val inputText: String get() {
        return when {
            // The first three branches compare the label with the first three default codes, in
            // order. Each needs the label visible and a trimmed number longer than a per-code
            // length: more than 7 characters for codes 0 and 2, more than 10 for code 1. For
            // example, 8 digits under code 0 return countryCode followed by those digits.
            bind.tvCode?.text == getDefaultCode(this)[0] && bind.tvCode?.isVisible!! && bind.editContent?.text.toString().trim().length > 7 -> {
                countryCode + bind.editContent?.text.toString().trim()
            }
            bind.tvCode?.text == getDefaultCode(this)[1] && bind.tvCode?.isVisible!! && bind.editContent?.text.toString().trim().length > 10 -> {
                countryCode + bind.editContent?.text.toString().trim()
            }
            bind.tvCode?.text == getDefaultCode(this)[2] && bind.tvCode?.isVisible!! && bind.editContent?.text.toString().trim().length > 7 -> {
                LogUtils.d(bind.tvCode?.text)
                countryCode + bind.editContent?.text.toString().trim()
            }
            // Any other text longer than 5 trimmed characters comes back bare, and these two
            // branches give the same result. So 7 digits under code 0 skip the area code, and 5 or
            // fewer characters yield "", which callers see as unfilled.
            bind.tvCaptcha?.isVisible!! && bind.editContent?.text.toString().trim().length > 5 -> {
                bind.editContent?.text.toString().trim()
            }
            bind.editContent?.text.toString().trim().length>5 -> {
                bind.editContent?.text.toString().trim()
            }
            else -> ""
        }
    }

    //读取除开区号的内容
    val onlyText: String get() {
        return bind.editContent?.text.toString().trim()
    }

    //读取区号
    val countryCode: String? get() {
        // Maps the displayed label to the code form used in requests.
        return getRequestCodeByCode(this,bind.tvCode?.text.toString())
    }

    /**
     * 设置输入字符最大长度
     * */
    fun setCaptchaLength(length: Int) {
        // Replaces every existing input filter with this single length limit.
        bind.editContent?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
    }

    //设置输入内容
    fun setInputText(text: String?) {
        bind.editContent?.setText(text)
    }

    //设置手机号区号
    fun setCode(code: String?) {
        // The label drives countryCode and inputText, and inputText adds a code only when the
        // label equals one of the first three default codes.
        bind.tvCode?.text = code
    }

    //读取输入区域
    val editView: EditText get() {
        return bind.editContent!!
    }

    //获取验证码控件
    val captchaTextView: TextView get() {
        return bind.tvCaptcha
    }

    fun setCaptchaListener(l: OnClickListener) {
        bind.tvCaptcha?.setOnClickListener(l)
    }
    fun setCleanShow(show: Boolean) {
        bind.ivClear visible(show)
    }
    //显示地区编码选择器
    private fun showCodePick() {
        val codeList = getShowAreaCode(this)
        // Only the first picker column is used, and its index selects the entry from codeList.
        val selectOptions = CustomOptionsPickerBuilder(
            context
        ) { options1, option2, options3, v ->
            bind.tvCode?.text = codeList[options1]
            codeSelectLister?.invoke()
        }.setCancelText(toResString(R.string.cancel)).setSubmitText(toResString(R.string.confirm)).build<String>()
        selectOptions.setPicker(codeList.toMutableList())
        // Hides the soft keyboard first, then shows the picker.
        KeyboardUtils.hideSoftInput(this)
        selectOptions.show()
    }
    //设置国家区号回调
    fun setCodeLister(l:() -> Unit){
        // Writes the same field as codeSelectLister, so a later call replaces the earlier
        // callback.
        codeSelectLister = l
    }
}
