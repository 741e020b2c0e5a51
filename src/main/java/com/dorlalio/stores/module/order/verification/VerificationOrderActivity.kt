/*
 * Shows an order's customer, items, fees, promotions and totals so staff can confirm a
 * verification, then sends the confirmation and closes. The caller passes the order and a spend
 * number as intent extras, which start writes and initData reads back under the same keys.
 * initData fills the screen through setData and setPromotions, and the confirm button submits the
 * two values through a separate order presenter.
 */
package com.dorlalio.stores.module.order.verification

import android.content.Context
import android.content.Intent
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ActivityVerificationOrderBinding
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonPresenter
import com.dorlalio.stores.module.order.view.OrderProductView
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonKeyValueView

class VerificationOrderActivity : DorlaLioActivity<VerificationOrderContract.Presenter, ActivityVerificationOrderBinding>()
    , VerificationOrderContract.VerificationOrderBaseView, OrderCommonContract.OrderCommonBaseView {


    /**
     * Kept from the intent so onConfirm can read the order number after the screen is filled.
     */
    private var orderBean: OrderBean? = null
    /**
     * Passed unchanged to the confirm call together with the order number.
     */
    private var spendNo: String? = null


    override fun createPresenter(): VerificationOrderPresenter {
        return VerificationOrderPresenter(this)
    }

    /**
     * Lazy, so this second presenter is only built the first time the confirm button is tapped;
     * confirmation goes through it, not through the presenter from createPresenter.
     */
    private val orderCommonPresenter by lazy { OrderCommonPresenter(this) }

    override fun createViewBinding(): ActivityVerificationOrderBinding {
        return ActivityVerificationOrderBinding.inflate(layoutInflater)
    }

    override fun resultCallBack(what: Int, obj: Any?, obj2: Any?) {
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.verification_order_title)
        get().tvConfirm.setOnClickListener {
            onConfirm()
        }
    }

    override fun initData() {
        orderBean = intent.getParcelableExtra("value")
        spendNo = intent.getStringExtra("data")
        // Without an order extra nothing is filled in, but spendNo is still stored.
        val bean = orderBean ?: return
        setData(bean)
    }

    private fun setData(bean: OrderBean?) {
        get().verificationCustomerName.updateValue(bean?.user_address?.getNameStr())
        get().verificationPhone.updateValue(bean?.user_address?.mobile)
        get().verificationProductInfoValue.updateUI(
            bean?.bagList(),
            bean?.currency_code,
            bean?.source_rate,
            OrderProductView.TYPE_DETAIL
        )
        get().orderDetailRemark.updateValue(bean?.message?.getRemark() ?: toResString(R.string.nothing))
        // Called after the remark and before the fees, so promotion rows appear in that position
        // within the layout.
        setPromotions(bean)
        get().orderDetailBoxFee.updateValue(bean?.formatPriceValue(bean.packing_fee))
        with(get().orderDetailVat) {
            // Both must be positive; with vat 2.5 and tax 0.0 the row is not shown or updated and
            // keeps its layout state.
            if (bean?.vat ?: 0.0 > 0.0 && bean?.tax ?: 0.0 > 0.0) {
                visible(true)
                updateKey(getString(R.string.format_vat, bean!!.formatTax()))
                updateValue(bean.formatPriceValue(bean.vat))
            }
        }
        get().verificationTotal.updateValue(bean?.formatPriceValue(bean.total_price))
        get().verificationSettlement.getKeyView().typeface = Typeface.DEFAULT_BOLD
        get().verificationSettlement.getValueView().run {
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(ContextCompat.getColor(context, R.color.black_typeface))
            text = bean?.formatTotalPrice()
        }
    }

    private fun setPromotions(bean: OrderBean?) {
        // With no campaigns the promotion container is left as it is; otherwise it is shown and
        // cleared first, so calling this again does not duplicate rows.
        val campaigns = bean?.campaigns ?: return
        get().llPromotions.visible(true)
        get().llPromotions.removeAllViews()
        // Rows are added in a fixed order: red packet, then coupon, then each promotion, and every
        // amount gets a leading minus sign as a deduction.
        if (campaigns.redpacket != null) {
            get().llPromotions.addView(CommonKeyValueView(this).apply {
                updateKey(toResString(R.string.red_packets_deduction))
                updateValue("-" + bean.formatPriceValue(campaigns.redpacket!!.amount))
            })
        }
        if (campaigns.coupon != null) {
            get().llPromotions.addView(CommonKeyValueView(this).apply {
                updateKey(toResString(R.string.coupon))
                updateValue("-" + bean.formatPriceValue(campaigns.coupon!!.amount))
            })
        }
        bean.getPromotionList().forEach {
            get().llPromotions.addView(CommonKeyValueView(this).apply {
                // The delivery fee is passed so the promotion can build its own title.
                updateKey(it.getPromotionTitle(deliveryFee = bean.delivery_fee))
                updateValue("-" + bean.formatPriceValue(it.amount))
            })
        }
    }

    fun onConfirm() {
        // Order number and spend number come from the intent; the lambda shows a success toast,
        // sets RESULT_OK for the caller and closes the screen.
        orderCommonPresenter.verificationOrder2(orderBean!!.order_no!!, spendNo!!) {
            showToast(R.string.verify_success)
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * The extra keys must match those read in initData.
         */
        fun start(context: Context, orderBean: OrderBean, spendNo:String) {
            val intent = Intent(context, VerificationOrderActivity::class.java)
            intent.putExtra("value", orderBean)
            intent.putExtra("data", spendNo)
            context.startActivity(intent)
        }
    }

}
