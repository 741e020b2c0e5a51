package com.dorlalio.stores.module.print.utils

import android.content.Context
import android.view.View
import com.dorlalio.stores.module.print.activity.PrintSetActivity

/** The "set" button of the no-printer dialog: opens the printer settings. */
class SetPrintDialogClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrintSetActivity.start(context)
    }
}
