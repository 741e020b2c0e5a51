/*
 * Shows a buyer's note with a row of label tags, plus a button that sends the note to a translate
 * endpoint and shows the result in a dialog. setData is the single entry point: it rebuilds the
 * tag adapter from the given list, decides whether the note text, the 无 placeholder and the
 * translate button are visible, and wires the button to requestTranslate. The progress dialog from
 * ProgressDialogUtil opens before each request and is closed in both callbacks.
 */
package com.dorlalio.stores.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.dialog.TranslateDialog
import com.dorlalio.stores.net.HttpRequestUtil
import com.dorlalio.stores.net.listener.HttpRequestCallback
import com.dorlalio.stores.net.model.BizResponse
import com.dorlalio.stores.net.model.BuyerLabelBean
import com.dorlalio.stores.utils.ProgressDialogUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.json.JSONException
import org.json.JSONObject

class NoteLabelView : LinearLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.note_label_view, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.note_label_view, this)
    }

    fun setData(note: String?, list: List<BuyerLabelBean>) {
        initLabel(list)
        // With a null or empty note the translate button is hidden, and the 无 placeholder shows
        // only if the label list is also empty; for example, no note and two labels leaves just
        // the tag row on screen.
        if (note.isNullOrEmpty()) {
            if (list.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_note).text = context.getString(R.string.无)
                findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTranslate).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_note).visibility = View.GONE
                findViewById<TextView>(R.id.tvTranslate).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tvTranslate).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_note).text = note
        }
        // The listener is replaced on every setData call and captures that call's note, so a click
        // always translates the latest note; a null note sends nothing.
        findViewById<TextView>(R.id.tvTranslate).setOnClickListener {
            if (null != note) {
                requestTranslate(note)
            }
        }
    }

    private fun requestTranslate(note: String) {
        val params = JSONObject()
        try {
            params.put("text", note)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The progress dialog is dismissed in both onSuccess and onFailure, so it cannot remain on
        // screen whichever way the request ends.
        ProgressDialogUtil.showProgressDialog(context)
        HttpRequestUtil.httpRequest("magic/translate", params.toString(), object : HttpRequestCallback() {
            override fun onSuccess(bizResponse: BizResponse?) {
                ProgressDialogUtil.dismiss()
                // The translation dialog opens only when the response carries a non-null
                // data.text; otherwise the success path just closes the progress dialog.
                val text = bizResponse?.data?.text
                if (null != text) {
                    TranslateDialog(context, text).show()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ProgressDialogUtil.dismiss()
            }
        })
    }

    private fun initLabel(list: List<BuyerLabelBean>) {
        // A fresh adapter is set on each call so the tags match the given list; each tag inflates
        // item_flow_notes and shows the bean's content, and a null item keeps the label text as
        // inflated.
        findViewById<TagFlowLayout>(R.id.flowLayout).adapter = object : TagAdapter<BuyerLabelBean>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: BuyerLabelBean?): View {
                val view = LayoutInflater.from(context).inflate(R.layout.item_flow_notes, null)
                val label = view.findViewById<TextView>(R.id.tv_label)
                t?.let {
                    label.text = it.content
                }
                return view
            }

        }
    }
}
