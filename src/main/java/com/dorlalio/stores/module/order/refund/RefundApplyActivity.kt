/*
 * Lets a store user request a refund for an order passed in the launching Intent. The order's bags
 * are rebuilt into a list that leaves out quantities already covered by earlier refunds. Each
 * change of selection in that list reruns onSelectChanged, which recomputes the amount, chooses
 * between a full and a partial refund and enables or disables the commit button. Reasons come from
 * CommonPresenter, and id 10000 is added when missing. commit validates the input, builds the
 * request map and hands it to RefundPresenter; on success it returns RESULT_OK to the caller
 * through the startForResult overloads.
 */
package com.dorlalio.stores.module.order.refund

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ReasonBean
import com.dorlalio.stores.bean.order.OrderBagsBean
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderProductBean
import com.dorlalio.stores.bean.product.ProductAppendages
import com.dorlalio.stores.databinding.ActivityOrderRefundApplyBinding
import com.dorlalio.stores.module.common.CommonContract
import com.dorlalio.stores.module.common.CommonPresenter
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * 退款申请
 **/
class RefundApplyActivity : DorlaLioActivity<RefundContract.Presenter, ActivityOrderRefundApplyBinding>(),
    RefundContract.View, CommonContract.View {

    /**
     * Read from the "data" extra; the later !! dereferences assume it is set.
     */
    private var orderInfoBean: OrderBean? = null
    private var productListAdapter: RefundProductsBagListAdapter? = null
    /**
     * Guards initProductList so the bag list is built only once, since that build changes product
     * and condiment quantities in place and a second pass would subtract refunded amounts again.
     */
    private var productsListInitial = false
    private var reasonListAdapter: RefundReasonListAdapter? = null
    /**
     * Recomputed from zero by onSelectChanged on every selection change and sent as "amount" by
     * commit.
     */
    private var refundAmount = 0.00

    private val TYPE_REFUND_ALL = 1
    private val TYPE_REFUND_REBASE = 2
    /**
     * Sent as "type"; with TYPE_REFUND_ALL no product lines are sent, with TYPE_REFUND_REBASE one
     * line per selected product or condiment.
     */
    private var refundType = TYPE_REFUND_ALL


    private val imageUrlList: ArrayList<String> = ArrayList()

    override fun createPresenter(): RefundContract.Presenter {
        return RefundPresenter(this)
    }

    override fun createViewBinding(): ActivityOrderRefundApplyBinding =
        ActivityOrderRefundApplyBinding.inflate(layoutInflater)

    override fun isContinueAfterOnCreate(): Boolean {
        orderInfoBean = intent.getParcelableExtra("data")
        // False when the extra is missing or its order_no is null or empty.
        return !orderInfoBean?.order_no.isNullOrEmpty()
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.refund_deal)

        // Selecting a reason records its position; commit later reads the chosen id back through
        // selectedId and requires text in etReason for id 10000.
        reasonListAdapter = RefundReasonListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setPosition(position)
                // reason id 10000 is "other reason", which needs a free-text input
                get().etReason.visible(getItem(position).id == DorlaLioConstant.REASON_ID_OTHER)
            }
        }


        viewBinding?.apply {
            initProductList()

            recyclerViewReason.layoutManager = LinearLayoutManager(this@RefundApplyActivity)
            recyclerViewReason.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            recyclerViewReason.adapter = reasonListAdapter

            ivPriceTip.setOnClickListener {
                TipsInfoWindow(this@RefundApplyActivity).apply {
                    setContentText(toResString(R.string.tips_refund_price))
                    show(it)
                }
            }

            tvCommit.setOnClickListener { commit() }
            // Runs once after setup so the amount, rebate tip and commit button match the initial
            // selection, including products preselected when partial refunds are not allowed.
            onSelectChanged()
        }
    }

    override fun initData() {
        // When the reason list arrives, id 10000 is appended if the server did not send it, so the
        // free-text option is always offered; the list is changed before it reaches the adapter.
        CommonPresenter(this).listReason(DorlaLioConstant.REASON_TYPE_STORE_REFUND) { reasons ->
            val list = reasons.toMutableList()
            var catchOther = false
            list.forEach {
                if (it.id == DorlaLioConstant.REASON_ID_OTHER) {
                    catchOther = true
                }
            }
            if (!catchOther) {
                list.add(ReasonBean(DorlaLioConstant.REASON_ID_OTHER, toResString(R.string.other_reason)))
            }
            reasonListAdapter?.setResult(list)
        }
    }

    private fun initProductList() {
        if (productsListInitial) return
        val bagList = orderInfoBean?.bags
        // With no bags no adapter is created, so onSelectChanged sees no data, shows the remaining
        // order amount and keeps the commit button disabled.
        if (bagList.isNullOrEmpty()) return

        productListAdapter = RefundProductsBagListAdapter(orderInfoBean).apply {
            setEditModel(true)
            // Any selection change first marks the request partial; onSelectChanged then switches
            // back to full if everything ends up selected at full quantity.
            setOnSelectChangedListener() {
                refundType = TYPE_REFUND_REBASE
                onSelectChanged()
            }

        }
        get().recyclerViewProducts.apply {
            layoutManager = LinearLayoutManager(this@RefundApplyActivity)
            adapter = productListAdapter
        }

        // quantities already covered by existing refunds, keyed by serial
        val invalidProductNumMap: MutableMap<String?, Int> = HashMap()
        // Only earlier refunds whose status is 2, 4 or 64 count; their quantities are summed per
        // serial, e.g. two such refunds of 1 and 2 units of one serial give 3.
        orderInfoBean?.refund_list?.forEach { item ->
            if (item.status in intArrayOf(2, 4, 64)) {
                item.product?.forEach { product ->
                    val serial = product.serial!!
                    if (invalidProductNumMap.containsKey(serial)) {
                        invalidProductNumMap.put(
                            serial,
                            invalidProductNumMap[serial]!! + product.quantity
                        )
                    } else {
                        invalidProductNumMap.put(serial, product.quantity)
                    }
                }
            }
        }
        val canRefundPart = orderInfoBean?.canRefundPart() == true
        val orderBagList = arrayListOf<OrderBagsBean>()
        // Bags are rebuilt as new OrderBagsBean objects holding only refundable products, while
        // the product and condiment objects themselves are modified in place.
        orderInfoBean!!.bags!!.forEach { bag ->
            val products = arrayListOf<OrderProductBean>()
            bag.products?.forEach { product ->
                if (product.condiments.isNullOrEmpty().not()) {
                    val condiments = ArrayList<ProductAppendages>()
                    product.condiments?.forEach {
                        it.selectedNum = 1
                        if (invalidProductNumMap.containsKey(it.serial)) {
                            // Condiment quantities are per product unit, so they are scaled by the
                            // product's quantity before that quantity is reduced below; e.g. 1 per
                            // unit, 3 units and 2 already refunded leaves 1, and a result of 0 or
                            // less drops the condiment.
                            val quantity = it.quantity * product.quantity
                            it.quantity =
                                quantity - (invalidProductNumMap[it.serial] ?: 0) * 1
                            if (it.quantity > 0) condiments.add(it)
                        } else {
                            it.quantity *= product.quantity
                            condiments.add(it)
                        }
                    }
                    product.condiments = condiments
                }

                product.selectedNum = 1
                // The product keeps only its remaining quantity; e.g. 3 ordered and 3 already
                // refunded leaves 0 and sets isRefund, which onSelectChanged then skips.
                if (invalidProductNumMap.containsKey(product.serial)) {
                    product.quantity =
                        product.quantity - (invalidProductNumMap[product.serial] ?: 0) * 1
                    product.isRefund = product.quantity == 0
                }
                // Without partial refund, every remaining product is preselected at its full
                // remaining quantity so the initial calculation covers the whole order.
                if (!canRefundPart) {
                    product.selected = !product.isRefund
                    product.selectedNum = product.quantity
                }

                // skip products with nothing left to refund
                if (product.quantity <= 0 && product.condiments.isNullOrEmpty()) {
                    return@forEach
                }
                products.add(product)
            }
            if (products.isNotEmpty()) {
                OrderBagsBean().let {
                    it.products = products
                    orderBagList.add(it)
                }
            }
        }

        productListAdapter?.setResult(orderBagList)
        productsListInitial = true
    }

    private fun onSelectChanged() {
        // Every call starts from zero, so the result depends only on the adapter's current data
        // and selections.
        refundAmount = 0.00
        var selectedNumSize = 0
        var needRefundAll = true

        productListAdapter?.data?.let {
            for (item in it) {
                item.products?.forEach { product ->
                    if (product.isRefund.not()) {
                        if (product.selected) {
                            selectedNumSize += product.quantity
                            // Each selected product adds pay_price rounded to two digits times
                            // selectedNum, e.g. 5.00 × 2 adds 10.00, while selectedNumSize adds
                            // the product's whole quantity.
                            refundAmount = OperationUtils.sum(
                                refundAmount, OperationUtils.multiply(
                                    OperationUtils.formatDigits(product.pay_price, 2),
                                    product.selectedNum.toDouble(), 2
                                )
                            )
                        } else {
                            needRefundAll = false
                        }
                        // needRefundAll stays true only if every non-refunded product and every
                        // condiment is selected at its whole remaining quantity.
                        if (product.selectedNum != product.quantity) {
                            needRefundAll = false
                        }
                    }

                    // Condiments are checked outside the isRefund test, so they count even when
                    // their product has nothing left.
                    product.condiments?.forEach {
                        if (it.selected) {
                            selectedNumSize += it.quantity
                            refundAmount = OperationUtils.sum(
                                refundAmount, OperationUtils.multiply(
                                    OperationUtils.formatDigits(it.pay_price, 2),
                                    it.selectedNum.toDouble(),
                                    2
                                )
                            )
                        } else {
                            needRefundAll = false
                        }
                        if (it.selectedNum != it.quantity) {
                            needRefundAll = false
                        }
                    }
                }
            }
        }

        if (needRefundAll) {
            refundType = TYPE_REFUND_ALL
            // A full refund ignores the summed lines and uses what remains of the order, e.g.
            // total 30.00 with 10.00 already refunded gives 20.00.
            refundAmount =
                OperationUtils.sub(orderInfoBean!!.total_pay_price, orderInfoBean!!.getRefundAmount())
        } else {
            refundType = TYPE_REFUND_REBASE
        }

        // Caps the amount at the order total.
        if (refundAmount > orderInfoBean!!.total_pay_price){
            refundAmount = orderInfoBean!!.total_pay_price
        }

        get().tvRefundRebateTips.visible(selectedNumSize > 0 && refundType == TYPE_REFUND_REBASE)
        get().tvRefundAmount.text = orderInfoBean?.formatPriceValue(refundAmount)
        get().tvCommit.isEnabled = selectedNumSize > 0
    }


    private fun commit() {
        // Checks run in order: full refund allowed, a reason chosen, and text entered for reason
        // 10000; the first failure shows a toast and stops the commit.
        if (refundType == TYPE_REFUND_ALL && orderInfoBean!!.canRefundAll().not()) {
            showToast(this@RefundApplyActivity, R.string.tips_can_not_refund_all)
            return
        }

        val reasonId = reasonListAdapter!!.selectedId
        if (reasonId < 0) {
            showToast(toResString(R.string.tips_refund_reason))
            return
        }
        val content = get().etReason.text.toString()
        if (reasonId == DorlaLioConstant.REASON_ID_OTHER && content.isEmpty()) {
            showToast(toResString(R.string.input_refund_reason))
            return
        }

        // product
        val list = ArrayList<HashMap<String, String>>()
        // Product lines are built only for partial refunds, each pairing the serial with
        // selectedNum as strings; serial must be non-null here.
        if (refundType == TYPE_REFUND_REBASE) {
            productListAdapter?.data?.forEach { bag ->
                bag.products?.forEach { product ->
                    if (product.selected) {
                        list.add(
                            hashMapOf(
                                Pair("serial", product.serial!!),
                                Pair("quantity", product.selectedNum.toString())
                            )
                        )
                    }
                    product.condiments?.forEach {
                        if (it.selected) {
                            list.add(
                                hashMapOf(
                                    Pair("serial", it.serial!!),
                                    Pair("quantity", it.selectedNum.toString())
                                )
                            )
                        }
                    }
                }
            }
        }
        // commit data
        val map = hashMapOf<String, Any?>(
            Pair("order_no", orderInfoBean!!.order_no ?: ""),
            Pair("type", refundType),
            Pair("reason_id", reasonId),
            Pair("content", content),
            Pair("image", imageUrlList),
            Pair("amount", refundAmount),
            Pair("product", list),
        )
        // RESULT_OK tells the screen that used startForResult that a refund request was accepted.
        presenter.applyOrderRefund(map) {
            showToast(this@RefundApplyActivity, R.string.operate_success)
            setResult(RESULT_OK)
            finish()
        }
    }


    companion object {

        /**
         * A null order adds no extra, so isContinueAfterOnCreate will then return false.
         */
        fun startForResult(activity: Activity, requestCode: Int, orderInfoBean: OrderBean?) {
            activity.startActivityForResult(
                Intent(activity, RefundApplyActivity::class.java).apply {
                    orderInfoBean?.let { putExtra("data", it) }
                },
                requestCode
            )
        }

        /**
         * Same Intent as the Activity overload, but the result is delivered to the fragment.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, orderInfoBean: OrderBean?) {
            fragment.startActivityForResult(Intent(
                fragment.context,
                RefundApplyActivity::class.java
            ).apply {
                orderInfoBean?.let {
                    putExtra("data", it)
                }

            }, requestCode)
        }
    }
}
