/*
 * Wraps a platform PopupWindow that is configured once through the nested Builder and afterwards
 * only shown, queried or dismissed. Builder setters store plain fields and return the builder for
 * chaining. build hands the builder to the private constructor, which copies those fields into a
 * new PopupWindow.
 */
package com.dorlalio.library.base.pop

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.PopupWindow

class BasePopupWindow private constructor(builder: Builder) {
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    init {
        popupWindow = PopupWindow(
            builder.contentView,
            builder.width,
            builder.height
        ).apply {
            this.isOutsideTouchable = builder.isOutsideTouchable
            // Focusability is always true, whatever the builder holds.
            this.isFocusable = true
            // An animStyle of 0 or below keeps the popup's default animation.
            if (builder.animStyle>0) {
                this.animationStyle = builder.animStyle
            }
            this.setBackgroundDrawable(BitmapDrawable())
            // The listener field is read at the moment of dismissal, so setting it after build
            // still takes effect. With none set, dismissal is silent.
            this.setOnDismissListener { onDismissListener?.onDismiss() }
        }
    }

    class Builder(var contentView: View) {
        /**
         * Width and height default to 0 and are passed to PopupWindow unchanged, so callers must
         * set them.
         */
        var width: Int = 0
        var height: Int = 0
        var isOutsideTouchable: Boolean = true
        var animStyle: Int = 0

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setOutsideTouchable(isOutsideTouchable: Boolean): Builder {
            this.isOutsideTouchable = isOutsideTouchable
            return this
        }

        fun setAnimStyle(animStyle: Int): Builder {
            this.animStyle = animStyle
            return this
        }

        fun build(): BasePopupWindow {
            return BasePopupWindow(this)
        }
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    fun isShowing(): Boolean{
        return popupWindow?.isShowing ?: false
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showAsDropDown(parent: View) {
        popupWindow?.showAsDropDown(parent)
    }

    fun showAsDropDown(parent: View, xoff: Int, yoff: Int) {
        popupWindow?.showAsDropDown(parent, xoff, yoff)
    }

    fun showAsDropDown(parent: View, xoff: Int, yoff: Int, gravity: Int) {
        popupWindow?.showAsDropDown(parent, xoff, yoff, gravity)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(parent, gravity, x, y)
    }
}
