/*
 * Shows a consent dialog for the privacy policy and reports the user's choice through a callback.
 * The message highlights two phrases and links each one to a web page. Back and outside touches do
 * not close the dialog, so only its two buttons end it. Agreeing stores the "privacy_policy" flag,
 * which the presenter checks before showing the dialog again, and passes 0. Refusing finishes the
 * host activity and passes -1. initMethod must be called before the dialog is shown for either
 * result to reach the caller.
 */
package com.dorlalio.stores.module.policy

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.EGetSSPUtils

class PrivacyPolicyDialog(context: Context) : CommonConfirmDialog(context) {

    override fun cancelable(): Boolean {
        return false
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initLogic() {
        super.initLogic()
        with(viewBinding) {
            // Both texts are set to 16sp and the message is left-aligned because it is built from
            // several joined parts.
            commonConfirmTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            commonConfirmMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            commonConfirmMsg.gravity = Gravity.START
        }
        setTitleTips(R.string.privacy_policy_title)
        setLeftBtnText(R.string.not_use.toResString())
        setRightBtnText(R.string.agree_use.toResString())
        setMsg(buildMessageSpannedString())
        // The flag is stored before the callback runs, so later launches skip the dialog even if
        // the callback throws.
        setRightClickListener {
            EGetSSPUtils.put("privacy_policy", true)
            dismiss()
            method?.invoke(0, null)
        }
        // Looks up the Activity behind the dialog's context. If none is found, nothing is
        // finished, but the dialog still closes and reports -1.
        setLeftClickListener {
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.finish()
            dismiss()
            method?.invoke(-1, null)
        }
    }

    /**
     * Joins six string resources, then colors and links the second and fourth using offsets summed
     * from the lengths before them. For example, lengths 10, 8, 5 and 6 give the ranges 10–18 and
     * 23–29. The trailing newline falls outside both ranges.
     */
    private fun buildMessageSpannedString(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val desc1 = context.getString(R.string.privacy_policy_desc_1)
        val desc1Length = desc1.length
        builder.append(desc1)
        val desc2 = context.getString(R.string.privacy_policy_desc_2)
        val desc2Length = desc2.length
        builder.append(desc2)
        val desc3 = context.getString(R.string.privacy_policy_desc_3)
        val desc3Length = desc3.length
        builder.append(desc3)
        val desc4 = context.getString(R.string.privacy_policy_desc_4)
        val desc4Length = desc4.length
        builder.append(desc4)
        val desc5 = context.getString(R.string.privacy_policy_desc_5)
        builder.append(desc5)
        val desc6 = context.getString(R.string.privacy_policy_desc_6)
        builder.append(desc6)
        builder.append("\n")

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
            desc1Length,
            desc1Length + desc2Length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Opens the register URL in a WebView titled with the same phrase. updateDrawState removes
        // the underline, so the link is shown only by its color.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewActivity.start(
                        context,
                        BusinessHelper.registerUrl,
                        context.getString(R.string.privacy_policy_desc_2)
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            desc1Length,
            desc1Length + desc2Length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The start offset adds desc3's length to reach desc4. Reordering the appends above would
        // shift these ranges onto the wrong text.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
            desc1Length + desc2Length + desc3Length,
            desc1Length + desc2Length + desc3Length + desc4Length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    WebViewActivity.start(
                        context,
                        BusinessHelper.privacyAgreement,
                        context.getString(R.string.privacy_policy_desc_4)
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            desc1Length + desc2Length + desc3Length,
            desc1Length + desc2Length + desc3Length + desc4Length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return builder
    }

    /**
     * Stays null until initMethod is called. Both button handlers use a safe call, so without it
     * the choice is still applied but never reported.
     */
    private var method:((Int?, Any?) -> Unit)? = null

    fun initMethod(method: (Int?, Any?) -> Unit) {
        this.method = method
    }
}
