/*
 * Mutable holder for status bar settings whose setters each return this, so calls can be chained.
 * The defaults are a transparent colour resource, light font, full screen, fitsSystemWindows true
 * and no title bar view.
 */
package com.dorlalio.library.base.base

import android.view.View
import androidx.annotation.ColorRes
import com.dorlalio.library.base.R

class StatusBarConfig {

    /**
     * 状态栏颜色
     */
    @ColorRes
    var statusBarColor = R.color.transparent

    /**
     * 状态栏字体是否为深色
     */
    var statusBarDarkFont = false

    /**
     * 是否使用状态栏
     */
    var fullScreen = true

    fun statusBarColor(@ColorRes statusColorResId: Int): StatusBarConfig {
        this.statusBarColor = statusColorResId
        return this
    }

    fun fitsSystemWindows(fitsSystemWindows: Boolean): StatusBarConfig {
        this.fitsSystemWindows = fitsSystemWindows
        return this
    }

    fun statusBarDarkFont(statusBarDarkFont: Boolean): StatusBarConfig {
        this.statusBarDarkFont = statusBarDarkFont
        return this
    }

    fun titleBar(titleBar: View?): StatusBarConfig {
        this.titleBar = titleBar
        return this
    }

    fun fullScreen(fullScreen: Boolean): StatusBarConfig {
        this.fullScreen = fullScreen
        return this
    }

    /**
     * 设置系统栏是否留空间
     */
    var fitsSystemWindows = true

    /**
     * 标题栏view
     */
    var titleBar:View? = null
}
