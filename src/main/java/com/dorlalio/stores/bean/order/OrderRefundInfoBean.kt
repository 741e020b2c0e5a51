/*
 * Holds an order's refund data and derives from it the refund request in effect, the refunded
 * products and condiments, the reason text, the refunded amount and the labels for progress steps.
 * Most members scan `list` for the first item whose status is 1, 2, 4 or 64 and treat that item as
 * the effective request. The two product methods add up quantities by serial from the refund items
 * and write them into refundNum on the product and condiment objects held in `bags`. They also
 * replace those products' condiment lists, so calling both methods on one instance means the
 * second call sees the first call's filtered condiments and overwrites its refundNum values.
 * RecordInfoBean turns one progress record into a display string through toResString.
 */
package com.dorlalio.stores.bean.order

import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.product.ProductAppendages
import com.dorlalio.stores.utils.isStatus
import com.dorlalio.stores.utils.toResString

class OrderRefundInfoBean {
    var reason: String? = null
    var bags: ArrayList<OrderBagsBean>? = null
    var pay_method: Int? = null
    var total_pay_amount: Double = 0.0
    /**
     * Refund request items; order matters because several members let the first item decide the
     * refund type.
     */
    var list: List<OrderRefundItemBean>? = null

    /**
     * Null bags count as zero, so this is true only with two or more bags.
     */
    val multiBag: Boolean
        get() {
            return (bags?.size ?: 0) > 1
        }

    fun isCash(): Boolean {
        return pay_method == 98
    }

    var refund_record: ArrayList<RecordInfoBean>? = null

    /**
     * Prefers the refund_type of the first item with an active status; for example, with statuses
     * [8, 2] it returns the second item's type. Without such an item it falls back to the first
     * item's type, or 0 when the list is null or empty.
     */
    val refundType: Int
        get() {
            if (list != null) {
                list?.forEach {
                    if (it.status in listOf(1, 2, 4, 64)) {
                        return it.refund_type
                    }
                }
            }
            return if (list.isNullOrEmpty()) {
                0
            } else {
                list!![0].refund_type
            }
        }

    /**
     * True only when the list has exactly one item and that item's refund_type is 1.
     */
    val isRefundAllOnly: Boolean
        get() {
            return list != null && list!!.size == 1 && list!![0].refund_type == 1
        }

    /**
     * 获取生效的退款信息
     */
    val effectiveRefundInfo: OrderRefundItemBean?
        get() {
            // The earliest matching item in list order wins; null when the list is null or no item
            // matches.
            list?.forEach {
                if (it.status in listOf(1, 2, 4, 64)) {
                    return it
                }
            }
            return null
        }


    /**
     * 获取退款详情(实际产品退款)--只需要详情,不需要控制逻辑
     */
    fun getRefundDetailProducts(): List<OrderProductBean>? {
        // Returns null only when there are no bags; an empty or null list gives an empty result
        // instead.
        if (bags.isNullOrEmpty()) {
            return null
        }
        // Totals quantities per serial across every active item; for example, two items that
        // refund serial A with quantities 1 and 2 give A=3. Each serial is dereferenced with !!,
        // so a null serial throws.
        val map = HashMap<String, Int>()
        list?.forEach {
            if (it.status in listOf(1, 2, 4, 64)) {
                it.product?.forEach { its ->
                    if (map.containsKey(its.serial!!)) {
                        map[its.serial!!] = map[its.serial!!]!! + its.quantity
                    } else {
                        map[its.serial!!] = its.quantity
                    }
                }
            }
        }
        val recharge: MutableList<OrderProductBean> = ArrayList()
        bags?.forEach { bagsBean ->
            val lstCondimentsOnly: MutableList<OrderProductBean> = ArrayList()
            bagsBean.products?.forEach {
                if (!list.isNullOrEmpty()) {
                    // Only the first item decides the whole-refund branch. Here every product
                    // counts as fully refunded, and each condiment gets product quantity times
                    // condiment quantity, for example 2 × 3 = 6. Condiments are not filtered in
                    // this branch.
                    if (list!![0].refund_type == 1 && list!![0].status in listOf(1, 2, 4, 64)) {
                        it.refundNum = it.quantity
                        it.condiments?.forEach { its ->
                            its.refundNum = (it.refundNum * its.quantity)
                        }
                        recharge.add(it)
                    } else {
                        if (map.containsKey(it.serial)) {
                            it.refundNum = map[it.serial] ?: 0
                        } else {
                            it.refundNum = 0
                        }
                        // Condiments are looked up in the same serial map as products, and those
                        // with no entry are removed from the product itself.
                        val lstCondiments: ArrayList<ProductAppendages> = ArrayList()
                        it.condiments?.forEach { itc ->
                            if (map.containsKey(itc.serial)) {
                                itc.refundNum = map[itc.serial] ?: 0
                                lstCondiments.add(itc)
                            }
                        }
                        it.condiments = lstCondiments
                        if (it.refundNum > 0) {
                            recharge.add(it)
                        } else {
                            if (it.refundNum == 0 && lstCondiments.size > 0) {
                                lstCondimentsOnly.add(it)
                            }
                        }
                    }
                }
            }
            if (lstCondimentsOnly.isNotEmpty()) {
                recharge.addAll(lstCondimentsOnly)
            }
        }
        return recharge
    }

    /**
     * 获取退款产品,根据已经完成或者正在进行中退货列表合并的退货申请退货商品信息
     * 需要控制逻辑
     */
    fun getRefundProducts(): List<OrderProductBean>? {
        // Unlike the detail method, this returns null when the list is empty as well as when there
        // are no bags.
        if (bags.isNullOrEmpty()) {
            return null
        }
        if (list.isNullOrEmpty()) {
            return null
        }
        val map = HashMap<String, Int>()
        // For refund_type 1, the map totals only the quantities already agreed or completed
        // (statuses 2, 4 and 64, so not 1) across all items. Otherwise it holds just the first
        // item's products, whatever that item's status.
        if (list!![0].refund_type == 1) {
            list?.forEach {
                if (it.status in listOf(2, 4, 64)) {
                    it.product?.forEach { its ->
                        if (map.containsKey(its.serial!!)) {
                            map[its.serial!!] = map[its.serial!!]!! + its.quantity
                        } else {
                            map[its.serial!!] = its.quantity
                        }
                    }
                }
            }
        } else {
            list!![0].product?.forEach {
                if (map.containsKey(it.serial!!)) {
                    map[it.serial!!] = map[it.serial!!]!! + it.quantity
                } else {
                    map[it.serial!!] = it.quantity
                }
            }
        }
        val recharge: MutableList<OrderProductBean> = ArrayList()
        bags?.forEach { bagsBean ->
            val lstCondimentsOnly: MutableList<OrderProductBean> = ArrayList()
            bagsBean.products?.forEach {
                // In the whole-refund case, refundNum is the quantity still refundable; for
                // example, quantity 3 with 1 refunded gives 2.
                if (!list.isNullOrEmpty() && list!!.isNotEmpty() && list!![0].refund_type == 1) {
                    // The same object as the bag's product, so these writes change the bag's data.
                    val product: OrderProductBean = it
                    val refunded = map[it.serial] ?: 0
                    product.refundNum = it.quantity - refunded
                    val lstCondiments: ArrayList<ProductAppendages> = ArrayList()
                    val refundCondimentsNum = product.quantity
                    it.condiments?.forEach { itc ->
                        val refundedCondiments = map[itc.serial] ?: 0
                        // Remaining condiment count; for example, product quantity 3 and condiment
                        // quantity 2 with 4 already refunded gives 2. Only positive remainders are
                        // kept.
                        itc.refundNum = refundCondimentsNum * itc.quantity - refundedCondiments
                        if (itc.refundNum > 0) {
                            lstCondiments.add(itc)
                        }
                    }
                    product.condiments = lstCondiments
                    if (product.refundNum > 0) {
                        recharge.add(product)
                    } else {
                        if (product.refundNum == 0 && lstCondiments.size > 0) {
                            lstCondimentsOnly.add(product)
                        }
                    }
                } else {
                    // Otherwise it copies the first item's requested quantities, as the detail
                    // method does.
                    if (map.containsKey(it.serial)) {
                        it.refundNum = map[it.serial] ?: 0
                    } else {
                        it.refundNum = 0
                    }
                    val lstCondiments: ArrayList<ProductAppendages> = ArrayList()
                    it.condiments?.forEach { itc ->
                        if (map.containsKey(itc.serial)) {
                            itc.refundNum = map[itc.serial] ?: 0
                            lstCondiments.add(itc)
                        }
                    }
                    it.condiments = lstCondiments
                    if (it.refundNum > 0) {
                        recharge.add(it)
                    } else if (it.refundNum == 0 && lstCondiments.size > 0) {
                        lstCondimentsOnly.add(it)
                    }
                }
            }
            if (lstCondimentsOnly.isNotEmpty()) {
                recharge.addAll(lstCondimentsOnly)
            }
        }
        return recharge
    }

    /**
     * One step in the refund progress, shown through getStatusName.
     */
    class RecordInfoBean {
        var status: Int = 0
        var create_time: Long = 0
        var reason_id: Int? = null
        var reason: MultiStringBean? = null
        var content: ProgressContentBean? = null

        /**
         * Returns null for any status not listed. For statuses 1 and 2 it also returns null when
         * refund_user_type is null or neither 1 nor 2. The passed order's isCashOnDelivery only
         * chooses between string variants for status 2.
         */
        fun getStatusName(orderBean: OrderBean): String? {
            var statusName: String? = null
            when (status) {
                1 -> {
                    val user_type = content?.refund_user_type
                    if (user_type == 1) {
                        statusName = toResString(R.string.refund_progress_apply_user)
                    } else if (user_type == 2) {
                        statusName = toResString(R.string.refund_progress_apply_shop, reasonFinal)
                    }
                }
                2 -> {
                    val user_type = content?.refund_user_type
                    if (user_type == 1) {
                        statusName =
                            if (orderBean.isCashOnDelivery) toResString(R.string.refund_progress_agree_shop2) else toResString(
                                R.string.refund_progress_agree_shop
                            )
                    } else if (user_type == 2) {
                        statusName =
                            if (orderBean.isCashOnDelivery) toResString(
                                R.string.refund_progress_apply_shop2,
                                reasonFinal
                            ) else toResString(
                                R.string.refund_progress_apply_shop,
                                reasonFinal
                            )
                    }
                }
                4 -> {
                    // An empty or missing admin_name selects the string that takes no reason
                    // argument.
                    if (content?.admin_name.isNullOrEmpty()) statusName =
                        toResString(R.string.status_refund_agree_plat2) else statusName =
                        toResString(R.string.refund_progress_agree_plat, reasonFinal)
                }
                8 -> {
                    statusName = toResString(R.string.refund_progress_refuse_shop, reasonFinal)
                }
                16 -> {
                    statusName = toResString(R.string.refund_progress_refuse_plat, reasonFinal)
                }
                32 -> {
                    statusName = toResString(R.string.refund_progress_cancel)
                }
                64 -> statusName =
                    toResString(R.string.refund_complete)
                128 -> statusName =
                    toResString(R.string.status_refund_cancel_plat)
                256 -> statusName =
                    toResString(R.string.refund_progress_checking)
                16384 -> statusName =
                    toResString(R.string.refund_progress_plat)
            }
            return statusName
        }

        /**
         * Joins the reason text with content.content using ", ", for example "A" and "B" give "A,
         * B". The reason text is skipped when reason_id is 10000, and the result is an empty
         * string when both parts are absent.
         */
        private val reasonFinal: String
            get() {
                val sb = StringBuilder()
                if (reason_id == null || reason_id != 10000) {
                    val currentText = reason?.getCurrentText()
                    if (!currentText.isNullOrEmpty()) {
                        sb.append(currentText)
                    }
                }
                content?.let {
                    if (!it.content.isNullOrEmpty()) {
                        if (sb.isNotEmpty()) {
                            sb.append(", ")
                        }
                        sb.append(it.content)
                    }
                }
                return sb.toString()
            }
    }


    /**
     * 获取退款原因,实际控制逻辑中
     */
    fun getRefundReason(): String? {
        // Returns null when the list is empty or no item is active. Otherwise it may return an
        // empty string.
        if (list.isNullOrEmpty()) {
            return null
        }
        val refundInfo = effectiveRefundInfo ?: return null
        val reason = StringBuilder()
        // reason_id is compared here as the string "10000", and the parts are joined with ": ",
        // unlike the ", " in RecordInfoBean.
        if (refundInfo.reason_id != "10000") {
            refundInfo.reason?.getCurrentText().let {
                if (!it.isNullOrEmpty()) {
                    reason.append(refundInfo.reason?.getCurrentText())
                }
            }
        }
        if (!refundInfo.content.isNullOrEmpty()) {
            if (reason.isNotEmpty()) {
                reason.append(": ")
            }
            reason.append(refundInfo.content)
        }
        return reason.toString()
    }

    /**
     * 获取已同意或已完成的退款金额合计
     */
    fun getRefundAmount(): Double {
        // Pending requests (status 1) are left out, so this can be lower than what the effective
        // request shows; 0.0 when nothing qualifies.
        var amount = 0.0
        list?.forEach {
            if (it.status in listOf(2, 4, 64)) {
                amount += it.realAmount
            }
        }
        return amount
    }

    /**
     * Returns null when the list is missing or empty, or when no item is active.
     */
    fun getImages(): List<String>? {
        return if (list.isNullOrEmpty()) {
            null
        } else effectiveRefundInfo?.image
    }

    /**
     * Items are checked in order. Once any item passes isStatus for 2 or 4, the result is false at
     * once, even if an earlier item passed for 8. Otherwise the result is true if any item passed
     * for 8.
     */
    val isStoreRefuse: Boolean
        get() {
            var isRefuse = false
            list?.forEach {
                if (isStatus(it.status, 8)) {
                    isRefuse = true
                }
                if (isStatus(it.status, 2) || isStatus(it.status, 4)) {
                    return false
                }
            }
            return isRefuse
        }

    /**
     * Uses the same status set as effectiveRefundInfo, so this is true exactly when that property
     * is non-null.
     */
    fun hasEffectiveRefund(): Boolean {
        list?.forEach {
            if (it.status in listOf(1, 2, 4, 64)) {
                return true
            }
        }
        return false
    }
}
