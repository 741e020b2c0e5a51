/*
 * Gathers helpers that an activity delegates to: toasts, a lazily built loading dialog, a
 * main-looper Handler and the presenter. onDestroy is the teardown step. It dismisses the dialog,
 * detaches the presenter and empties the handler's queue, so the owner should call it from its own
 * onDestroy.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

import com.dorlalio.library.base.dialog.LoadingDialog
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.hjq.toast.ToastUtils

class ActivityDelegate(
    activity: Activity,
    var presenter: BasePresenter<out BaseView, out BaseModel>?
) {
    lateinit var activity: Activity

    /**
     * Built on first access and bound to the main thread.
     */
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this.activity)
    }

    /**
     * Copies the constructor parameter into the lateinit property, so it is set once construction
     * ends.
     */
    init {
        this.activity = activity
    }

    fun showToast(message: String?) {
        // Null or empty messages show no toast.
        if (message.isNullOrEmpty()) return
        // Posted to the UI thread, so callers may use it from any thread.
        activity.runOnUiThread {
            ToastUtils.show(message)
        }
    }

    fun killMySelf() {
        activity.finish()
    }

    fun onDestroy() {
        // Reading the lazy property here builds the dialog if it was never shown.
        loadingDialog?.dismiss()
        presenter?.detachView()
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
    }

    fun getStatusConfig(): StatusBarConfig {
        return StatusBarConfig()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun createPresenter(clazz: Class<out BasePresenter<out BaseView, out BaseModel>>): BasePresenter<out BaseView, out BaseModel> {
        // Calls the no-argument constructor through reflection and throws the declared exceptions
        // if it is missing or not accessible.
        return clazz.newInstance()
    }

    fun showLoadingDialog(onDismissListener: DialogInterface.OnDismissListener?) {
        try {
            // Any exception from show is swallowed.
            loadingDialog.setLoadingOnDismissListener(onDismissListener).show()
        } catch (ignored: Exception) {
        }
    }

    fun hideLoadingDialog() {
        try {
            loadingDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    fun dismissDialog(vararg arg: Dialog?) {
        // Null entries are skipped.
        for (item in arg) {
            item?.dismiss()
        }
    }

    fun updateLoadingText(text: String?){
        text?.let {
            loadingDialog.updateLoadingText(it)
        }
    }

    fun updateLoadingImage(imageRes: Int?){
        imageRes?.let {
            loadingDialog.updateLoadingImage(it)
        }
    }
}
