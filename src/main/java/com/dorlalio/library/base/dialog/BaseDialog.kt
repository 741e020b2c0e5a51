/*
 * Base for dialogs whose content comes from a ViewBinding, with layout choices made through
 * overridable hooks. onCreate removes the title bar, applies the cancel flags and inflates the
 * binding via initViewBinding. It then sets that binding as content, pins the window to the bottom
 * if asked, and calls initLogic. show() sizes the window and applies side margins after
 * super.show(), which is what first triggers onCreate, so viewBinding is ready by then.
 */
package com.dorlalio.library.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * @description  [BaseDialog]
 */
abstract class BaseDialog<VB : ViewBinding> : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeRes: Int) : super(context, themeRes)

    /**
     * The JVM getter is renamed so it does not clash with getViewBinding below. Reading the
     * property before onCreate throws, because it is lateinit.
     */
    @get:JvmName("viewBindingValue")
    lateinit var viewBinding: VB

    fun getViewBinding(): VB = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before the content is set, since Android rejects window feature requests
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(canceledOnTouchOutside())
        setCancelable(cancelable())
        viewBinding = initViewBinding()
        setContentView(viewBinding.root)
        if (isShowBottom()) {
            window?.run {
                setGravity(Gravity.BOTTOM)
            }
        }
        initLogic()
    }

    abstract fun initViewBinding(): VB

    open fun canceledOnTouchOutside() = true

    open fun cancelable() = true

    open fun initLogic() {

    }

    override fun show() {
        super.show()
        window?.run {
            // The same attributes object is edited and then written back with setAttributes.
            // Changes take effect only through that call.
            val layoutParams = getAttributes()
            if (needTransparentBackground()) {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            // width and height
            layoutParams.width = initWidth()
            layoutParams.height = initHeight()
            setAttributes(layoutParams)
        }
        val widthMargin = initWidthMargin()
        if (widthMargin > 0) {
            // Margins are applied only when the root's layout params support them; otherwise the
            // safe cast yields null and nothing changes. A margin of 0 or less skips this step
            // entirely.
            val layoutParams = viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.marginStart = widthMargin
            layoutParams?.marginEnd = widthMargin
        }
    }

    /**
     * [needTransparentBackground]
     * @return Boolean
     */
    open fun needTransparentBackground(): Boolean = false

    open fun initWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun initHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun initWidthMargin(): Int {
        return 0
    }

    /**
     * [isShowBottom] Show the dialog at the bottom of the window.
     * @return Boolean
     */
    open fun isShowBottom(): Boolean = false
}
