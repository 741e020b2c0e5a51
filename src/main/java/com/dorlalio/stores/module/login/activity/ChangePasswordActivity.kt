/*
 * A password-change screen that takes a captcha, a new password and its confirmation. The activity
 * is the TextWatcher for all three inputs, so any edit re-cleans both password fields and
 * re-evaluates the submit button. Tapping the captcha control asks the presenter for a code, and
 * the presenter's captcha callback starts a countdown that onDestroy cancels. Submit runs its
 * checks in order and, only when all pass, hands the captcha and password to the presenter's
 * putPassword.
 */
package com.dorlalio.stores.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityChangePasswordBinding
import com.dorlalio.stores.module.login.LoginContract
import com.dorlalio.stores.module.login.LoginPresenter
import com.dorlalio.stores.module.login.view.TimeCountTextView
import com.dorlalio.stores.utils.DorlaLioEditUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.showToast
import java.util.regex.Pattern

class ChangePasswordActivity: DorlaLioActivity<LoginContract.Presenter, ActivityChangePasswordBinding>(),LoginContract.LoginBaseView,
    TextWatcher {
    override fun createPresenter(): LoginContract.Presenter = LoginPresenter(this)

    override fun createViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    var countTextView: TimeCountTextView?=null

    override fun initData() {
        setTitleValue(R.string.title_change_password)
        val lastMobile:String
        val string = EGetSSPUtils.getString("last_mobile")
        // The stored number's country prefix is removed so the password can be compared with the
        // bare number. For example, "00855123456" becomes "123456". If no "0086" is found either,
        // substringAfter returns the whole string unchanged.
        lastMobile = if (string.isNullOrEmpty()) ""
            else if(string.startsWith("00855")){
                string.substringAfter("00855")
            }
            else if(string.startsWith("00856")){
                string.substringAfter("00856")
            }
            else{
                string.substringAfter("0086")
            }

        viewBinding?.tvSubmit?.setOnClickListener {
            val newPassword = viewBinding?.inputNew?.inputText
            val confirmPassword = viewBinding?.inputSure?.inputText
            // The checks run in sequence: the two entries must match, then neither may exceed 18
            // characters, then the password may not equal the stored number without its prefix.
            // Each failure shows its own toast and stops.
            if (newPassword != confirmPassword){
                showToast(getString(R.string.dialog_password_agarn))
            }else{
                if (viewBinding?.inputSure?.inputText.toString().length>18 || viewBinding?.inputNew?.inputText.toString().length>18){
                    showToast(R.string.password_rule_tip2)
                }else{
                    if ( viewBinding?.inputSure?.inputText == lastMobile){
                        showToast(R.string.password_rule_tip3)
                    }else{
                        // The two entries are equal by this point, so sending the confirmation
                        // field's text sends the new password.
                        presenter.putPassword(viewBinding?.inputCaptcha?.inputText!!,viewBinding?.inputSure?.inputText!!)
                    }
                }

            }
        }
      viewBinding?.inputCaptcha?.editView?.addTextChangedListener(this)
      viewBinding?.inputNew?.editView?.addTextChangedListener(this)
      viewBinding?.inputSure?.editView?.addTextChangedListener(this)

      // Shows the code and mobile extras that start put in, joined by a hyphen. For example, "855"
      // and "123456" display as "855-123456".
      viewBinding?.inputShow?.setInputText(intent?.getStringExtra("name")+"-"+intent?.getStringExtra("data"))
      // The countdown object is only built here. It starts in captcha(), after the presenter
      // answers a postCaptcha request.
      countTextView = TimeCountTextView(60000,1000,
          viewBinding?.inputCaptcha?.captchaTextView!!,this)
      viewBinding?.inputCaptcha?.setCaptchaListener {
          presenter.postCaptcha(null)
      }
      DorlaLioEditUtils.filterChinese(viewBinding?.inputNew?.editView as TextView)
      DorlaLioEditUtils.filterChinese(viewBinding?.inputSure?.editView as TextView)
      // Leaving either password field gives an early warning when it holds the stored number. It
      // blocks nothing, because submit repeats the same check.
      viewBinding?.inputSure?.editView?.setOnFocusChangeListener { view, b ->
          if (!b){
              if (lastMobile == viewBinding?.inputSure?.inputText){
                  showToast(R.string.password_rule_tip3)
              }

          }
      }
        viewBinding?.inputNew?.editView?.setOnFocusChangeListener { view, b ->
            if (!b){
                if (lastMobile == viewBinding?.inputNew?.inputText){
                    showToast(R.string.password_rule_tip3)
                }

            }
        }

    }

    companion object {
        @JvmStatic
        fun start(context:Context,code:String,mobile:String){
            val intent = Intent(context,ChangePasswordActivity::class.java)
            intent.putExtra("name",code)
            intent.putExtra("data",mobile)
            context.startActivity(intent)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * This runs after edits to any of the three inputs, including the captcha field, so both
     * password fields are re-cleaned each time.
     */
    override fun afterTextChanged(s: Editable?) {
        passwordRule(viewBinding?.inputNew?.editView)
        passwordRule(viewBinding?.inputSure?.editView)
        // Submit is only enabled once all three inputs are filled
        viewBinding?.tvSubmit?.isEnabled = !viewBinding?.inputNew?.inputText.isNullOrEmpty()
                && !viewBinding?.inputCaptcha?.inputText.isNullOrEmpty()
                && !viewBinding?.inputSure?.inputText.isNullOrEmpty()
    }

    override fun captcha(isSuccess: Boolean) {
        // The countdown starts whatever value isSuccess has.
        countTextView?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countTextView?.cancel()
    }

    /**
     * Removes every character that is not an ASCII letter or digit, shows a toast and puts the
     * cursor at the end. For example, "ab c!1" becomes "abc1". Calling setText fires
     * afterTextChanged again, but that pass finds nothing left to strip, so the loop ends.
     */
    private fun passwordRule(editView: EditText?) {
        val editable = editView?.text
        val s = editable.toString()

        val p = Pattern.compile("[^a-zA-Z0-9]")
        val m = p.matcher(s)
        var cleaned = m.replaceAll("") // 替换特殊字符
        cleaned = cleaned.trim() // 去掉前后空格
        if (s != cleaned) {
            showToast(R.string.password_rule_tip1)
            editView?.setText(cleaned)
            editView?.setSelection(cleaned.length)
            return
        }
    }
}
