/*
 * Shows the given words in a themed dialog inflated from translate_dialog, whose close view
 * dismisses it. All setup runs in the constructor, so the dialog is ready once created.
 */
package com.dorlalio.stores.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.dorlalio.stores.R

class TranslateDialog(context: Context, words: String) : Dialog(context, R.style.DialogTheme) {

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.translate_dialog, null))

        findViewById<TextView>(R.id.dialogTranslate).text = words
        findViewById<TextView>(R.id.tvDialogClose).setOnClickListener {
            dismiss()
        }
    }
}
