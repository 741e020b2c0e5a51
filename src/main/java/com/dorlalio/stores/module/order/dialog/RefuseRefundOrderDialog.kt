/*
 * Shows a refund-refusal picker where each ReasonBean becomes a tag, and choosing the tag with id
 * "10000" reveals a free-text field. On confirm it checks that a tag is selected and, for that
 * tag, that text was typed. It then passes the tag id as an Int plus the typed text to the
 * callback set by setCommonCallBack, and closes. If no callback was set, the call is skipped but
 * the dialog still dismisses.
 */
package com.dorlalio.stores.module.order.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.databinding.DialogRefuseRefundOrderBinding
import com.dorlalio.stores.module.common.interfaces.CommonCallBack
import com.dorlalio.stores.utils.getScreenWidth
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonTagsView

class RefuseRefundOrderDialog(context: Context, val reasonList: List<ReasonBean>) :
    DorlaLioBaseDialog<DialogRefuseRefundOrderBinding>(context) {

    private var commonCallBack: CommonCallBack? = null

    override fun initViewBinding() = DialogRefuseRefundOrderBinding.inflate(LayoutInflater.from(context))

    /**
     * The dialog is 90% of getScreenWidth(); for example, 1080 becomes 972 after toInt()
     * truncates.
     */
    override fun initWidth() = (getScreenWidth() * 0.9f).toInt()

    fun setCommonCallBack(commonCallBack: CommonCallBack?) {
        this.commonCallBack = commonCallBack
    }

    override fun initLogic() {
        super.initLogic()
        initTagView()
        initOnClickListener()
    }

    private fun initTagView() {
        val tagInfoList = ArrayList<CommonTagsView.TagInfoBean>()
        // Tag ids are the reason ids as strings, and each tag keeps its list position as its
        // index; confirm later parses the id back to an Int.
        reasonList.withIndex().forEach { (index, value) ->
            tagInfoList.add(CommonTagsView.TagInfoBean(index, value.id.toString(), value.name, false))
        }
        viewBinding.tagsView.run {
            setTagItemPadding(12, 8)
            setTagInfoList(tagInfoList)
            // The "10000" tag stands for a custom reason typed by the user
            setOnTagSelectedListener {
                // Toggles the input's visibility by whether the chosen tag is the custom-reason
                // one.
                viewBinding.refuseRefundReasonInputTxt.visible(it.id == "10000")
            }
        }
    }

    /*
     * 初始化监听事件
     * */
    private fun initOnClickListener() {
        viewBinding.commonConfirmBtn.run {
            commonConfirmCancel.run {
                setText(R.string.no_again_wait)
                setOnClickListener { dismiss() }
            }
            commonConfirmConfirm.setOnClickListener {
                val tagInfo = viewBinding.tagsView.getSelectedTagInfo()
                val reasonInput = viewBinding.refuseRefundReasonInputTxt.text.toString()
                if (tagInfo.isEmpty()) {
                    showToast(R.string.tips_reason)
                    return@setOnClickListener
                }
                // Only the first selected tag is checked, and typed text is required just for the
                // custom tag.
                if (tagInfo[0].id == "10000" && reasonInput.isEmpty()) {
                    showToast(R.string.please_input_refuse_reason_hint)
                    return@setOnClickListener
                }
                // The input's text is sent whatever reason was picked, not only for the custom
                // one; the id string was built from value.id, so toInt() recovers that id.
                commonCallBack?.call(tagInfo[0].id!!.toInt(), reasonInput, null)
                dismiss()
            }
        }
    }

    override fun needTransparentBackground() = true
}
