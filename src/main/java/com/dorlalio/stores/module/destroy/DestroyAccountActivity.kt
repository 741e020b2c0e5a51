/*
 * Runs account deletion on one screen by swapping one of three views into contentLayout. On load,
 * the pending-request lookup picks either the cancel view or the request form. Cancelling a
 * pending request returns to the form. The form's submit opens a code dialog, and confirming the
 * code posts the request and shows the success view. Each swap clears contentLayout first, so only
 * one view shows at a time. mobile is read again from the saved customer each time it is used.
 */
package com.dorlalio.stores.module.destroy

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.databinding.ActivityDestroyAccountBinding
import com.dorlalio.stores.databinding.DialogDestroyCaptchaBinding
import com.dorlalio.stores.databinding.ViewDestroyAccountBodyBinding
import com.dorlalio.stores.databinding.ViewDestroyAccountCancelBinding
import com.dorlalio.stores.databinding.ViewDestroySuccessBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.captcha.CaptchaModel
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.DorlaLioUtils

/**
 * 注销账号: an account with a pending request may cancel it; otherwise, once the agreement is
 * ticked, an SMS code confirms the request
 */
class DestroyAccountActivity : DefaultMvpActivity<ActivityDestroyAccountBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DestroyAccountActivity::class.java))
        }
    }

    private val model = DestroyAccountModel()
    /**
     * Joins area code and number with no separator, each blank when the saved customer or that
     * field is missing; for example, 855 and 12345678 give 85512345678.
     */
    private val mobile get() = "${DorlaLioUtils.getCustomer()?.area_code ?: ""}${DorlaLioUtils.getCustomer()?.mobile ?: ""}"

    override fun createViewBinding(): ActivityDestroyAccountBinding = ActivityDestroyAccountBinding.inflate(layoutInflater)

    override fun initData() {
        model.getDestroyOrder().bindEventAndSchedulersThread(this)
            .subscribe(object : DorlaLioCommonObserver2<Map<String, Any?>>(true, true, this) {
                // A missing status, a value that is not a number, or any number other than 1 shows
                // the request form.
                override fun onSuccess(t: Map<String, Any?>?) {
                    // status 1: a destroy request is pending
                    if ((t?.get("status") as? Number)?.toInt() == 1) showCancel() else showBody()
                }
            })
    }

    private fun showBody() {
        get().contentLayout.removeAllViews()
        val body = ViewDestroyAccountBodyBinding.inflate(layoutInflater, get().contentLayout, true)
        body.tvMobile.text = mobile
        body.tvAgreement.setOnClickListener {
            // Opens the agreement page, titled with the link's own text.
            WebViewActivity.start(this, BusinessHelper.getDestroyAccountAgreementUrl(), body.tvAgreement.text.toString())
        }
        // Submit starts disabled and follows the agreement checkbox, so the code dialog can open
        // only while the box is ticked.
        body.tvSubmit.isEnabled = false
        body.checkbox.setOnCheckedChangeListener { _, checked -> body.tvSubmit.isEnabled = checked }
        // Each tap builds a new dialog.
        body.tvSubmit.setOnClickListener { CaptchaDialog().show() }
    }

    private fun showCancel() {
        get().contentLayout.removeAllViews()
        val cancel = ViewDestroyAccountCancelBinding.inflate(layoutInflater, get().contentLayout, true)
        cancel.tvCancel.setOnClickListener {
            // Withdraws the pending request; on success the request form replaces the cancel view.
            model.deleteDestroy().bindEventAndSchedulersThread(this)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, this) {
                    override fun onSuccess(t: Any?) = showBody()
                })
        }
    }

    private fun showSuccess() {
        get().contentLayout.removeAllViews()
        // Shows the success view with the number the code was sent to.
        ViewDestroySuccessBinding.inflate(layoutInflater, get().contentLayout, true).destroyMobile.text = mobile
    }

    /**
     * 验证码: the code sent to the account's mobile confirms the request
     */
    inner class CaptchaDialog : DorlaLioBaseDialog<DialogDestroyCaptchaBinding>(this@DestroyAccountActivity) {

        override fun initViewBinding() = DialogDestroyCaptchaBinding.inflate(layoutInflater)

        override fun initLogic() {
            // The input's send-code action requests a code for the same mobile; the screen uses
            // nothing from the reply.
            viewBinding.inputCaptcha.setCaptchaListener {
                CaptchaModel().captcha(mobile).bindEventAndSchedulersThread(this@DestroyAccountActivity)
                    .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, this@DestroyAccountActivity) {
                        override fun onSuccess(t: Any?) {}
                    })
            }
            viewBinding.commonConfirmBtn.commonConfirmCancel.setOnClickListener { dismiss() }
            viewBinding.commonConfirmBtn.commonConfirmConfirm.setOnClickListener {
                val captcha = viewBinding.inputCaptcha.onlyText
                // An empty code sends nothing and leaves the dialog open.
                if (captcha.isEmpty()) return@setOnClickListener
                model.postDestroy(captcha).bindEventAndSchedulersThread(this@DestroyAccountActivity)
                    .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, this@DestroyAccountActivity) {
                        override fun onSuccess(t: Any?) {
                            // The dialog closes before the success view replaces the form behind
                            // it.
                            dismiss()
                            showSuccess()
                        }
                    })
            }
        }
    }
}
