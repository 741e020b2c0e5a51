/*
 * Loads one review by the order_no extra, shows it, and lets the store type and send a reply while
 * it has none. show() keeps the current bean in data and sets the editor's state from whether
 * reply is empty. A successful send sets RESULT_OK and calls show() again, which locks the editor
 * and hides the send button.
 */
package com.dorlalio.stores.module.store.evaluate.detail

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.EvaluateBean
import com.dorlalio.stores.databinding.ActivityEvaluateDetailBinding
import com.dorlalio.stores.module.store.evaluate.EvaluateContract
import com.dorlalio.stores.module.store.evaluate.EvaluatePresenter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * An order's review, with the store's reply: typed and sent while there is none, shown after.
 * A sent reply returns RESULT_OK so the caller refreshes the order.
 */
class EvaluateDetailActivity : DorlaLioActivity<EvaluateContract.Presenter, ActivityEvaluateDetailBinding>(),
    EvaluateContract.View {

    /**
     * The review on screen. The send button does nothing until this is set.
     */
    private var data: EvaluateBean? = null

    override fun createPresenter(): EvaluateContract.Presenter = EvaluatePresenter(this)

    override fun createViewBinding() = ActivityEvaluateDetailBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.回复评价)
        viewBinding?.tvConfirm?.setOnClickListener {
            // Surrounding spaces are trimmed, and a blank reply is not sent.
            val text = viewBinding?.etReply?.text?.toString()?.trim()
            val bean = data
            if (bean == null || text.isNullOrEmpty()) return@setOnClickListener
            presenter.replyEvaluate(bean, text) {
                setResult(RESULT_OK)
                // If the server returns no bean, the local one gets the typed reply, so the screen
                // still switches to its replied state.
                show(it ?: bean.apply { reply = text })
            }
        }
        // A null result leaves data unset and the screen unfilled.
        presenter.getEvaluateDetail(intent.getStringExtra("order_no") ?: "") { it?.let(::show) }
    }

    private fun show(bean: EvaluateBean) {
        data = bean
        viewBinding?.run {
            ivPicture.load(bean.avatar)
            tvName.text = bean.nickname
            tvTime.text = secondFormatTime(bean.create_time, DorlaLioDateUtils.defaultSimpleDateFormat)
            ratingBar.setStar(bean.store_score)
            tvContent.text = bean.store_comment
            pictureLayout.visible(!bean.images.isNullOrEmpty())
            pictureLayout.setPictureList(bean.images ?: emptyList())
            val replied = !bean.reply.isNullOrEmpty()
            etReply.setText(bean.reply)
            // With a reply, the editor shows it read-only and the send button hides. Without one,
            // the editor is empty and enabled.
            etReply.isEnabled = !replied
            tvConfirm.visible(!replied)
        }
    }

    companion object {
        /**
         * Both launchers share this intent, so the extra key matches what initData reads.
         */
        private fun intent(activity: Activity, orderNo: String) =
            Intent(activity, EvaluateDetailActivity::class.java).putExtra("order_no", orderNo)

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, orderNo: String) =
            activity.startActivityForResult(intent(activity, orderNo), requestCode)

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, orderNo: String) =
            fragment.startActivityForResult(intent(fragment.requireActivity(), orderNo), requestCode)
    }
}
