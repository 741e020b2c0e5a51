/*
 * Application base that initialises the utility library and the toast style, then registers
 * activity lifecycle callbacks. It also wraps the base context with the locale from getLocale and
 * installs MultiDex. Subclasses may override getLocale, initToast and
 * getActivityLifecycleCallbacks.
 */
package com.dorlalio.library.base.base

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.dorlalio.library.base.utils.LanguageUtils
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.WhiteToastStyle
import java.util.Locale

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before initToast and before the callbacks are registered, so both can rely on the
        // utility library being ready.
        Utils.init(this)
        initToast()
        registerActivityLifecycleCallbacks(getActivityLifecycleCallbacks())
    }

    open fun getActivityLifecycleCallbacks() = BaseActivityLifecycleCallbacks()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(
            LanguageUtils.attachBaseContext(
                base,
                getLocale()
            )
        )
        // MultiDex is installed after the locale-wrapped context has been attached.
        MultiDex.install(this)
    }

    /**
     *获取当前语言，添加语言支持后需重写
     */
    open fun getLocale(): Locale? = null

    /**
     * The default style shows white text at 14dp on a solid black background with 8dp corners. The
     * dimension calls use context!!, so a null context throws.
     */
    open fun initToast() {
        ToastUtils.init(this)
        ToastUtils.setStyle(object : WhiteToastStyle() {
            override fun getTextSize(context: Context?): Float {
                return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 14F,
                    context!!.resources.displayMetrics
                )
            }

            override fun getBackgroundDrawable(context: Context?): Drawable {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor("#000000"))
                drawable.cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8F,
                    context!!.resources.displayMetrics
                )
                return drawable
            }

            override fun getTextColor(context: Context?): Int {
                return Color.WHITE
            }

        })
    }
}
