/*
 * Base for view-bound dialogs that take most of the screen width and ignore show or dismiss calls
 * once the host activity is no longer alive. Both constructors look up the host activity from the
 * dialog's context. When the host is a DorlaLioActivity, they tie the dialog's dismissal to that
 * host's destroy event.
 */
package com.dorlalio.stores.app

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalio.library.base.dialog.BaseDialog

/**
 * 自定义的Dialog
 */
abstract class DorlaLioBaseDialog<VB : ViewBinding> : BaseDialog<VB> {

    /**
     * Only an DorlaLioActivity host gets an observer that dismisses the dialog when the host is
     * destroyed. Other hosts get none. The observer skips the alive check of dismiss, which a
     * finishing host fails.
     */
    constructor(context: Context) : super(context) {
        val parent = ActivityUtils.getActivityByContext(this.context)
        if (parent is DorlaLioActivity<*, *>) {
            parent.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    LogUtils.e("CommonConfirmDialog, host activity destroyed.")
                    super@DorlaLioBaseDialog.dismiss()
                }
            })
        }
    }

    /**
     * Does the same host lookup and destroy observer as the first constructor, but also passes a
     * theme resource to BaseDialog.
     */
    constructor(context: Context, themeRes: Int) : super(context, themeRes) {
        val parent = ActivityUtils.getActivityByContext(this.context)
        if (parent is DorlaLioActivity<*, *>) {
            parent.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    LogUtils.e("CommonConfirmDialog, host activity destroyed.")
                    super@DorlaLioBaseDialog.dismiss()
                }
            })
        }
    }

    /**
     * 获取Dialog的宽度
     */
    override fun initWidth(): Int {
        // Takes 80 percent of the screen width, truncated to an integer; a 1080-pixel-wide screen
        // gives 864.
        return (ScreenUtils.getScreenWidth() * 0.8f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        // If the context's activity is finishing or destroyed, show returns without doing anything
        // instead of attaching a window to that activity.
        if (!ActivityUtils.isActivityAlive(context)) return
        super.show()
    }

    override fun dismiss() {
        if (!ActivityUtils.isActivityAlive(context)) return
        super.dismiss()
    }

}
