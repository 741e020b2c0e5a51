/*
 * Edits a phone number together with its country code and hands both back to the calling screen.
 * The caller passes the raw code as "name" and the number as "data"; the code is converted for
 * display and converted back through countryCode when read. Submit checks the number against that
 * code, and only a passing number is returned with RESULT_OK under the same two keys. The
 * area-code picker rewrites the code label, which countryCode reads on every access.
 */
package com.dorlalio.stores.module.mine.personal.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dorlalio.library.base.utils.CommonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityStoreMobileEditBinding
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import com.dorlalio.stores.utils.getRequestCodeByCode
import com.dorlalio.stores.utils.getShowAreaCode
import com.dorlalio.stores.utils.getShowCodeByConfig
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.widget.CustomOptionsPickerBuilder

class PersonalMobileActivity :
    DorlaLioActivity<PersonalContract.Presenter, ActivityStoreMobileEditBinding>(), PersonalContract.PersonalBaseView,
    TextWatcher {
    override fun createPresenter(): PersonalContract.Presenter = PersonalPresenter(this)

    override fun createViewBinding(): ActivityStoreMobileEditBinding =
        ActivityStoreMobileEditBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.title_change_mobile)
        viewBinding?.tvCode?.text = codeIntent
        // The text is set before the watcher is added below, so the prefilled number does not
        // update the submit button's enabled state until the first edit.
        viewBinding?.editContent?.setText(mobileIntent)
        viewBinding?.tvSubmit?.setOnClickListener { t ->
            val mobile = viewBinding?.editContent?.text.toString().trim()
            // A failed check shows a toast and keeps the screen open.
            if (CommonUtils.isMobileNo(countryCode, mobile)) {
                onConfirm()
            } else {
                showToast(R.string.toast_mobile_correct.toResString())
            }

        }
        viewBinding?.tvCode?.setOnClickListener { t -> showCodePick() }
        viewBinding?.editContent?.addTextChangedListener(this)
    }


    override fun afterTextChanged(editable: Editable?) {
        val mobile = viewBinding?.editContent?.text.toString()
        // The untrimmed length must exceed 7: seven characters leave submit disabled, eight enable
        // it. The check at submit uses the trimmed text.
        val enabled = mobile.isNotEmpty() && mobile.length > 7
        viewBinding?.tvSubmit?.isEnabled = enabled
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * PersonalActivity reads these keys for its mobile request code.
     */
    private fun onConfirm() {
        val intent = Intent()
        intent.putExtra("name", countryCode)
        intent.putExtra("data", viewBinding?.editContent?.text.toString().trim())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Recomputed from the label each time, so it reflects the latest picker choice.
     */
    val countryCode: String
        get() = getRequestCodeByCode(this@PersonalMobileActivity, viewBinding?.tvCode?.text.toString())

    val codeIntent: String
        get() = intent?.getStringExtra("name").let {
            getShowCodeByConfig(this@PersonalMobileActivity, it ?: "")
        }
    val mobileIntent: String
        get() = intent?.getStringExtra("data").let {
            it ?: ""
        }

    companion object {
        /**
         * Results come back only through startActivityForResult, with requestCode returned
         * unchanged to the caller.
         */
        fun startForResult(activity: Activity, requestCode: Int, code: String, mobile: String) {
            val intent = Intent(activity, PersonalMobileActivity::class.java)
            intent.putExtra("name", code)
            intent.putExtra("data", mobile)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * The chosen index selects a display string from the same list given to the picker. The soft
     * keyboard is hidden before the picker is shown.
     */
    private fun showCodePick() {
        val stringList = getShowAreaCode(this@PersonalMobileActivity)
        val mPvOptions = CustomOptionsPickerBuilder(this@PersonalMobileActivity)
        { options1: Int, option2: Int, options3: Int, v: View? ->
            viewBinding?.tvCode?.text = stringList[options1]
        }.setCancelText(R.string.cancel.toResString())
            .setSubmitText(R.string.confirm.toResString())
            .build<String>()
        mPvOptions.setPicker(stringList.toMutableList())
        KeyboardUtils.hideSoftInput(this)
        mPvOptions.show()
    }

}
