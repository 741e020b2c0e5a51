/*
 * Started for a result from an activity or a fragment, with the order under the "data" extra.
 * initData reads the order back. A submit with a non-empty trimmed reply posts order_no and
 * content through the order API. Only a successful response sets RESULT_OK and closes the screen;
 * on failure the screen and the typed text remain.
 */
package com.dorlalio.stores.module.order.reply

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ActivityReplyUrgeOrderBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.module.order.api.OrderApiService
import com.dorlalio.stores.module.order.apiService2
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toRequestBody

/**
 * Answers a customer's urge: the typed reply goes to the order (ORDER_REPLY), then the screen
 * closes with RESULT_OK so the list refreshes.
 */
class ReplyUrgeOrderActivity : DefaultMvpActivity<ActivityReplyUrgeOrderBinding>() {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, orderBean: OrderBean) {
            activity.startActivityForResult(intent(activity, orderBean), requestCode)
        }

        /**
         * This overload starts from the fragment, so the result is delivered to the fragment's
         * onActivityResult and not the host's.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, orderBean: OrderBean) {
            fragment.startActivityForResult(intent(fragment.requireContext(), orderBean), requestCode)
        }

        /**
         * Both overloads share this builder, so the "data" key always matches the one initData
         * reads.
         */
        private fun intent(context: android.content.Context, orderBean: OrderBean) =
            Intent(context, ReplyUrgeOrderActivity::class.java).putExtra("data", orderBean)
    }

    override fun createViewBinding() = ActivityReplyUrgeOrderBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.reply_urge)
        // This is null if the screen was started without the extra; the request then carries an
        // empty order_no.
        val orderBean = intent.getParcelableExtra<OrderBean>("data")
        get().replyUrgeSubmit.setOnClickListener {
            val reply = get().replyUrgeInputTxt.text.toString().trim()
            // An empty or whitespace-only reply shows the reply_urge string as a toast and sends
            // nothing.
            if (reply.isEmpty()) {
                showToast(R.string.reply_urge)
                return@setOnClickListener
            }
            apiService2<OrderApiService>()
                .replyUrge(hashMapOf("order_no" to (orderBean?.order_no ?: ""), "content" to reply).toRequestBody())
                .bindEventAndSchedulersThread(this)
                .subscribe(object : DorlaLioCommonObserver2<Any>(true, true, this) {
                    override fun onSuccess(t: Any?) {
                        // The result is set before finish so the caller's onActivityResult
                        // receives RESULT_OK.
                        setResult(RESULT_OK)
                        finish()
                    }
                })
        }
    }
}
