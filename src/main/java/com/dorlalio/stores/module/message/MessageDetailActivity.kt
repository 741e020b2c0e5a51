/*
 * Shows one store notice in full. The id comes from the launching intent, and the notice is
 * fetched through MessagePresenter.getMessage. The title, text and time are filled in when the
 * reply arrives, and the picture area stays hidden throughout.
 */
package com.dorlalio.stores.module.message

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityMessageDetailBinding
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * 消息详情: opening it marks the notice read
 */
class MessageDetailActivity : DorlaLioActivity<MessageContract.Presenter, ActivityMessageDetailBinding>(), MessageContract.MessageView {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) {
            // The notice id travels as the Int extra "id".
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("id", id))
        }
    }

    override fun createPresenter(): MessageContract.Presenter = MessagePresenter(this)

    override fun createViewBinding(): ActivityMessageDetailBinding = ActivityMessageDetailBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.message_notice)
        get().pictureLayout.visible(false)
        // A missing extra gives id 0. The fields stay empty if the reply fails or has a null body,
        // since the callback then never runs.
        presenter.getMessage(intent.getIntExtra("id", 0)) {
            get().tvTitle.text = it.title
            get().tvContent.text = it.content
            get().tvTime.text = secondFormatTime(it.create_time, "yyyy-MM-dd HH:mm")
        }
    }
}
