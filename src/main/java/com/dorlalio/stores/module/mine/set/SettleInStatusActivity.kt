/*
 * Shows the store's settle-in review status and a tappable customer service number. initData asks
 * the presenter for the store application. Its callback saves the review status and hands the
 * record to statusView. The phone line is built right after the request is made, without waiting
 * for that callback.
 */
package com.dorlalio.stores.module.mine.set

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivitySettleInStatusBinding
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString

/**
 * desc 入驻状态页面
 */
class SettleInStatusActivity : DorlaLioActivity<PersonalContract.Presenter, ActivitySettleInStatusBinding>(),
    PersonalContract.PersonalBaseView {
    companion object {
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, SettleInStatusActivity::class.java))
        }
    }

    override fun createPresenter(): PersonalContract.Presenter {
        return PersonalPresenter(this)
    }

    override fun createViewBinding(): ActivitySettleInStatusBinding {
        return ActivitySettleInStatusBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(R.string.title_store_settle)
        presenter.getStoreApply {
            // A missing review_status is saved as "0", so the stored status is never null.
            DorlaLioUtils.saveStatus(it.review_status ?: "0")
            viewBinding?.statusView?.setData(it)
        }
        setCustomerMobile()
    }

    /**
     * 设置客服电话
     */
    private fun setCustomerMobile() {
        val mobile = DorlaLioUtils.getServiceMobile()
        val s = R.string.customer_service_023230237.toResString() + mobile
        val string = SpannableString(s)
        // This is where the number starts inside the combined text. For example, a 5-character
        // prefix plus an 11-digit number gives length 16 and i = 5, so only characters 5 to 16,
        // the number, are tinted.
        val i = s.length - mobile.length
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this,R.color.themeColor)),
            i,s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.tvMobile?.text = string
        //拨打客服电话
        viewBinding?.tvMobile?.setOnClickListener {
            // The listener captures the same mobile string that was displayed, so the dialled
            // number matches the text.
            DorlaLioUtils.callPhone(this,mobile)
        }
    }
}
