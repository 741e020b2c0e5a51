/*
 * Runs the login screen. It builds the view binding, creates a login presenter and a language
 * presenter, and sends button taps, text edits and country-code changes to them. initLogic
 * attaches the listeners and prefills a stored mobile number. initData loads the language list and
 * the area codes. After each edit or country-code change, the login button is enabled only when
 * both the mobile and password fields hold text. A successful language update finishes this screen
 * and relaunches it.
 */
package com.dorlalio.stores.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityLoginBinding
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.language.LanguageContract
import com.dorlalio.stores.module.language.LanguagePresenter
import com.dorlalio.stores.module.login.LoginContract
import com.dorlalio.stores.module.login.LoginPresenter
import com.dorlalio.stores.utils.DorlaLioEditUtils
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import kotlin.jvm.JvmStatic

/**
 * Description:登陆界面
 */
class LoginActivity : DorlaLioActivity<LoginContract.Presenter,ActivityLoginBinding>(),
    LoginContract.LoginBaseView, LanguageContract.LanguageBaseView, TextWatcher {

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    lateinit var languagePresenter: LanguagePresenter

    /**
     * Sets languagePresenter as a side effect. This must happen before requestLanguage or
     * showLanguageDialog run, because reading a lateinit property before it is set throws.
     */
    override fun createPresenter(): LoginContract.Presenter {
        languagePresenter = LanguagePresenter(this)
        return LoginPresenter(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * 初始化方法
     */
    override fun initLogic() {
        super.initLogic()
        viewBinding?.tvForget?.setOnClickListener {
            // Passes the mobile field's onlyText (empty string when null) and the text of its
            // country-code label to the forget-password screen.
            ForgetPasswordActivity.start(this, true, viewBinding?.inputMobile?.onlyText ?: "",
                viewBinding?.inputMobile?.bind?.tvCode?.text.toString())
        }
        viewBinding?.tvLogin?.setOnClickListener {
            // The policy checkbox is checked first. When it is not selected, a toast is shown and
            // the click ends before the mobile number is validated.
            if (!get().policyView.haveSelect) {
                showToast(R.string.toast_register_check)
                return@setOnClickListener
            }
            LogUtils.d(viewBinding?.inputMobile?.countryCode)
            // Validation checks onlyText against the selected country code, but the login request
            // sends inputText and the password (empty string when null).
            if (CommonUtils.isMobileNo(viewBinding?.inputMobile?.countryCode!!,
                    viewBinding?.inputMobile?.onlyText)
            ) {
                presenter.requestLogin(viewBinding?.inputMobile?.inputText!!,
                    viewBinding?.inputPassword?.inputText ?: "")
            } else {
                showToast(getString(R.string.toast_mobile_correct))
            }
        }
        // Both fields share this activity as their TextWatcher, so an edit in either one runs the
        // same afterTextChanged.
        viewBinding?.inputMobile?.editView?.addTextChangedListener(this)
        viewBinding?.inputPassword?.editView?.addTextChangedListener(this)
        viewBinding?.tvSettleIn?.setOnClickListener {
            SettleInActivity.start(this)
        }

        // A stored last mobile, when present and non-empty, is read as element 0 for the country
        // code and element 1 for the number.
        val showLastMobile = DorlaLioUtils.getShowLastMobile()
        if (showLastMobile?.isNotEmpty() == true) {
            viewBinding?.inputMobile?.setCode(showLastMobile[0])
            viewBinding?.inputMobile?.setInputText(showLastMobile[1])
        }

        // Changing the country code does not fire the text watcher, so the button state is
        // re-checked here.
        viewBinding?.inputMobile?.setCodeLister {
            // 国码变了
           checkStatus()
        }

        // Applies filterChinese to the password input.
        DorlaLioEditUtils.filterChinese(get().inputPassword.editView)

        viewBinding?.llLanguage?.setOnClickListener {
            // The language list is fetched lazily. When the cached list is empty, it is requested
            // with the dialog flag set, so the dialog opens once the list arrives.
            if (DorlaLioUtils.getLanguageList().isEmpty()) {
                requestLanguage(true)
            } else {
                showLanguageDialog()
            }
        }
    }

    override fun initData() {
        // Passes false, so at startup only the language label is refreshed and no dialog appears.
        requestLanguage(false)
        presenter.getAreaCode()
    }

    private fun requestLanguage(showLanguageDialog: Boolean) {
        languagePresenter.listLanguage {
            // 平台支持的语言
            val language = DorlaLioLanguageUtils.getLanguage()
            // position defaults to 0, so the first entry is shown when no locale matches. If
            // several entries match, the last one wins. For example, with [en_us, zh_cn] and
            // current zh_cn, position becomes 1 and switchLanguage("zh_cn") runs.
            var position = 0
            it.forEachIndexed { i, languageBean ->
                if (languageBean.locale == language) {
                    position = i
                }
            }
            switchLanguage(it[position].locale)
            if (showLanguageDialog) {
                showLanguageDialog()
            }
        }
    }

    /**
     * 显示语言选择框
     */
    private fun showLanguageDialog() {
        languagePresenter.showLanguageDialog(0)
    }

    /**
     * 切换语言
     */
    private fun switchLanguage(language: String?) {
        // A null or empty locale leaves the icon and label unchanged.
        if (language.isNullOrEmpty()) {
            return
        }
        viewBinding?.let { binding ->
            when (language) {
                "zh_cn" -> {
                    binding.ivLanguageIcon.setImageResource(R.mipmap.icon_cn)
                    binding.tvLanguage.setText(R.string.chinese_unmodifiable)
                }
                "en_us" -> {
                    binding.ivLanguageIcon.setImageResource(R.mipmap.icon_en)
                    binding.tvLanguage.setText(R.string.english_unmodifiable)
                }
                "km_kh" -> {
                    binding.ivLanguageIcon.setImageResource(R.mipmap.icon_km)
                    binding.tvLanguage.setText(R.string.km_unmodifiable)
                }
                "lo_la" -> {
                    binding.ivLanguageIcon.setImageResource(R.mipmap.language_lo)
                    binding.tvLanguage.setText(R.string.lo_unmodifiable)
                }
                "vi_vn" -> {
                    binding.ivLanguageIcon.setImageResource(R.mipmap.language_vi)
                    binding.tvLanguage.setText(R.string.vi_unmodifiable)
                }
                else -> {
                    // An unrecognised locale shows its raw code as the label and keeps the
                    // previous icon.
                    binding.tvLanguage.text = language
                }
            }
        }
    }

    private fun checkStatus() {
        // Uses the same enablement rule as afterTextChanged, so any change to the rule must be
        // made in both places.
        viewBinding?.tvLogin?.isEnabled = (!viewBinding?.inputMobile?.inputText.isNullOrEmpty() &&
                !viewBinding?.inputPassword?.inputText.isNullOrEmpty())
    }

    private fun requestRegistered() {
        if (viewBinding?.inputMobile?.inputText.isNullOrEmpty()) {
            return
        }
        presenter.registered(viewBinding?.inputMobile?.inputText!!) {
            if (!it) {
                // 新用户，提示去注册
                CommonConfirmDialog(this).setTitleTips(R.string.dialog_tips_new_user_0)
                    .setMsg(R.string.dialog_msg_new_user).setRightButton(R.string.dialog_go_register) {
                        SettleInActivity.start(this)
                    }.show()
            }
        }
    }

    /**
     * Captcha results are ignored on this screen.
     */
    override fun captcha(isSuccess: Boolean) {}

    override fun updateLanguageResult(success: Boolean, obj: Any?) {
        // On success, this screen finishes and a new LoginActivity starts with
        // FLAG_ACTIVITY_NEW_TASK and the action "update_language", so the UI is rebuilt. A failure
        // leaves the current screen as it is.
        if (success) {
            finish()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "update_language"
            startActivity(intent)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The mobile clear control is shown only while the mobile field has text.
        viewBinding?.inputMobile?.setCleanShow(!viewBinding?.inputMobile?.inputText.isNullOrEmpty())
        viewBinding?.tvLogin?.isEnabled =
            !viewBinding?.inputMobile?.inputText.isNullOrEmpty() && !viewBinding?.inputPassword?.inputText.isNullOrEmpty()
    }

}
