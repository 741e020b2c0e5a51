/*
 * Edits the store notice. The caller passes a MultiStringBean under "data", and the input view
 * keeps the whole bean while showing only its current-language text. Submitting sends the edited
 * bean back under the same key with RESULT_OK.
 */
package com.dorlalio.stores.module.mine.notice

import android.app.Activity
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.databinding.ActivityNoticeBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity

/**
 * 门店公告: edited in every language through StoreInputTextView; submitting returns it as "data"
 */
class NoticeActivity : DefaultMvpActivity<ActivityNoticeBinding>() {

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity, notice: MultiStringBean?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, NoticeActivity::class.java).putExtra("data", notice), requestCode)
        }
    }

    override fun createViewBinding(): ActivityNoticeBinding = ActivityNoticeBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.notice_title)
        // This is null when the caller passed no notice, and the view then starts with no text.
        val notice = intent.getParcelableExtra<MultiStringBean>("data")
        get().tvNotice.multiText = notice
        get().tvNotice.text = notice?.currentText
        get().tvNotice.setOnResultListener { get().tvNotice.text = it?.currentText }
        get().tvSubmit.setOnClickListener {
            // Returns the view's multiText, which holds every language, not only the text that is
            // displayed.
            setResult(RESULT_OK, Intent().putExtra("data", get().tvNotice.multiText))
            finish()
        }
    }
}
