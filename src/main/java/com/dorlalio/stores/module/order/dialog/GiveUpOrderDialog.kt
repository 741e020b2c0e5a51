/*
 * Shows a dialog with give-up reasons in a four-column grid, a free-text input and cancel/confirm
 * buttons. initLogic builds the grid, wires the buttons and then fills the adapter from
 * reasonList. On confirm, the adapter's selected item and the input text go to callBack, and then
 * the dialog closes.
 */
package com.dorlalio.stores.module.order.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.databinding.DialogGiveUpOrderBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

/**
 * 不接单弹窗
 */
class GiveUpOrderDialog(
    context: Context,
    val reasonList: List<ReasonBean>?,
    callBack: (reason_id: Int?, desc: String?) -> Unit
) : DorlaLioBaseDialog2<DialogGiveUpOrderBinding>(context) {

    private val columnsNum = 4                  //列数
    private var callBack: ((reason_id: Int?, desc: String?) -> Unit)? = callBack
    /**
     * Created on first use, it holds the selection that the confirm handler reads through
     * selectItem.
     */
    private val giveUpOrderAdapter by lazy {
        GiveUpOrderAdapter(this)
    }

    override fun initViewBinding(): DialogGiveUpOrderBinding = DialogGiveUpOrderBinding.inflate(LayoutInflater.from(context))

    override fun initWidthMargin(): Int = 16f.dp()

    override fun initLogic() {
        super.initLogic()
        initRecyclerView()
        initOnClickListener()
        // The list is set last, once the grid and the listeners are in place.
        giveUpOrderAdapter.setList(reasonList)
    }

    //初始化RecyclerView
    private fun initRecyclerView() = with(viewBinding.giveUpOrderReasonRv) {
        // The same column count feeds the item decoration, so the spacing matches the grid.
        layoutManager = GridLayoutManager(context, columnsNum)
        //item水平间距
        addItemDecoration(GiveUpOrderItemDecoration(columnsNum, 8f.dp()))
        adapter = giveUpOrderAdapter
    }

    //事件监听
    private fun initOnClickListener() {
        //取消按钮
        viewBinding.commonConfirmBtn.commonConfirmCancel.setOnClickListener { dismiss() }
        //提交按钮
        viewBinding.commonConfirmBtn.commonConfirmConfirm.setOnClickListener {
            val selectReason = giveUpOrderAdapter.selectItem
            val otherReasonDesc = viewBinding.giveUpOrderReasonInput.text.toString()
            // Reason id 10000 needs non-empty text: id 10000 with an empty input shows the tip and
            // keeps the dialog open. Any other id, or no selection (null id), passes even when the
            // text is empty.
            if (selectReason?.id == DorlaLioConstant.REASON_ID_OTHER && otherReasonDesc.isEmpty()) {
                showToast(R.string.give_up_order_tips.toResString())
                return@setOnClickListener
            }
            // The text is passed for every reason, not only when it is required.
            callBack?.invoke(selectReason?.id, otherReasonDesc)
            dismiss()
        }
    }

    override fun needTransparentBackground(): Boolean = true


}
