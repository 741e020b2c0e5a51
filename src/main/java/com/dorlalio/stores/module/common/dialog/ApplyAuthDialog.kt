/*
 * Shows an authorization request that arrived in push extras, with reject and accept buttons.
 * Either button builds a CommonEvent of type APPLY_AUTH with the record id from the extras, a
 * status and an expiry day count from the checkbox. It posts the event on the default EventBus and
 * closes, so whoever handles that event does the actual work. Touches outside the dialog do not
 * close it.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.push.PushExtrasBean
import com.dorlalio.stores.databinding.DialogApplyAuthBinding
import org.greenrobot.eventbus.EventBus

class ApplyAuthDialog(context: Context, val extrasBean: PushExtrasBean) :
    DorlaLioBaseDialog<DialogApplyAuthBinding>(context) {

    override fun initViewBinding(): DialogApplyAuthBinding {
        return DialogApplyAuthBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        // Both buttons come from the shared confirm/cancel layout included as llBottom, and their
        // labels are replaced here.
        with(getViewBinding()) {
            llBottom.commonConfirmCancel.apply {
                setText(R.string.reject)
                setOnClickListener {
                    onAccept(false)
                }
            }
            llBottom.commonConfirmConfirm.apply {
                setText(R.string.accept)
                setOnClickListener {
                    onAccept(true)
                }
            }
        }
    }

    /**
     * For example, accept with the checkbox ticked posts status 2 and expire_day 7, and reject
     * with it unticked posts status 3 and expire_day 0.
     */
    private fun onAccept(accept: Boolean) {
        val record_id = extrasBean.auth_record_id
        val status = if (accept) 2 else 3
        val expireDay = if (getViewBinding().cbCheck.isChecked) 7 else 0
        val event = CommonEvent(CommonEvent.APPLY_AUTH).apply {
            this.auth_record_id = record_id
            this.status = status
            this.expire_day = expireDay
        }
        EventBus.getDefault().post(event)
        dismiss()
    }

    override fun canceledOnTouchOutside(): Boolean = false

    override fun needTransparentBackground(): Boolean {
        return true
    }

}
