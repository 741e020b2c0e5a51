/*
 * Shows one order's refund, either as a request to handle (agree or refuse) or as a read-only
 * progress view, chosen by an int type passed with the order in the launching intent.
 * startForResult packs the order and type as extras, initLogic reads them back and sets up the
 * product list, and initData picks one of two presenter requests by type. Both requests end in
 * onGetRefundDetail, which fills the screen. The loaded refund info and the trimmed progress list
 * stay in fields so the expand toggle can switch between them later. Agree and refuse hand the
 * order number to presenters together with callback objects.
 */
package com.dorlalio.stores.module.order.refund

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderRefundInfoBean
import com.dorlalio.stores.databinding.ActivityRefundDetailBinding
import com.dorlalio.stores.module.common.CommonContract
import com.dorlalio.stores.module.common.CommonPresenter
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.dialog.CommonInputDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.order.OrderHelper
import com.dorlalio.stores.module.order.dialog.RefuseRefundOrderDialog
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.PictureLayout

class RefundDetailActivity :
    DorlaLioActivity<RefundContract.Presenter, ActivityRefundDetailBinding>(),
    RefundContract.View, CommonContract.View {

    companion object {

        /**
         * The "data" and "type" extra keys must match the ones initLogic reads; the caller gets
         * the outcome through requestCode.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            orderBean: OrderBean,
            type: Int
        ) {
            val intent = Intent(activity, RefundDetailActivity::class.java)
            intent.putExtra("data", orderBean)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as the Activity overload, but the result is delivered to the fragment.
         */
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            orderBean: OrderBean,
            type: Int
        ) {
            val intent = Intent(fragment.context, RefundDetailActivity::class.java)
            intent.putExtra("data", orderBean)
            intent.putExtra("type", type)
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    var orderBean: OrderBean? = null

    /**
     * Largest number of progress entries shown while the progress list is collapsed.
     */
    private val LIMIT_NUM = 3

    private var productListAdapter: RefundDetailProductsListAdapter? = null

    // 退款进度
    private var progressListAdapter: RefundProgressListAdapter? = null

    // 展开/收起
    private var progressExpand = false
    /**
     * Last LIMIT_NUM progress entries, kept so collapsing can restore them without reloading.
     */
    private var simpleProgressRecord: java.util.ArrayList<OrderRefundInfoBean.RecordInfoBean>? = null
    /**
     * Kept after each load so expandRecordProgress can show the full record list.
     */
    private var refundInfoBean: OrderRefundInfoBean? = null
    /**
     * Defaults to the handling type; initLogic replaces it with the "type" extra.
     */
    private var mType = OrderHelper.TYPE_REFUND_DEAL

    override fun createPresenter(): RefundContract.Presenter {
        return RefundPresenter(this)
    }

    override fun createViewBinding(): ActivityRefundDetailBinding {
        return ActivityRefundDetailBinding.inflate(layoutInflater)
    }

    /**
     * True only for after-sales handling, which makes agreeing ask for a written reason.
     */
    private fun isAfterSales() : Boolean {
        return mType == OrderHelper.TYPE_AFTERSALES
    }

    /**
     * Both handling types count here; they get the agree/refuse bar instead of the progress list.
     */
    private fun isDealRefund(): Boolean {
        return mType == OrderHelper.TYPE_REFUND_DEAL || mType == OrderHelper.TYPE_AFTERSALES
    }

    override fun initLogic() {
        super.initLogic()
        // A missing "type" extra falls back to the handling screen.
        mType = intent.getIntExtra("type", OrderHelper.TYPE_REFUND_DEAL)
        orderBean = intent.getParcelableExtra<OrderBean>("data")
        viewBinding?.run {
            // Retry reruns the same typed request as initData.
            multipleStatusView.setOnRetryClickListener { initData() }
            productListAdapter = RefundDetailProductsListAdapter()
            productListAdapter?.orderBean = orderBean
            recyclerViewProducts.layoutManager = LinearLayoutManager(this@RefundDetailActivity)
            recyclerViewProducts.adapter = productListAdapter
            recyclerViewProducts.addItemDecoration(RefundDetailItemDecoration())
        }
    }

    override fun initData() {
        // Relies on mType and orderBean set in initLogic; a type outside these four sends no
        // request and leaves the screen unfilled.
        when(mType) {
            //1.订单待处理 退款详情
            OrderHelper.TYPE_REFUND_DEAL,
                //3.售后处理 详情
            OrderHelper.TYPE_AFTERSALES -> getUserRefundDetail2()
                //2.订单列表 退款详情
            OrderHelper.TYPE_REFUND_DETAILS,
                //4.售后列表 详情
            OrderHelper.TYPE_AFTERSALES_DETAILS -> getRefundDetail()
        }

    }

    private fun getUserRefundDetail2() {
        // The result is used only when its refund part is present; otherwise nothing is shown.
        presenter.getUserRefundDetail(orderBean!!.order_no!!){ refundInfoBean ->
            if (refundInfoBean?.refund != null) {
                // Copies only bags, total amount and items into a fresh bean; when the response
                // has no items, the order's own refund_list is used instead.
                val orderRefundInfoBean = OrderRefundInfoBean().apply {
                    bags = refundInfoBean.bags
                    total_pay_amount = refundInfoBean.total_pay_amount
                    list = if (refundInfoBean.list.isNullOrEmpty()) {
                        this@RefundDetailActivity.orderBean?.refund_list
                    } else {
                        refundInfoBean.list
                    }
                }
                onGetRefundDetail(orderRefundInfoBean)
            }
        }
    }

    private fun getRefundDetail() {
        presenter.getRefundDetail(orderBean!!.order_no!!){ refundInfoBean ->
            onGetRefundDetail(refundInfoBean)
        }
    }

    /**
     * Fills the whole screen from one refund result; the handling branch uses orderBean for order
     * details, the detail branch shows progress records.
     */
    private fun onGetRefundDetail(refundInfoBean: OrderRefundInfoBean) {
        this.refundInfoBean = refundInfoBean
        viewBinding?.run {
            if (isDealRefund()) {
                setTitleValue(R.string.refund_deal)
                visible(llOrderInfo, true)
                visible(llBottom, true)
                tvRefuse.setOnClickListener { refuseRefund() }
                tvAgree.setOnClickListener { agreeRefund() }
                visible(llProgressInfo, false)
                // Heading reads "#" plus the store number, then the delivery contact.
                tvName.text = "#${orderBean!!.store_no} ${orderBean!!.user_address?.contact}"
                // Self-delivery orders label the time as arrival, others as receive time.
                if (orderBean!!.isDeliverySelf) {
                    slvArriveTime.setItem_title(R.string.arrival_time.toResString())
                } else {
                    slvArriveTime.setItem_title(R.string.receive_time.toResString())
                }
                slvArriveTime.setItem_describe(orderBean!!.getReceiveTimeOrArrivalTime())
                // Starts collapsed so the toggle state matches initProduct, which hides the
                // product view.
                tvViewProduct.isSelected = false
                tvViewProduct.setOnClickListener {
                    it.isSelected = !it.isSelected
                    showOrHideProduct(it.isSelected)
                }
                initProduct(orderBean)
                slvPayAmount.setItem_describe(orderBean?.formatPriceValue(orderBean?.total_pay_price))
                slvIncome.setItem_describe(orderBean?.formatPriceValue(orderBean?.store_income))
                slvPayType.setItem_describe(orderBean!!.payTypeStr)
            } else {
                setTitleValue(R.string.refund_detail)
                visible(llOrderInfo, false)
                visible(llBottom, false)

                visible(llProgressInfo, true)

                // A new progress adapter is created on every load, so earlier expand state is not
                // carried over.
                progressListAdapter = RefundProgressListAdapter(orderBean!!)
                recyclerViewProgress.layoutManager = LinearLayoutManager(this@RefundDetailActivity)
                recyclerViewProgress.adapter = progressListAdapter

                // Example: 5 records is more than LIMIT_NUM, so only the last 3 are listed and the
                // expand arrow appears; 3 or fewer are listed in full with no arrow.
                if (refundInfoBean.refund_record?.size ?: 0 > LIMIT_NUM) {
                    //保存最近的3条进度
                    simpleProgressRecord?.clear()
                    simpleProgressRecord =
                        ArrayList(refundInfoBean.refund_record!!.takeLast(LIMIT_NUM))
                    progressListAdapter?.setList(simpleProgressRecord)
                    visible(ivExpand, true)
                    ivExpand.setOnClickListener { expandRecordProgress() }
                } else {
                    progressListAdapter?.setList(refundInfoBean.refund_record)
                    visible(ivExpand, false)
                }

                // 这是没有退款数据的的退款进度/详情页
                if (!refundInfoBean.hasEffectiveRefund()) {
                    refundProgressLine.visibility = View.GONE
                    llAmount.visibility = View.GONE
                    slvRefundReason.visibility = View.GONE
                    tvPictureTitle.visibility = View.GONE
                    pictureLayout.visibility = View.GONE
                    tvProductTitle.visibility = View.GONE
                    recyclerViewProducts.visibility = View.GONE
                    // Returns before the product list, amount and pictures are filled, since those
                    // sections are hidden.
                    return
                }
            }

            // Handling screens list getRefundProducts, detail screens getRefundDetailProducts;
            // clear drops rows from any earlier load.
            productListAdapter?.run {
                clear()
                multiBag = refundInfoBean.multiBag
                this.refundInfoBean = refundInfoBean
                if (isDealRefund()){
                    setResult(refundInfoBean.getRefundProducts())
                }else{
                    setResult(refundInfoBean.getRefundDetailProducts())
                }
            }

            // Any refundType other than ORDER_REFUND_TYPE_ALL is labelled as a partial refund.
            val typeStr = if (refundInfoBean.refundType == DorlaLioConstant.ORDER_REFUND_TYPE_ALL) R.string.refund_full.toResString() else R.string.refund_rebates.toResString()
            var price = 0.0
            // In handling mode only the first item counts: items of 12.0 and 3.0 give 12.0.
            if (isDealRefund()) {
                if (!refundInfoBean.list.isNullOrEmpty()) {
                    price = refundInfoBean.list!![0].realAmount
                }
            } else {
                // In detail mode a full refund shows the total paid; a partial one sums the items,
                // so 2.5 and 1.5 give 4.0, and no items give 0.0.
                if (refundInfoBean.refundType == DorlaLioConstant.ORDER_REFUND_TYPE_ALL) {
                    price = refundInfoBean.total_pay_amount
                } else {
                    refundInfoBean.list?.forEach {
                        price += it.realAmount
                    }
                }
            }
            // Handling screens prefix the refund type label, detail screens show only the amount.
            tvRefundAmount.text = if (isDealRefund()){
                "$typeStr, ${orderBean!!.formatPriceValue(price)}"
            }else{
                "${orderBean!!.formatPriceValue(price)}"

            }

            ivPriceTip.setOnClickListener {
                TipsInfoWindow(this@RefundDetailActivity)
                    .setContentText(R.string.tips_refund_price.toResString())
                    .show(it)
            }
            slvRefundReason.setItem_describe(refundInfoBean.getRefundReason())
            // The picture title and grid are hidden together when there are no images.
            if (refundInfoBean.getImages().isNullOrEmpty()) {
                visible(tvPictureTitle, false)
                visible(pictureLayout, false)
            } else {
                visible(tvPictureTitle, true)
                visible(pictureLayout, true)
                pictureLayout.setPictureList(refundInfoBean.getImages())
                pictureLayout.setOnPictureListener(object : PictureLayout.OnPictureListener() {
                    override fun onSelect(position: Int, pictureUri: Uri?) {
                        super.onSelect(position, pictureUri)
                        // Preview starts at the tapped picture within the layout's own list.
                        BusinessHelper.openPreviewPicture(
                            this@RefundDetailActivity,
                            pictureLayout.pictureList,
                            position
                        )
                    }
                })
            }

        }


    }

    /**
     * Always hides the product view first, then fills it only when the order has bags.
     */
    private fun initProduct(orderBean: OrderBean?) {
        showOrHideProduct(false)
        if (orderBean?.bags.isNullOrEmpty()) {
            return
        }
        get()?.orderProductView?.run {
            updateUI(orderBean?.bags, orderBean?.currency_code, orderBean?.source_rate)
        }
    }

    /**
     * Each tap flips between the full record list and the last LIMIT_NUM entries, and swaps the
     * arrow icon to match.
     */
    private fun expandRecordProgress() {
        progressExpand = !progressExpand
        if (progressExpand) {
            viewBinding?.ivExpand?.setImageResource(R.mipmap.icon_arrow_up_gray_48)
            progressListAdapter?.run {
                setList(refundInfoBean?.refund_record)
            }
        } else {
            viewBinding?.ivExpand?.setImageResource(R.mipmap.icon_arrow_down_gray_48)
            progressListAdapter?.run {
                setList(simpleProgressRecord)
            }
        }
    }

    private fun showOrHideProduct(show: Boolean) {
        get()?.orderProductView?.run {
            visible(this, show)
        }
    }

    /**
     * Cached so the reason list is only requested while no dialog exists yet.
     */
    private var refuseRefundDialog: RefuseRefundOrderDialog? = null
    /**
     * The first tap loads store refusal reasons and builds the dialog in the reason callback;
     * later taps reuse the cached dialog.
     */
    private fun refuseRefund() {
        if (refuseRefundDialog == null) {
            CommonPresenter(this).listReason(DorlaLioConstant.REASON_TYPE_STORE_REFUSE_USER_REFUND) {
                refuseRefundDialog = RefuseRefundOrderDialog(this, it)
                refuseRefundDialog?.setCommonCallBack(RefuseRefundCallBack(this))
                refuseRefundDialog?.show()
            }
        }
        refuseRefundDialog?.show()
    }

    private fun agreeRefund() {
        // After-sales approval needs a reason of up to 300 characters, sent as "content"; a null
        // input becomes an empty string.
        if (isAfterSales()) {
            CommonInputDialog(this)
                .setTitleText(R.string.reason.toResString())
                .setHintText(R.string.format_input_limit_tip.toResString(300))
                .setMaxLength(300)
                .setMultiLines(true).setConfirm {
                    presenter.agreeRefund(
                        hashMapOf(
                            "order_no" to (orderBean!!.order_no ?: ""),
                            "content" to (it ?: "")
                        ),
                        AgreeRefundCallback(this)
                    )
                }.show()
        } else {
            // Ordinary handling only needs a confirmation, and only the order number is sent.
            CommonConfirmDialog(this)
                .setTitleTips(R.string.prompt)
                .setMsg(R.string.tips_agree_refund)
                .setRightClickListener {
                    presenter.agreeRefund(
                        hashMapOf(
                            "order_no" to (orderBean!!.order_no ?: "")
                        ), AgreeConfirmCallback(this)
                    )
                }
                .show()
        }
    }
}
