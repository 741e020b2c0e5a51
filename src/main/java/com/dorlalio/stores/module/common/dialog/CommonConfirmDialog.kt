/*
 * A reusable two-button confirm dialog that is set up with chained setters before it is shown. The
 * setters only store the title, message, button texts and listeners in fields, and onCreate copies
 * them into the views. initLogic wires the buttons. The left button runs its listener and always
 * dismisses. The right button runs both kinds of right listener and dismisses only while
 * closeAfterConfirm returns true, which subclasses can override.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.databinding.DialogCommonConfirmBinding
import com.dorlalio.stores.utils.toResString

open class CommonConfirmDialog(context: Context) : DorlaLioBaseDialog<DialogCommonConfirmBinding>(context) {
    private var title: String? = null
    private var msg: CharSequence? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    private var onLeftClickListener: View.OnClickListener? = null
    private var onRightClickListener: View.OnClickListener? = null
    /**
     * Lambda form of the right listener, kept in a separate field from onRightClickListener, so
     * both can be set and both run on one click.
     */
    private var onRightClickListener1: ((View) -> Unit)? = null

    override fun initViewBinding(): DialogCommonConfirmBinding {
        return DialogCommonConfirmBinding.inflate(layoutInflater)
    }

    /**
     * These two overrides only defer to the base dialog; they are kept as points that
     * CommonSingleBtnDialog overrides.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return super.canceledOnTouchOutside()
    }

    override fun cancelable(): Boolean {
        return super.cancelable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty title hides the whole title layout instead of leaving an empty row.
        if (title.isNullOrEmpty()) {
            getViewBinding().commonConfirmTitleLayout.visibility = View.GONE
        } else {
            getViewBinding().commonConfirmTitle.text = title
            getViewBinding().commonConfirmTitleLayout.visibility = View.VISIBLE
        }
        // msg is a CharSequence, so spans such as links are kept when it is set.
        getViewBinding().commonConfirmMsg.text = msg
        // Button texts are replaced only when set, otherwise the layout's own labels stay.
        if (!leftBtnText.isNullOrEmpty()) {
            getCommonConfirmCancel().setText(leftBtnText)
        }
        if (!rightBtnText.isNullOrEmpty()) {
            getCommonConfirmBtn().setText(rightBtnText)
        }
        // LinkMovementMethod lets clickable spans in the message react to taps, and the
        // transparent highlight hides the colored flash when they are pressed.
        getViewBinding().commonConfirmMsg.movementMethod = LinkMovementMethod.getInstance()
        getViewBinding().commonConfirmMsg.highlightColor =
            ContextCompat.getColor(context, android.R.color.transparent)
    }

    /**
     * The resource is resolved right away through context, so the text is fixed when this is
     * called.
     */
    fun setTitleTips(@StringRes title: Int): CommonConfirmDialog {
        setTitleTips(context.getString(title))
        return this
    }

    fun setTitleTips(title: String?): CommonConfirmDialog {
        this.title = title
        return this
    }

    fun setMsg(msg: CharSequence?): CommonConfirmDialog {
        this.msg = msg
        return this
    }

    fun setMsg(@StringRes msg: Int): CommonConfirmDialog {
        setMsg(msg.toResString())
        return this
    }

    fun setLeftBtnText(leftBtnText: String?): CommonConfirmDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): CommonConfirmDialog {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?): CommonConfirmDialog {
        this.onLeftClickListener = onClickListener
        return this
    }

    fun setRightClickListener(onClickListener: View.OnClickListener?): CommonConfirmDialog {
        this.onRightClickListener = onClickListener
        return this
    }

    /**
     * Stores into its own field, so calling this and the View.OnClickListener overload keeps both
     * listeners.
     */
    fun setRightClickListener(onClickListener: (View) -> Unit): CommonConfirmDialog {
        this.onRightClickListener1 = onClickListener
        return this
    }

    /**
     * Sets text and listener together, and omitting the listener clears one set earlier through
     * setLeftClickListener.
     */
    fun setLeftButton(resId: Int, listener: View.OnClickListener? = null) = apply {
        leftBtnText = context.getString(resId)
        onLeftClickListener = listener
    }

    /**
     * Same as setLeftButton; an omitted listener clears onRightClickListener but leaves
     * onRightClickListener1 untouched.
     */
    fun setRightButton(resId: Int, listener: View.OnClickListener? = null) = apply {
        rightBtnText = context.getString(resId)
        onRightClickListener = listener
    }

    override fun initLogic() {
        getCommonConfirmCancel().setOnClickListener { v ->
            onLeftClickListener?.onClick(v)
            dismiss()
        }
        // The View.OnClickListener runs first, then the lambda, and only then the optional
        // dismiss.
        getCommonConfirmBtn().setOnClickListener { v ->
            onRightClickListener?.onClick(v)
            onRightClickListener1?.invoke(v)
            if (closeAfterConfirm()) {
                dismiss()
            }
        }
    }

    fun getCommonConfirmBtn(): TextView {
        return getViewBinding().commonConfirmBtn.commonConfirmConfirm
    }

    fun getCommonConfirmCancel(): TextView {
        return getViewBinding().commonConfirmBtn.commonConfirmCancel
    }

    /**
     * Subclasses return false to keep the dialog open after the right button is clicked.
     */
    open fun closeAfterConfirm() = true

    override fun needTransparentBackground() = true
}
