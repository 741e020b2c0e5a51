/*
 * CountDownTimer that drives a verification-code button. Each tick disables the button and shows
 * the seconds left. onFinish re-enables it with the resend label. The companion gives callers a
 * 60-second duration and a 1-second interval, and type is stored but not read here.
 */
package com.dorlalio.stores.module.login.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView

import com.dorlalio.stores.R
import com.dorlalio.stores.utils.toResString

class TimeCountTextView(
    millisInFuture: Long,
    countDownInterval: Long,
    //获取验证码按钮
    var getValidate: TextView,
    var context: Context,
    var type: String = type_login
) : CountDownTimer(millisInFuture, countDownInterval) {
    companion object {
        const val duration: Long = 60000
        const val interval: Long = 1000
        const val type_login = "login"
        const val type_forget = "forget"
    }

    override fun onFinish() {
        getValidate.setText(R.string.re_send)
        getValidate.setTextColor(Color.parseColor("#d9ffffff"))
        getValidate.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        getValidate.setTextColor(Color.parseColor("#33000000"))
        // Integer division truncates, so 59,400 ms left shows 59.
        getValidate.text = toResString(R.string.format_resend_time, (millisUntilFinished / 1000).toInt())
        getValidate.isEnabled = false
    }
}
