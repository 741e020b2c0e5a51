/*
 * Presents a stock choice while editing a product spec: an option with no quantity (type 0) or one
 * that needs a typed quantity (type 1). Callers chain the setters to store button labels and
 * listeners before the dialog is shown. onCreate copies non-empty labels onto the shared
 * confirm/cancel bar, and initLogic wires the two options, the numeric input filter and the text
 * watcher. The text watcher keeps number in step with the field. The confirm button hands the
 * view, type and number to the right-button callback, and closeAfterConfirm then decides whether
 * the dialog closes.
 */
package com.dorlalio.stores.module.store.activity.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.DialogEditMultiStockBinding
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 * 编辑规格时添加多个库存
 */
open class EditMultiStockDialog(context: Context) :
    DorlaLioBaseDialog2<DialogEditMultiStockBinding>(context) {
    //标题
    private var title: String? = null

    //提示语
    private var msg: CharSequence? = null

    //左边按钮
    private var leftBtnText: String? = null

    //右边按钮
    private var rightBtnText: String? = null

    // 左按钮点击事件
    private var onLeftClickListener: View.OnClickListener? = null

    // 右按钮点击事件
    private var onRightClickListener: ((View, Int?, Int?) -> Unit)? = null

    //选择类型
    private var type: Int? = 0

    //库存数量
    private var number: Int? = null


    /**
     * Resolves the string through the dialog's context and delegates to the String overload.
     */
    fun setTitleTips(titleRes: Int): EditMultiStockDialog {
        return setTitleTips(context.getString(titleRes))
    }

    fun setTitleTips(title: String): EditMultiStockDialog {
        this.title = title
        return this
    }

    fun setMsg(msg: CharSequence?): EditMultiStockDialog {
        this.msg = msg
        return this
    }

    fun setMsg(@StringRes msg: Int): EditMultiStockDialog {
        return setMsg(msg.toResString())
    }

    fun setLeftBtnText(leftBtnText: String?): EditMultiStockDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): EditMultiStockDialog {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?): EditMultiStockDialog {
        this.onLeftClickListener = onClickListener
        return this
    }

    /**
     * 左按钮信息
     */
    fun setLeftButton(
        @StringRes resId: Int, listener: View.OnClickListener? = null
    ): EditMultiStockDialog {
        this.leftBtnText = context.getString(resId)
        this.onLeftClickListener = listener
        return this
    }

    /**
     * The callback receives the clicked view, the selected type and the last parsed quantity,
     * which is null if no valid number was typed since the first option was last chosen.
     */
    fun setRightButton(
        listener: ((View, Int?, Int?) -> Unit)? = null
    ): EditMultiStockDialog {
        this.onRightClickListener = listener
        return this
    }

    /**
     * Subclasses can return false to keep the dialog open after the right callback runs.
     */
    open fun closeAfterConfirm(): Boolean {
        return true
    }

    override fun initViewBinding(): DialogEditMultiStockBinding {
        return DialogEditMultiStockBinding.inflate(layoutInflater)
    }

    override fun initWidthMargin(): Int {
        return 16f.dp()
    }

    override fun cancelable(): Boolean {
        return super.cancelable()
    }

    override fun canceledOnTouchOutside(): Boolean {
        return super.canceledOnTouchOutside()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty label leaves the layout's default button text.
        leftBtnText?.let {
            if (it.isNotEmpty()) {
                commonConfirmCancel.text = leftBtnText
            }
        }
        rightBtnText?.let {
            if (it.isNotEmpty()) {
                commonConfirmBtn.text = rightBtnText
            }
        }
    }

    override fun initLogic() {
        // Cancel always dismisses, after running the optional left listener.
        commonConfirmCancel.setOnClickListener {
            onLeftClickListener?.onClick(it)
            dismiss()
        }
        commonConfirmBtn.setOnClickListener {
            //类型为1时必须输入数量
            if (type == 1 && viewBinding.editView.text.isNullOrEmpty()) {
                showToast(R.string.please_input)
                return@setOnClickListener
            }
            // Choosing the first option resets number, so with type 0 the callback receives null
            // unless a quantity is typed afterwards.
            onRightClickListener?.invoke(it, type, number)
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
        // Marks the first option as selected, matching the initial type of 0.
        refreshUI(true)
        viewBinding.firstLayout.setOnClickListener {
            // Clearing here blanks the quantity when the user switches back to the no-quantity
            // option.
            viewBinding.editView.setText("")
            number = null
            type = 0
            refreshUI(true)
        }
        viewBinding.secondLayout.setOnClickListener {
            type = 1
            refreshUI(false)
        }
        // The filter parses the text the edit would produce as one Int, and an empty result is
        // accepted. Anything else that does not parse as a non-negative Int replaces the field
        // with Int.MAX_VALUE and discards the input. Example: with "2147483647" in the field,
        // typing "1" gives "21474836471", which overflows toInt, so the field is reset to
        // "2147483647".
        viewBinding.editView.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?, //新输入的字符串
                start: Int, //新输入的字符串起始下标
                end: Int, //新输入的字符串终点下标
                dest: Spanned?, //输入之前EditText中的内容
                dstart: Int, //被替换内容在dest中的起始下标
                dend: Int //被替换内容在dest中的终点下标
            ): CharSequence? {
                val newText = (dest?.toString() ?: "").replaceRange(
                    dstart, dend, source?.subSequence(start, end) ?: ""
                )
                if (newText.isEmpty()) return null
                return try {
                    val intValue: Int = newText.toInt() //输入之后EditText中的完整内容
                    // Every Int is at most Int.MAX_VALUE, so this check only rejects negative
                    // values.
                    val isInRange = isInRange(0, Int.MAX_VALUE, intValue)
                    // Returning source keeps the typed characters, and returning "" drops them.
                    if (isInRange) source ?: "" else {
                        setMaxValueEdit(Int.MAX_VALUE)
                        ""
                    }
                } catch (e: NumberFormatException) {
                    LogUtils.d(e.message)
                    setMaxValueEdit(Int.MAX_VALUE)
                    ""
                }
            }

            //判断c是否在a~b范围内
            private fun isInRange(a: Int, b: Int, c: Int): Boolean {
                // Orders the bounds so the check works whichever of a and b is larger.
                return if (b > a) c in a..b else c in b..a
            }
        })

        viewBinding.editView.afterTextChanged {
            // Only parseable text updates number; unparseable or empty text leaves the previous
            // value in place.
            val value = it.toIntOrNull()
            if (value != null) {
                number = value
            }
        }
        viewBinding.editView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBinding.editView.isCursorVisible = true
            }
            // Returning false lets the EditText still handle the touch itself, so focus and cursor
            // placement work as usual.
            false
        }

    }

    //将输入框内容设为最大值
    private fun setMaxValueEdit(maxVal: Int) {
        viewBinding.editView.setText(maxVal.toString()) //最大输入值
        // Puts the cursor after the last digit so further typing appends.
        viewBinding.editView.setSelection(viewBinding.editView.text.length) //将光标移到EditText内容尾部
    }

    /**
     * 刷新ui事件
     */
    private fun refreshUI(isFirst: Boolean) {
        // The two indicators are always set opposite to each other, so exactly one option shows as
        // selected.
        viewBinding.ivFirst.isSelected = isFirst
        viewBinding.ivSecond.isSelected = !isFirst
    }

    /**
     * Both buttons sit in the included confirm bar of the dialog layout and are read through the
     * binding on each access.
     */
    val commonConfirmBtn: TextView get() = viewBinding.commonConfirmBtn.commonConfirmConfirm
    val commonConfirmCancel: TextView get() = viewBinding.commonConfirmBtn.commonConfirmCancel

    /**
     * Asks the base dialog for a transparent window background.
     */
    override fun needTransparentBackground(): Boolean {
        return true
    }
}
