package com.dorlalio.stores.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The one waiting spinner shown over a screen while a request runs.
 */
object ProgressDialogUtil {

    private var dialog: Dialog? = null

    @JvmStatic
    fun showProgressDialog(context: Context?) {
        context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            // the screen it stood on is gone already
        }
        dialog = null
    }
}
