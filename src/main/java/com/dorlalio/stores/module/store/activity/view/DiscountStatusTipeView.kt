/*
 * Draws a discount status badge: setStatus maps a status code to a background image and a rounded
 * label background, then shows either the up or the down layout with the given text. Both layouts
 * always receive the same images and text, so the up flag only changes which one is visible. Each
 * constructor inflates the layout into this view and binds it before setStatus can be called.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewDiscountStatusTipeBinding
import com.dorlalio.stores.utils.visible

class DiscountStatusTipeView : LinearLayout {

    /**
     * These are the status codes setStatus recognises; any other value gets the online image with
     * the grey label.
     */
    companion object {

        val STATUS_OLINE = 1
        val STATUS_REVIEWED = 2
        val STATUS_INVALID = 3
        val STATUS_REVOKE = 4


    }

    /**
     * Both constructors set this, so it is ready before setStatus runs.
     */
    lateinit var bind: ViewDiscountStatusTipeBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_discount_status_tipe, this)
        bind = ViewDiscountStatusTipeBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_discount_status_tipe, this)
        bind = ViewDiscountStatusTipeBinding.bind(rootView)
    }

    /**
     * Example: type 3 with up true picks bg_discount_invalid_up and bg_12_left_top_red, and only
     * upLayout stays visible.
     */
    fun setStatus(type: Int, status: String, up: Boolean = false) {
        val bgDrawable = if (type == STATUS_OLINE) {
            if (up) R.mipmap.bg_discount_effect_up else R.mipmap.bg_discount_effect
        } else if (type == STATUS_REVIEWED) {
            if (up) R.mipmap.bg_discount_reviewed_up else R.mipmap.bg_discount_reviewed
        } else if (type == STATUS_INVALID) {
            if (up) R.mipmap.bg_discount_invalid_up else R.mipmap.bg_discount_invalid
        } else if (type == STATUS_REVOKE) {
            if (up) R.mipmap.bg_discount_revoke_up else R.mipmap.bg_discount_revoke
        } else {
            if (up) R.mipmap.bg_discount_effect_up else R.mipmap.bg_discount_effect
        }
        val bgLayoutDrawable = if (type == STATUS_OLINE) {
            R.drawable.bg_12_left_top_theme
        } else if (type == STATUS_REVIEWED) {
            R.drawable.bg_12_left_top_orange
        } else if (type == STATUS_INVALID) {
            R.drawable.bg_12_left_top_red
        } else if (type == STATUS_REVOKE) {
            R.drawable.bg_12_left_top_grey
        } else {
            R.drawable.bg_12_left_top_grey
        }
        bind.apply {
            downLayout.visible(!up)
            upLayout.visible(up)
            ivDow.setBackgroundResource(bgDrawable)
            ivUp.setBackgroundResource(bgDrawable)
            tvTextDown.setBackgroundResource(bgLayoutDrawable)
            tvText.setBackgroundResource(bgLayoutDrawable)
            tvTextDown.text = status
            tvText.text = status
        }
    }
}
