/*
 * A loading indicator: a spinning image with a line of text, shown in a transparent, wrap-sized
 * window that an outside touch does not dismiss. initLogic runs once from onCreate, starts the
 * animation and routes the dialog's dismiss event to the listener given through
 * setLoadingOnDismissListener. That listener can be set or changed at any time, because it is read
 * only when dismissal happens. Each show() resets the text to the loading string, so a value from
 * updateLoadingText lasts only until the next show.
 */
package com.dorlalio.library.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import com.dorlalio.library.base.R
import com.dorlalio.library.base.databinding.DialogLoadingLayoutBinding

/**
 * @description  [LoadingDialog]
 */
class LoadingDialog : BaseDialog<DialogLoadingLayoutBinding> {
    private var loadingOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Defaults to the library's loading style; the second constructor lets a caller pick another
     * theme.
     */
    constructor(context: Context) : super(context, R.style.LoadingDialogStyle)
    constructor(context: Context, themeRes: Int) : super(context, themeRes)

    override fun initViewBinding(): DialogLoadingLayoutBinding =
        DialogLoadingLayoutBinding.inflate(layoutInflater)

    /**
     * [setLoadingOnDismissListener] Set dismiss listener.
     * @param loadingOnDismissListener OnDismissListener?
     * @return LoadingDialog
     */
    fun setLoadingOnDismissListener(loadingOnDismissListener: DialogInterface.OnDismissListener?): LoadingDialog {
        // Returns this so the call can be chained right after construction.
        this.loadingOnDismissListener = loadingOnDismissListener
        return this
    }

    /**
     * [canceledOnTouchOutside]
     * @return Boolean
     */
    override fun canceledOnTouchOutside() = false

    /**
     * [needTransparentBackground]
     * @return Boolean
     */
    override fun needTransparentBackground() = true

    /**
     * [initWidth]
     * @return Int
     */
    override fun initWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * [initHeight]
     * @return Int
     */
    override fun initHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initLogic() {
        // Load animation
        val loadingAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.dorlalio_library_loading_anim)
        viewBinding.loadingImage.animation = loadingAnimation
        // The wrapper looks the listener up on each dismissal, so a listener set later still
        // fires. With none set, dismissal does nothing extra.
        setOnDismissListener {
            loadingOnDismissListener?.onDismiss(it)
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show(), which has already called onCreate, so the binding exists here.
        viewBinding.loadingText.setText(R.string.loading)
        val window: Window? = window
    }

    /**
     * [updateLoadingText] Update loading text.
     * @param text String
     */
    fun updateLoadingText(text: String) {
        // Any failure is swallowed and the call has no effect. That includes calling this before
        // the first show, while the lateinit binding is not yet set.
        try {
            viewBinding.loadingText.text = text
        } catch (e: Exception) {
        }
    }

    /**
     * [updateLoadingImage] Update loading image.
     * @param imageRes Int
     */
    fun updateLoadingImage(@DrawableRes imageRes: Int) {
        try {
            viewBinding.loadingImage.setImageResource(imageRes)
            // Clearing the animation stops the spin, so the new image stays still.
            viewBinding.loadingImage.animation = null
        } catch (e: Exception) {
        }
    }
}
