/*
 * Shows a dialog whose body is a WebView displaying HTML supplied by the caller, with an optional
 * title row and left and right buttons. Callers configure it through chained setters that only
 * store values in fields. onCreate then applies the title and button texts, and initLogic wires
 * the buttons and loads the HTML, so the setters must run before those fields are read. The left
 * button always dismisses after its listener runs; the right one dismisses only when
 * closeAfterConfirm returns true, which subclasses can override.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.dorlalio.stores.databinding.DialogCommonWebBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 * 通用confirm确定弹窗
 */
open class CommonWebDialog(context: Context) : DorlaLioBaseDialog2<DialogCommonWebBinding>(context) {
    /**
     * A null or empty value hides the whole title row in onCreate rather than showing a blank
     * title.
     */
    private var title: String? = null
    private var msg: CharSequence? = null
    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null
    /**
     * Kept separate from onRightClickListener so a View.OnClickListener and a Kotlin lambda can
     * both be set; on a right click both run, this one second.
     */
    private var onRightClickListener1: ((View) -> Unit)? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    /**
     * Raw HTML handed to the WebView in initLogic; null means nothing is loaded.
     */
    private var loadData: String? = null

    override fun initViewBinding(): DialogCommonWebBinding {
        return DialogCommonWebBinding.inflate(layoutInflater)
    }

    override fun canceledOnTouchOutside(): Boolean {
        return super.canceledOnTouchOutside()
    }

    override fun cancelable(): Boolean {
        return super.cancelable()
    }

    override fun initWidthMargin(): Int {
        // 20 dp converted to pixels through the dp extension and returned as the dialog's width
        // margin.
        return 20f.dp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (title.isNullOrEmpty()) {
            viewBinding.commonConfirmTitleLayout.visibility = View.GONE
        } else {
            viewBinding.commonConfirmTitle.text = title
            viewBinding.commonConfirmTitleLayout.visibility = View.VISIBLE
        }
        // Null or empty texts leave the buttons with the labels defined in the layout.
        if (!leftBtnText.isNullOrEmpty()) {
            commonConfirmCancel.text = leftBtnText
        }
        if (!rightBtnText.isNullOrEmpty()) {
            commonConfirmBtn.text = rightBtnText
        }
    }

    /**
     * 设置标题
     */
    fun setTitleTips(@StringRes titleRes: Int): CommonWebDialog {
        return setTitleTips(context.getString(titleRes))
    }

    fun setTitleTips(title: String?): CommonWebDialog {
        this.title = title
        return this@CommonWebDialog
    }

    /**
     * 设置弹窗提示文字
     * @param msg CharSequence
     */
    fun setMsg(msg: CharSequence?): CommonWebDialog {
        this.msg = msg
        return this@CommonWebDialog
    }

    fun setMsg(@StringRes msg: Int): CommonWebDialog = setMsg(msg.toResString())

    /**
     * 设置左侧点击事件
     * @param onClickListener View.OnClickListener?
     * @return CommonWebDialog
     */
    fun setLeftClickListener(onClickListener: View.OnClickListener?): CommonWebDialog {
        this.onLeftClickListener = onClickListener
        return this@CommonWebDialog
    }

    /**
     * 设置右侧点击事件
     * @param onClickListener View.OnClickListener
     * @return CommonWebDialog
     */
    fun setRightClickListener(onClickListener: View.OnClickListener?): CommonWebDialog {
        this.onRightClickListener = onClickListener
        return this@CommonWebDialog
    }

    fun setRightClickListener(onClickListener: (View) -> Unit): CommonWebDialog {
        this.onRightClickListener1 = onClickListener
        return this@CommonWebDialog
    }

    /**
     * Replaces any listener set earlier through setLeftClickListener, even with null when listener
     * is omitted.
     */
    fun setLeftButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): CommonWebDialog {
        leftBtnText = context.getString(resId)
        onLeftClickListener = listener
        return this
    }

    /**
     * Replaces only the View.OnClickListener; a lambda stored by the other setRightClickListener
     * overload still runs on click.
     */
    fun setRightButton(
        @StringRes resId: Int,
        listener: View.OnClickListener? = null
    ): CommonWebDialog {
        rightBtnText = context.getString(resId)
        onRightClickListener = listener
        return this
    }

    fun setWebData(loadData: String?): CommonWebDialog {
        this.loadData = loadData
        return this
    }

    override fun needTransparentBackground(): Boolean = true

    override fun initLogic() {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        commonConfirmCancel.setOnClickListener {
            onLeftClickListener?.onClick(it)
            dismiss()
        }
        commonConfirmBtn.setOnClickListener {
            onRightClickListener?.onClick(it)
            onRightClickListener1?.invoke(it)
            // With the default true the dialog closes after both right-side listeners have run;
            // returning false keeps it open.
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
        // WebView textZoom is a percentage, so 300 renders text at three times its default size.
        viewBinding.webView.settings.textZoom = 300
        loadData?.let {
            // The content passes through getNewLoadData, which returns it unchanged, and is loaded
            // with the text/html MIME type and UTF-8 encoding.
            viewBinding.webView.loadDataWithBaseURL(null, getNewLoadData(it), "text/html", "UTF-8", null)
        }
    }

    /**
     * Both buttons live in an included layout reached through viewBinding.commonConfirmBtn; each
     * getter reads the binding on every access.
     */
    val commonConfirmBtn: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmConfirm

    val commonConfirmCancel: TextView
        get() = viewBinding.commonConfirmBtn.commonConfirmCancel

    /**
     * 点击确认后是否需要关闭弹窗
     */
    open fun closeAfterConfirm() = true

    private fun getNewLoadData(loadData: String): String {
        return loadData
    }

}
