/*
 * Builds a row made of a tick icon and an agreement sentence. setTips joins the string resources
 * into one spannable text, then colours the second and fourth segments and makes them open
 * WebViewActivity with the registration and privacy URLs. haveSelect holds the checked state, and
 * tapping either the icon or the text flips it and copies it into ivSelect.isSelected.
 * showPopTipsWindow shows a hint popup above an anchor view and returns it so the caller can
 * dismiss it.
 */
package com.dorlalio.stores.module.login.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewPolicyCheckBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.toResColor
import com.dorlalio.stores.utils.toResString

class PolicyCheckView : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    lateinit var bind: ViewPolicyCheckBinding

    init {
        bind = ViewPolicyCheckBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = HORIZONTAL
        setTips(false)
        // The icon click and the text click set up in setTips both flip the same haveSelect flag,
        // so the icon's look and the flag stay in step.
        bind.ivSelect.setOnClickListener {
            haveSelect = !haveSelect
            it.isSelected = haveSelect
        }
    }


    /**
     * Initializers run in declaration order, so this assignment runs after the init block; init
     * never writes the flag, so it starts false.
     */
    var haveSelect = false

    /**
     * Span ranges are built from running lengths. If str1 has 5 characters and str2 has 4, the
     * registration link covers offsets 5 to 9. The optional fifth segment is appended last, so the
     * offsets are not affected and it gets no span.
     */
    fun setTips(haveQuick: Boolean) {
        val str1 = toResString(R.string.register_policy_1)
        val str1Length = str1.length
        val tipsText = SpannableStringBuilder(str1)
        val str2 = toResString(R.string.login_user_registration)
        val str2Length = str2.length
        tipsText.append(str2)

        val str3 = context.getString(R.string.register_policy_2)
        val str3Length = str3.length
        tipsText.append(str3)

        val str4Content = toResString(R.string.register_policy_3)
        val str4Length = str4Content.length
        tipsText.append(str4Content)

        if(haveQuick){
            val str5Content = toResString(R.string.login_tips_un_phone)
            tipsText.append(str5Content)
        }



        // Colour and click spans share the same ranges, so only the linked words are tinted.
        tipsText.setSpan(ForegroundColorSpan(toResColor(R.color.themeColor)), str1Length, str1Length + str2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tipsText.setSpan(ForegroundColorSpan(toResColor(R.color.themeColor)), str1Length + str2Length + str3Length, str1Length + str2Length + str3Length + str4Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


        tipsText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(widget.context, BusinessHelper.registerUrl, toResString(R.string.login_user_registration))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link colour from the ForegroundColorSpan and removes the default
                // underline.
                ds.isUnderlineText = false
            }
        }, str1Length, str1Length + str2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)




        tipsText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(widget.context, BusinessHelper.privacyAgreement, context.getString(R.string.register_policy_3))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, str1Length + str2Length + str3Length, str1Length + str2Length + str3Length + str4Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, and
        // the transparent highlight removes the press tint.
        bind.tvContent.movementMethod = LinkMovementMethod.getInstance()
        bind.tvContent.highlightColor = resources.getColor(android.R.color.transparent)
        bind.tvContent.text = tipsText

        // Calling setTips again replaces both the text and this listener, so the toggle is not
        // added twice.
        bind.tvContent.setOnClickListener {
            haveSelect = !haveSelect
            bind.ivSelect.isSelected = haveSelect
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun showPopTipsWindow(view: View?): PopupWindow? {
        // A null anchor gives null, and no window is created.
        if (view == null) return null
        val popupWindow: PopupWindow = object : PopupWindow(view.context) {
        }
        popupWindow.setBackgroundDrawable(null)
        val customView: View = View.inflate(view.context, R.layout.view_policy_popup, null)
        popupWindow.contentView = customView
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = false
        // Measuring with unspecified specs gives the popup's height before it is shown, which the
        // offset below needs.
        customView.measure(0, 0)

        val measuredHeight: Int = popupWindow.contentView.measuredHeight

        val measuredWidth = bind.ivSelect.width / 2
        LogUtils.d(measuredWidth, view.height + measuredHeight, measuredHeight)
        // Show the popup above the anchor
        popupWindow.showAsDropDown(view, -measuredWidth, -(measuredHeight + view.height), Gravity.START)
        return popupWindow
    }
}
