/*
 * What RefundDetailActivity does when a refund dialog or request finishes: agreeing (with a
 * typed reason, AgreeRefundCallback, or after a plain confirm, AgreeConfirmCallback) and refusing
 * with a reason (RefuseRefundCallBack, from RefuseRefundOrderDialog, which first sends the
 * refusal). Each ends the screen with RESULT_OK so the order lists refresh.
 */
package com.dorlalio.stores.module.order.refund

import android.app.Activity
import com.dorlalio.stores.R
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import com.dorlalio.stores.utils.showToast

private fun RefundDetailActivity.done() {
    showToast(this, R.string.operate_success)
    setResult(Activity.RESULT_OK)
    finish()
}

class AgreeRefundCallback(private val activity: RefundDetailActivity) : CommonCallBack {
    override fun call(id: Int, content: String?, extra: Any?) = activity.done()
}

class AgreeConfirmCallback(private val activity: RefundDetailActivity) : CommonCallBack {
    override fun call(id: Int, content: String?, extra: Any?) = activity.done()
}

class RefuseRefundCallBack(private val activity: RefundDetailActivity) : CommonCallBack {
    override fun call(id: Int, content: String?, extra: Any?) {
        val orderNo = activity.orderBean?.order_no ?: return
        activity.presenter.refuseRefund(orderNo, id, content, object : CommonCallBack {
            override fun call(id: Int, content: String?, extra: Any?) = activity.done()
        })
    }
}
