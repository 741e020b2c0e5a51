/*
 * Edits the price adjustment of the store's products. A switch turns it on or off, two tabs choose
 * a fixed amount or a proportion, and commit saves all three settings. The saved settings are
 * loaded once at start and set the switch, the type and the input. show() re-derives selection and
 * visibility after every change, and it also runs once before the reply arrives.
 */
package com.dorlalio.stores.module.store.operation

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityOperationBinding
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.visible

/** The price adjustment of the store's products: on or off, by a fixed amount or by a proportion. */
class OperationActivity : DorlaLioActivity<OperationContract.Presenter, ActivityOperationBinding>(),
    OperationContract.View {

    /**
     * Chooses which input is read on commit: etPrice for a proportion, pvPrice for a fixed amount.
     */
    private var isPercent = false

    override fun createPresenter(): OperationContract.Presenter = OperationPresenter(this)

    override fun createViewBinding() = ActivityOperationBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.title_adjust_price)
        viewBinding?.run {
            // The listener also fires when the loaded setting changes isChecked, so visibility
            // follows both taps and the reply.
            switchView.setOnCheckedChangeListener { _, _ -> show() }
            tvFixedAmount.setOnClickListener { isPercent = false; show() }
            tvProportion.setOnClickListener { isPercent = true; show() }
            tvCommit.setOnClickListener {
                val price = if (isPercent) etPrice.text.toDoubleValue() else pvPrice.getPrice().toDoubleValue()
                // For example, with the adjustment on and proportion chosen, this sends is_open 1,
                // is_percent 1 and the price read from etPrice; the pvPrice value is ignored.
                presenter.saveAdjustPriceInfo(hashMapOf("is_open" to (if (switchView.isChecked) 1 else 0),
                    "is_percent" to (if (isPercent) 1 else 0), "price" to price)) { showToast(R.string.operate_success) }
            }
        }
        presenter.getAdjustPriceInfo { info ->
            isPercent = info.is_percent == 1
            viewBinding?.run {
                switchView.isChecked = info.is_open == 1
                // Only the input of the loaded type is filled; the other keeps whatever it held.
                if (isPercent) etPrice.setText(info.price.toString()) else pvPrice.setPrice(info.price)
            }
            show()
        }
        show()
    }

    /** The chosen type is selected; its input shows while the adjustment is on. */
    private fun show() = viewBinding?.run {
        val on = switchView.isChecked
        tvFixedAmount.isSelected = !isPercent
        tvProportion.isSelected = isPercent
        listOf(tvAmountType, tvFixedAmount, tvProportion, tvProportionType, llSetPrice, tvSetPrice).forEach { it.visible(on) }
        pvPrice.visible(on && !isPercent)
        etPrice.visible(on && isPercent)
        tvSymbol.visible(on && isPercent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, OperationActivity::class.java))
    }
}
