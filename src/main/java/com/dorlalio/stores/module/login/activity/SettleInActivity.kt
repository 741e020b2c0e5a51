/*
 * Drives a sign-up screen where a user enters a mobile number, captcha, a password typed twice and
 * a region, then submits them to the presenter's register call. Text watchers on the input fields
 * call check(), which enables the submit button only when all four texts are non-empty and a
 * region has been picked. Editing the mobile field also asks the presenter whether the number is
 * already registered; if it is, a dialog offers to leave the screen. Choosing a region in the
 * picker sets region_code, which check() needs to be non-zero. A successful captcha request starts
 * a countdown that onDestroy cancels.
 */
package com.dorlalio.stores.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.settle.RegionBean
import com.dorlalio.stores.databinding.ActivitySettleInBinding
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.login.LoginContract
import com.dorlalio.stores.module.login.LoginPresenter
import com.dorlalio.stores.module.login.helper.LoginHelper
import com.dorlalio.stores.module.login.view.TimeCountTextView
import com.dorlalio.stores.utils.DorlaLioEditUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.widget.CustomOptionsPickerBuilder
import java.util.regex.Pattern

class SettleInActivity : DorlaLioActivity<LoginContract.Presenter, ActivitySettleInBinding>(),
    LoginContract.LoginBaseView, TextWatcher {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Launches with a plain intent and no extras, so every field starts empty and
            // region_code starts at 0.
            context.startActivity(Intent(context, SettleInActivity::class.java))
        }
    }

    private var haveAgain = false

    /**
     * Stays 0 until a region is chosen in showCountryPick, and check() treats 0 as no region, so
     * submit stays disabled until then.
     */
    var region_code: Long = 0
    var countTextView: TimeCountTextView? = null

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivitySettleInBinding {
        return ActivitySettleInBinding.inflate(layoutInflater)
    }

    override fun initData() {

        setTitleValue(R.string.title_settle_in)

        // The mobile field gets its own watcher because its changes must also trigger the
        // registered lookup; the other three fields share this activity's afterTextChanged.
        getViewBinding()?.inputMobile?.editView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, so each keystroke can send a lookup for the partial
                // number.
                requestRegistered()
                check()
            }
        })

        getViewBinding()?.inputCaptcha?.editView?.addTextChangedListener(this)
        getViewBinding()?.inputNew?.editView?.addTextChangedListener(this)
        getViewBinding()?.inputSure?.editView?.addTextChangedListener(this)

        // The checks run in a fixed order and the first one that fails shows its toast and stops:
        // mobile format, length, password equal to the number, the two passwords matching, and
        // agreement accepted.
        getViewBinding()?.tvSubmit?.setOnClickListener {
            if (!CommonUtils.isMobileNo(
                    getViewBinding()?.inputMobile?.countryCode!!,
                    getViewBinding()?.inputMobile?.onlyText
                )
            ) {
                showToast(toResString(R.string.toast_mobile_correct))
                return@setOnClickListener
            }
            // Only an upper bound of 18 characters is checked here, because passwordRule has
            // already removed every character that is not a letter or digit.
            if (getViewBinding()?.inputSure?.inputText.toString().length > 18
                || getViewBinding()?.inputNew?.inputText.toString().length > 18
            ) {
                showToast(this, R.string.password_rule_tip2)
                return@setOnClickListener
            }
            if (getViewBinding()?.inputSure?.inputText == getViewBinding()?.inputMobile?.onlyText
                || getViewBinding()?.inputNew?.inputText == getViewBinding()?.inputMobile?.onlyText
            ) {
                showToast(this, R.string.password_rule_tip3)
                return@setOnClickListener
            }
            if (getViewBinding()?.inputNew?.inputText != getViewBinding()?.inputSure?.inputText) {
                com.dorlalio.stores.utils.showToast(getString(R.string.dialog_password_agarn))
                return@setOnClickListener
            }
            if (!get().policyView.haveSelect) {
                com.dorlalio.stores.utils.showToast(getString(R.string.toast_settle_agreement))
                return@setOnClickListener
            }
            // Only the confirmation text is sent, which works because the check just above
            // requires it to equal the new password.
            presenter.register(
                getViewBinding()?.inputMobile?.inputText!!,
                getViewBinding()?.inputCaptcha?.inputText!!,
                getViewBinding()?.inputSure?.inputText!!,
                region_code
            )
        }

        // The countdown runs for 60 seconds and ticks once a second on the captcha text view, but
        // it only starts when captcha(true) arrives from the presenter.
        countTextView =
            TimeCountTextView(60 * 1000, 1000, getViewBinding()?.inputCaptcha?.captchaTextView!!, this)
        getViewBinding()?.inputCaptcha?.setCaptchaListener {
            if (getViewBinding()?.inputMobile?.inputText.isNullOrEmpty()
                || !CommonUtils.isMobileNo(
                    getViewBinding()?.inputMobile?.countryCode!!,
                    getViewBinding()?.inputMobile?.onlyText
                )
            ) {
                showToast(toResString(R.string.toast_mobile_correct))
                return@setCaptchaListener
            }
            presenter.postCaptcha(getViewBinding()?.inputMobile?.inputText)
        }

        // Changing the country code can change whether the number is valid or already registered,
        // so this repeats the same lookup and button check as a text edit.
        getViewBinding()?.inputMobile?.setCodeLister {
            requestRegistered()
            check()
        }

        getViewBinding()?.inPutLocation?.setOnClickListener {
            presenter.getRegion(0) { list ->
                // Only top-level regions are offered in the picker
                showCountryPick(LoginHelper.buildRegionData(list).filter {
                    it.parentId == "0"
                })
            }
        }

        DorlaLioEditUtils.filterChinese(get().inputNew.editView)
        DorlaLioEditUtils.filterChinese(get().inputSure.editView)

        // Leaving a password field that equals the mobile number only shows a warning; the submit
        // handler is what actually rejects it.
        getViewBinding()?.inputSure?.editView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (getViewBinding()?.inputSure?.inputText == getViewBinding()?.inputMobile?.onlyText) {
                    showToast(this, R.string.password_rule_tip3)
                }
            }
        }

        getViewBinding()?.inputNew?.editView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (getViewBinding()?.inputNew?.inputText == getViewBinding()?.inputMobile?.onlyText) {
                    showToast(this, R.string.password_rule_tip3)
                }
            }
        }
    }

    private fun requestRegistered() {
        getViewBinding()?.inputMobile?.inputText?.let {
            if (it.isNotEmpty()) {
                // The callback's parameter shadows the outer it, so it means the lookup result
                // here, not the mobile text; only true shows the dialog.
                presenter.registered(it) {
                    if (it) {
                        CommonSingleBtnDialog(this)
                            .setMsg(R.string.dialog_registered_msg)
                            .setRightButton(R.string.dialog_registered_login) {
                                // Confirming the dialog closes this screen, which returns the user
                                // to the activity that launched it.
                                finish()
                            }.show()
                    }
                }
            }
        }
    }

    fun showCountryPick(list: List<RegionBean>) {
        val dataList = ArrayList<String>()
        // Names are added in list order so an index picked from dataList points at the same
        // RegionBean in list; a null name is shown as an empty entry.
        list.forEach {
            dataList.add(it.name ?: "")
        }
        val pvOptions = CustomOptionsPickerBuilder(
            this@SettleInActivity
        ) { options1, _, _, _ ->
            getViewBinding()?.tvLocation?.text = dataList[options1]
            // The chosen code is kept in region_code and also saved through DorlaLioUtils.
            list[options1].let {
                region_code = it.region_code
                DorlaLioUtils.saveRegionCode(it.region_code)
            }
            check()
        }.setCancelText(toResString(R.string.cancel))
            .setSubmitText(toResString(R.string.confirm)).build<String>()

        pvOptions.setPicker(dataList.toMutableList())
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this@SettleInActivity)
        pvOptions.show()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * This is shared by the captcha and both password fields, so an edit to any of them cleans
     * both password fields and refreshes the clear button and submit state.
     */
    override fun afterTextChanged(s: Editable?) {
        passwordRule(getViewBinding()?.inputSure?.editView)
        passwordRule(getViewBinding()?.inputNew?.editView)
        getViewBinding()?.run {
            inputMobile.setCleanShow(inputMobile.inputText.isNullOrEmpty().not())
        }
        check()
    }

    private fun check() {
        getViewBinding()?.tvSubmit?.run {
            // For example, with all four fields filled but region_code still 0, the button stays
            // disabled; picking a region then calls check() again and enables it.
            isEnabled = getViewBinding()?.inputMobile?.inputText.isNullOrEmpty().not()
                    && getViewBinding()?.inputSure?.inputText.isNullOrEmpty().not()
                    && getViewBinding()?.inputNew?.inputText.isNullOrEmpty().not()
                    && getViewBinding()?.inputCaptcha?.inputText.isNullOrEmpty().not()
                    && region_code != 0L
        }
    }

    override fun captcha(isSuccess: Boolean) {
        if (isSuccess) {
            countTextView?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countTextView?.cancel()
    }

    // Keeps only letters and digits; warns the user and rewrites the field when anything else was typed
    private fun passwordRule(editView: EditText?) {
        val text = editView?.text.toString()
        // For "ab#1 " the pattern removes "#" and the space, giving "ab1". Any difference from the
        // original text triggers the rewrite below.
        val cleaned = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim()

        if (text != cleaned) {
            showToast(this, R.string.password_rule_tip1)
            // setText fires afterTextChanged again, but the text is already clean then, so this
            // branch is not entered a second time.
            editView?.setText(cleaned)
            // Puts the cursor at the end of the cleaned text, since setText would otherwise move
            // it.
            editView?.setSelection(cleaned.length)
        }
    }
}
