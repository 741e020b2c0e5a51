/*
 * Runs a password-reset screen with a phone-number field, a captcha field with a resend countdown,
 * and a new-password field. The launch extras set the phone input's flag, number and code text.
 * The presenter sends the captcha and the reset request, and calls captcha back to start the
 * countdown. Any edit in the three fields runs afterTextChanged, which strips disallowed password
 * characters, toggles the clear button and enables submit when both captcha and password are
 * non-empty.
 */
package com.dorlalio.stores.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityForgetPasswordBinding
import com.dorlalio.stores.module.login.LoginContract
import com.dorlalio.stores.module.login.LoginPresenter
import com.dorlalio.stores.module.login.view.TimeCountTextView
import com.dorlalio.stores.utils.DorlaLioEditUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import java.util.regex.Pattern

class ForgetPasswordActivity : DorlaLioActivity<LoginContract.Presenter, ActivityForgetPasswordBinding>(),
    LoginContract.LoginBaseView, TextWatcher {

    /**
     * Created in initData, started from captcha and cancelled in onDestroy.
     */
    var countTextView: TimeCountTextView? = null

    companion object {
        const val editable = true

        @JvmStatic
        fun start(context: Context, type: Boolean = false, mobile: String = "", code: String = "") {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", mobile)
            intent.putExtra("id", code)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(R.string.title_forget_password)
        val type = intent.getBooleanExtra("type", false)
        viewBinding?.inputShow?.isEdit(type)
        viewBinding?.inputShow?.isCode(type)
        intent.getStringExtra("data")?.let {
            viewBinding?.inputShow?.bind?.editContent?.setText(it)
            viewBinding?.inputShow?.setCleanShow(it.isNotEmpty())
        }
        val code = intent.getStringExtra("id")
        if (!code.isNullOrEmpty()) {
            viewBinding?.inputShow?.bind?.tvCode?.text = code
        }
        // Counts 60000 ms in 1000 ms steps, which gives sixty one-second ticks shown on the
        // captcha field's text view.
        countTextView = TimeCountTextView(60000, 1000, viewBinding?.inputCaptcha?.captchaTextView!!, this)

        viewBinding?.inputCaptcha?.setCaptchaListener {
            if (!viewBinding?.inputShow?.inputText.isNullOrEmpty()) {
                // A captcha is requested only for non-empty input that passes the mobile check
                // with the field's country code. Every other case falls through to the toast
                // below.
                if (CommonUtils.isMobileNo(viewBinding?.inputShow?.countryCode!!, viewBinding?.inputShow?.onlyText)) {
                    presenter.postCaptcha(viewBinding?.inputShow?.inputText)
                    return@setCaptchaListener
                }
            }
            showToast(toResString(R.string.toast_mobile_correct))
        }
        viewBinding?.tvSubmit?.setOnClickListener {
            // A password of 19 or more characters is rejected before any request is made.
            if (viewBinding?.inputSure?.inputText.toString().length > 18) {
                showToast(this, R.string.password_rule_tip2)
                return@setOnClickListener
            }
            // A new password equal to the bare phone number (onlyText) is refused.
            if (viewBinding?.inputSure?.inputText == viewBinding?.inputShow?.onlyText) {
                showToast(this, R.string.password_rule_tip3)
                return@setOnClickListener
            }
            presenter.patchPassword(
                viewBinding?.inputShow?.inputText!!,
                viewBinding?.inputCaptcha?.inputText!!,
                viewBinding?.inputSure?.inputText!!
            )
        }
        // The three fields share this activity as their watcher, so an edit in any of them re-runs
        // the password filter and the submit-enable check.
        viewBinding?.inputShow?.editView?.addTextChangedListener(this)
        viewBinding?.inputCaptcha?.editView?.addTextChangedListener(this)
        viewBinding?.inputSure?.editView?.addTextChangedListener(this)
        DorlaLioEditUtils.filterChinese(viewBinding?.inputSure?.editView!!)
        // Repeats the phone-number equality check when the password field loses focus. It only
        // warns and does not clear the field.
        viewBinding?.inputSure?.editView?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (viewBinding?.inputSure?.inputText == viewBinding?.inputShow?.onlyText) {
                        showToast(this, R.string.password_rule_tip3)
                    }
                }
            }
    }

    override fun afterTextChanged(p0: Editable?) {
        passwordRule(viewBinding?.inputSure?.editView)
        viewBinding?.inputShow?.setCleanShow(!viewBinding?.inputShow?.inputText.isNullOrEmpty())
        viewBinding?.tvSubmit?.isEnabled =
            !viewBinding?.inputCaptcha?.inputText.isNullOrEmpty() && !viewBinding?.inputSure?.inputText.isNullOrEmpty()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        countTextView?.cancel()
    }

    /**
     * Starts the countdown whenever the presenter reports back.
     */
    override fun captcha(isSuccess: Boolean) {
        countTextView?.start()
    }

    /** Strips characters other than letters and digits from the password input. */
    private fun passwordRule(editView: EditText?) {
        editView?.text.toString().let {
            // Keeps only ASCII letters and digits, so "ab_c 1" becomes "abc1". The text changed,
            // so a toast is shown and the field is rewritten. setText fires afterTextChanged
            // again, but that second pass finds nothing to strip and does not loop.
            val replaceAll = Pattern.compile("[^a-zA-Z0-9]").matcher(it).replaceAll("").trim()
            if (it != replaceAll) {
                showToast(this, R.string.password_rule_tip1)
                editView?.setText(replaceAll)
                // Moves the cursor to the end, because setText would otherwise leave it at the
                // start.
                editView?.setSelection(replaceAll.length)
            }
        }
    }
}
