/*
 * Lists the given currencies in a bottom dialog and reports the one tapped. Each row shows the
 * formatted title, and the row whose id equals getCurrentCurrency()'s id is marked as selected.
 */
package com.dorlalio.stores.module.mine.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseAdapter
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.databinding.DialogCurrencySetBinding
import com.dorlalio.stores.utils.getCurrentCurrency

/**
 * 币种设置: the currencies of the store, the current one marked; a tap reports the chosen one
 */
class CurrencySetDialog(context: Context, private val list: List<Currency>) : DorlaLioBaseDialog<DialogCurrencySetBinding>(context) {

    var onSelectedListener: ((Currency) -> Unit)? = null

    override fun initViewBinding() = DialogCurrencySetBinding.inflate(layoutInflater)

    override fun isShowBottom() = true

    override fun initLogic() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter holds a copy of list, so a clicked position points to the same element of
        // list as long as the adapter's data is not changed.
        viewBinding.recyclerView.adapter = object : DorlaLioBaseAdapter<Currency>(R.layout.item_recycler_language_list, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Currency) {
                holder.setText(R.id.tvText, item.formatTitle())
                // The language-list row layout is reused with its icon hidden.
                holder.setGone(R.id.ivIcon, true)
                holder.setVisible(R.id.ivSelect, item.id == getCurrentCurrency()?.id)
            }
        }.apply {
            // The dialog is dismissed before the listener runs, so the listener receives the
            // chosen Currency after the dialog has closed.
            setOnItemClickListener { _, _, position ->
                dismiss()
                onSelectedListener?.invoke(list[position])
            }
        }
    }
}
