/*
 * Holds one store order as the server sends it and turns it into display values. Status codes,
 * delivery and payment types, times in seconds and money amounts become localized strings, flags
 * and totals through getters and functions that all read the same mutable fields. Status checks
 * such as isReadying or isDelivering feed the refund rules and getStatusName. Delivery type splits
 * most status texts three ways. Product counts and totals walk the bags and their products, and
 * three counters are cached. The object travels between Android components as a Parcelable, whose
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.dorlalio.stores.bean.order

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.address.UserAddress
import com.dorlalio.stores.bean.common.ETalkStatusBean
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.RefundProductBean
import com.dorlalio.stores.bean.pay.OrderPayment
import com.dorlalio.stores.bean.rider.RideLocationBean
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.formatDecimal
import com.dorlalio.stores.utils.stripZerosValue
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.getStringPrint
import com.dorlalio.stores.utils.isContainStatus
import com.dorlalio.stores.utils.isStatus
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.subZeroAndDot
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.getPrimaryCurrencyCode
import com.dorlalio.stores.utils.getCurrencyBetweenRate
import com.dorlalio.stores.utils.formatRateValue
import java.text.DecimalFormat

/**
 * 订单对象
 */
class OrderBean() : Parcelable {
    /**
     * 骑手信息
     */
    var riderInfo: RideLocationBean? = null
    /**
     * 订单状态
     */
    var status: Int? = 0
    /**
     * 货物总数
     */
    var total_inventor: Int? = 1
    /**
     * 支付类型 98 货到付款，其他为在线支付
     */
    var pay_type: Int? = 99
    /**
     * 送餐方式 1 自提 2 平台配送 4 商家配送
     */
    var delivery_type: Int? = 2
    /**
     * 门店编号
     */
    var store_no: Int? = 1
    /**
     * 预约时间(秒)
     */
    var expected_time: Long? = 0L
    /**
     * 用户期望时间(秒)
     */
    var user_expected_time: Long? = 0L
    /**
     * 下单时间(秒)
     */
    var create_time: Long? = 0L
    /**
     * 出餐时间(秒)
     */
    var store_ready_time: Long? = 0L
    /**
     * 是否是大单, 1-是, 其他-否
     */
    var is_large_order: Int? = 0
    /**
     * 备餐时间(分)
     */
    var make_time: Int? = 0
    /**
     * 大单备餐时间(分)
     */
    var large_make_time: Int? = 0
    /**
     * 订单取消填写理由, 补充理由文案
     */
    var cancel_content: String? = ""
    /**
     * 订单号
     */
    var order_no: String? = null
    private var order_status: String? = null
    var order_times = 0
    /**
     * 催单状态，0 表示未催单，2 表示已回复
     */
    var urge_status: Int? = null
    private var pay_type_name: String? = null
    /**
     * 门店名称
     */
    var store_name: String? = null
    /**
     * 地址
     */
    var user_address: UserAddress? = null
    /**
     * 客户备注
     */
    var message: OrderRemarkMessage? = null

    /**
     * 商家接单时间(秒)
     */
    var store_taking_time = 0L
    /**
     * 打包时间(秒)
     */
    var store_order_packing: Long = 0
    /**
     * 备餐耗时(秒)
     */
    var prepare_time = 0L
    /**
     * 出餐图片
     */
    var store_ready_image: String? = null
    /**
     * 配送距离(米)
     */
    var distance = 0f
    /**
     * 取消类型
     * 2 用户取消 3 用户超时 4 商家取消 5 商家超时
     * 8 平台取消 16 系统取消 32 退款取消
     */
    var cancel_type = 0
    /**
     * 取消类别, 对象存储多语言
     */
    var cancel_reason: MultiStringBean? = null

    /**
     * 新用户类型，大于0为新用户
     */
    var new_user_type = 0
    /**
     * 骑手ID
     */
    var rider_id = 0
    /**
     * 骑手电话号码
     */
    var rider_mobile: String? = null
    /**
     * 骑手是否被取消过
     */
    var is_cancelled_rider = false
    /**
     * 币种code
     */
    var currency_code: String? = null
    /**
     * 来源汇率
     */
    var source_rate = 0.0
    /**
     * 目标汇率
     */
    var target_rate = 0.0
    /**
     * 商品总原始价格
     */
    var total_price = 0.0
    /**
     * 商品总支付价格
     */
    var total_pay_price = 0.0
    /**
     * 增值税
     */
    var vat = 0.0
    /**
     * 税率
     */
    var tax = 0.0
    /**
     * 运费
     */
    var delivery_fee = 0.0
    /**
     * 打包费
     */
    var packing_fee = 0.0
    /**
     * 订单收入
     */
    var income = 0.0
    /**
     * 店铺收入
     */
    var store_income = 0.0
    /**
     * 订单配送费
     */
    var store_delivery_fee = 0.0
    /**
     * 0-未评论 2-买家评论  8-商家回复
     */
    var comment_status = 0
    /**
     * 退款状态，0 表示无退款
     */
    var refund_status = 0
    /**
     * 退款类型
     */
    var refund_type = 0
    /**
     * 退款发起方类型
     */
    var refund_user_type = 0
    /**
     * 退款理由，自定义填写原因
     */
    var refund_content: String? = null
    /**
     * 退款理由
     */
    var refund_reason: MultiStringBean? = null
    /**
     * 退款时间(秒)
     */
    var refund_time = 0L
    /**
     * 部分退款商品列表
     */
    var refund_product: ArrayList<RefundProductBean>? = null
    /**
     * 非空代表已申请了售后
     */
    var after_order_no: String? = null
    /**
     * 订单商品信息
     */
    var bags: ArrayList<OrderBagsBean>? = null
    /**
     * 支付信息
     */
    var payment: OrderPayment? = null
    /**
     * 营销活动
     */
    var campaigns: CampaignsBean? = null
    /**
     * 状态变更记录
     */
    var order_record: ArrayList<OrderProgressBean>? = null
    /**
     * 退款列表
     */
    var refund_list: ArrayList<OrderRefundItemBean>? = null

    /**
     * 异常状态，大于0为异常订单
     */
    var unnormal_status = 0

    /**
     * 对账状态，3 和 7 表示已结算
     */
    var check_status = 0

    /**
     * 补录金额
     */
    var recorded_amount = 0.0

    /**
     * 入账日期
     */
    var entry_date: String? = null

    /**
     * ETalk 状态
     */
    var etalk: ETalkStatusBean? = null

    /**
     * 是否拼单
     */
    var is_cartpool = 0

    /**
     * 是否补偿订单 0 未补偿 1 补偿
     */
    var is_compensate = 0

    /**
     * Caches for getProductCount, getProductTotalCount and getProductTotalPrice. A value is reused
     * only while it is non-zero, so an order whose real result is zero is recomputed on every
     * call. A non-zero value is kept even if bags change afterwards. All three are parceled, so
     * the cache survives a trip through Parcel.
     */
    private var productCount = 0
    private var productTotalCount = 0
    private var productTotalPrice = 0.0

    /**
     * Splits a long order number before its last eight characters, e.g. "1234567890" has length 10
     * and index 2, giving "12-34567890". Numbers of eight characters or fewer, and null, come back
     * unchanged.
     */
    fun formatOrderNo(): String? {
        if ((order_no?.length ?: 0) > 8) {
            val index = order_no!!.length - 8
            return order_no!!.substring(0, index) + "-" + order_no!!.substring(index)
        }
        return order_no
    }

    /**
     * True once the store has recorded a ready time; a null or zero store_ready_time counts as not
     * ready.
     */
    fun isOutFood(): Boolean {
        return (store_ready_time ?: 0L) > 0
    }

    /**
     * Preparation allowance in seconds. Large orders (is_large_order == 1) use large_make_time and
     * all others use make_time, with null taken as 0; e.g. make_time 15 gives 900.
     */
    private val makeTime: Long
        get() {
            val want_make_time =
                if (is_large_order != null && is_large_order == 1) large_make_time else make_time
            return ((want_make_time ?: 0) * 60).toLong()
        }

    /**
     * Seconds by which food preparation ran past its allowance, negative when food was ready
     * early, and 0 before the store has accepted. Start is the packing time when set, else the
     * accept time, plus makeTime. End is store_ready_time when ready, else the current clock, so
     * an unfinished order's value grows over time. Example: accepted at 1000, make_time 10 (600
     * s), ready at 1900 gives 1900 - 1600 = 300.
     */
    fun outFoodTime(): Long {
        if (store_taking_time == 0L) {
            return 0
        }
        val real_store_taking_time =
            if (store_order_packing > 0) store_order_packing else store_taking_time
        val startTime = real_store_taking_time + makeTime
        // currentTimeMillis is divided by 1000 because every order timestamp here is in seconds.
        val endTime =
            if (isOutFood()) store_ready_time!! else System.currentTimeMillis() / 1000
        return endTime - startTime
    }

    /**
     * A positive refund_status means a refund has happened; 0 means none.
     */
    val isHappenRefund: Boolean
        get() = refund_status > 0

    /**
     * Distance label from meters. Values of 1000 and above are shown in kilometers through
     * formatDecimal(1), e.g. 1500 becomes 1.5 with "km" appended. Values from 100 to 999 are shown
     * in meters via stripZerosValue. Anything below 100, including 0, shows as "<100m".
     */
    val distanceForStoreToUser: String
        get() {
            return if (distance >= 1000) {
                (distance / 1000).formatDecimal(1) + "km"
            } else if (distance < 1000 && distance >= 100) {
                distance.stripZerosValue() + "m"
            } else {
                "<100m"
            }
        }

    /**
     * is_large_order must be exactly 1; null or any other value means a normal order.
     */
    val isLargeOrder: Boolean
        get() = is_large_order != null && is_large_order == 1

    /**
     * The three delivery flags test codes 2, 1 and 4 from the field comment; a null delivery_type
     * matches none of them.
     */
    val isDeliveryPlatform: Boolean
        get() {
            return delivery_type != null && delivery_type == 2
        }

    val isDeliverySelf: Boolean
        get() {
            return delivery_type != null && delivery_type == 1
        }

    val isDeliveryStore: Boolean
        get() {
            return delivery_type != null && delivery_type == 4
        }

    /**
     * Localized delivery type name for the UI; codes other than 1, 2 and 4, including null, give
     * null.
     */
    fun getDeliveryTypeStr(): String? {
        return when (delivery_type) {
            2 -> {
                toResString(R.string.delivery_plat)
            }
            1 -> {
                toResString(R.string.delivery_self)
            }
            4 -> {
                toResString(R.string.delivery_store)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Same mapping as getDeliveryTypeStr but resolved through getStringPrint with the given
     * Context; unknown codes give null.
     */
    fun getPrintDeliveryTypeStr(context: Context): String? {
        return when (delivery_type) {
            2 -> {
                getStringPrint(R.string.delivery_plat, context)
            }
            1 -> {
                getStringPrint(R.string.delivery_self, context)
            }
            4 -> {
                getStringPrint(R.string.delivery_store, context)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 骑手接单或取餐中
     */
    val isRiderTakeOrder: Boolean
        get() {
            // Requires platform delivery as well as one of the listed status codes, so store
            // delivery and self pickup never count here. 32768 is tested here but by no other
            // status getter in this class.
            return isDeliveryPlatform && status.isContainStatus(
                1024,
                2048,
                4096,
                8192,
                32768,
                65536
            )
        }

    /**
     * 待接单
     */
    val isWaitOrder: Boolean
        get() {
            // Each status getter tests status alone, so several can be asked in turn;
            // getStatusName relies on asking them in a fixed order.
            return status.isContainStatus(
                2,
                32
            )
        }

    /**
     * 备餐中
     */
    val isReadying: Boolean
        get() {
            return status.isContainStatus(
                64,
                128
            )
        }

    /**
     * 待取餐
     */
    val isWaitDelivery: Boolean
        get() {
            return status.isContainStatus(
                256,
                512
            )
        }

    /**
     * 取餐中
     */
    val isTaking: Boolean
        get() {
            // Shares 1024, 2048 and 4096 with isRiderTakeOrder but, unlike it, ignores delivery
            // type.
            return status.isContainStatus(
                1024,
                2048,
                4096
            )
        }

    /**
     * 送餐中
     */
    val isDelivering: Boolean
        get() {
            return status.isStatus(8192)
        }

    /**
     * 已送达
     */
    val isDelivered: Boolean
        get() {
            return status.isStatus(65536)
        }

    /**
     * 已完成
     */
    val isComplete: Boolean
        get() {
            return status.isStatus(8)
        }

    /**
     * 已评价
     */
    val isComment: Boolean
        get() {
            // isComment and isReplyComment test comment_status codes 2 and 8 separately, so a
            // replied order is not reported as commented by isReplyComment alone.
            return comment_status.isStatus(2)
        }

    /**
     * 已回复评论
     */
    val isReplyComment: Boolean
        get() {
            return comment_status.isStatus(8)
        }

    /**
     * 已取消
     */
    val isCancel: Boolean
        get() {
            return status.isStatus(16)
        }

    /**
     * 已关闭
     */
    val isClose: Boolean
        get() {
            return status.isStatus(4)
        }

    /**
     * 是否发生催单
     */
    val isHappenUrge: Boolean
        get() {
            // Any non-null, non-zero urge_status counts as urged, so both an open urge and a
            // replied one are true here; urgeReplied narrows this to 2.
            return urge_status != null && urge_status != 0
        }

    /**
     * 订单退款中
     */
    val isRefunding: Boolean
        get() {
            return status.isStatus(131072)
        }

    /**
     * 订单退款完成
     */
    val isRefundComplete: Boolean
        get() {
            return status.isStatus(262144)
        }

    /**
     * 催单已回复
     */
    fun urgeReplied(): Boolean {
        return urge_status != null && urge_status == 2
    }

    /**
     * 是否为预约单
     */
    fun isAdvanceOrder(): Boolean {
        // A null or zero expected_time means an immediate order; any positive value marks it as
        // booked ahead.
        return (expected_time ?: 0L) > 0
    }

    /**
     * 获取送达时间或到店自取时间
     */
    fun getReceiveTimeOrArrivalTime(): String? {
        // For self pickup, a time chosen by the user takes precedence; in every other case
        // expected_time decides.
        if (isDeliverySelf && (user_expected_time ?: 0L) > 0) {
            return user_expected_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormat3)
        }
        // Only an expected_time of exactly 0 selects the text labels: the in-store text for self
        // pickup, the quick-receive text for other delivery types. A set time is formatted from
        // seconds with defaultDateFormat3.
        return if (expected_time == 0L) {
            if (isDeliverySelf) {
                toResString(R.string.to_store_once)
            } else {
                toResString(R.string.receive_quickly)
            }
        } else {
            expected_time.secondFormatTime(DorlaLioDateUtils.defaultDateFormat3)
        }
    }

    /**
     * 是否在线支付
     */
    val isPayOnline: Boolean
        get() {
            // Only pay_type 98 is cash on delivery; null or any other code counts as online, so
            // isPayOnline and isCashOnDelivery are always opposite. The default 99 therefore reads
            // as online.
            return (pay_type == null || pay_type != 98)
        }

    /**
     * 是否已支付
     */
    val isHasPay: Boolean
        get() {
            // Payment state comes from the nested payment object; without one the order reads as
            // unpaid.
            return payment != null && payment!!.isHasPay()
        }

    /**
     * 是否货到付款
     */
    val isCashOnDelivery: Boolean
        get() {
            return pay_type != null && pay_type == 98
        }

    /**
     * The payment label follows isCashOnDelivery, so a null pay_type shows the online text.
     */
    val payTypeStr: String?
        get() {
            return if (isCashOnDelivery) {
                toResString(R.string.pay_on_cash)
            } else {
                toResString(R.string.pay_on_line)
            }
        }

    /**
     * True when any refund_list entry has status 1; a null or empty list gives false. Unlike
     * isRefunding, which reads the order status, this reads the refund items.
     */
    val isRefunding2: Boolean
        get() {
            var isRefunding = false
            refund_list?.forEach {
                if (it.status == 1) {
                    isRefunding = true
                    return@forEach
                }
            }
            return isRefunding
        }

    /**
     * Joins the reasons of refund entries with status 1. Each entry's localized reason text is
     * added unless reason_id is "10000" or the text is empty. Its content follows, after ", " when
     * the builder already holds text. Example: reason "Late", content "Cold" gives "Late, Cold";
     * content alone gives "Cold". Returns an empty string when nothing matches.
     */
    fun getRefundReason(): String {
        val sb = StringBuilder()
        refund_list?.forEach {
            if (it.status == 1) {
                if (it.reason_id != "10000") {
                    it.reason?.currentText?.let { currentText ->
                        if (currentText.isNotEmpty()) {
                            sb.append(currentText)
                        }
                    }
                }
                if (!it.content.isNullOrEmpty()) {
                    if (sb.isNotEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(it.content)
                }
            }
        }
        return sb.toString()
    }

    /**
     * refund_time is stored in seconds, so it is multiplied by 1000 before TimeUtils.millis2String
     * formats it.
     */
    val reasonTimeStr: String
        get() = TimeUtils.millis2String(refund_time * 1000, DorlaLioDateUtils.defaultDateFormat)

    /**
     * Settled only for check_status 3 or 7, as the field comment lists.
     */
    fun settled(): Boolean {
        return check_status in arrayOf(
            3,
            7
        )
    }

    /**
     * 订单产品种类数量
     */
    fun getProductCount(): Int {
        // Counts distinct products across all bags, keyed by product id followed by variant id, so
        // the same item split over two bags counts once. E.g. lines (5,1), (5,1) and (5,2) give 2.
        // Null bags or product lists are skipped, yielding 0.
        if (productCount == 0) {
            productCount = 0
            val multiInfos = ArrayList<String>()
            bags?.let {
                for (bag in it) {
                    bag.products?.let { products ->
                        for (product in products) {
                            val multiInfo =
                                "${product.id}_${product.variant_id}"
                            if (!multiInfos.contains(multiInfo)) {
                                multiInfos.add(multiInfo)
                            }
                        }
                    }
                }
            }
            productCount = multiInfos.size
        }
        return productCount
    }

    /**
     * 订单产品件数
     */
    fun getProductTotalCount(): Int {
        // Sums the quantity of every product in every bag, repeats included. E.g. two lines of the
        // same item with quantities 2 and 3 give 5, while getProductCount gives 1.
        if (productTotalCount == 0) {
            productTotalCount = 0
            bags?.let {
                for (bag in it) {
                    bag.products?.let { products ->
                        for (product in products) {
                            productTotalCount += product.quantity
                        }
                    }
                }
            }
        }
        return productTotalCount
    }

    /**
     * 订单商品合计
     */
    fun getProductTotalPrice(): Double {
        // Sums each bag's final_amount, which getSubTotalPrice builds on; getProductOldTotalPrice
        // sums amount instead and is not cached.
        if (productTotalPrice == 0.0) {
            productTotalPrice = 0.0
            bags?.forEach {
                productTotalPrice += it.final_amount
            }
        }
        return productTotalPrice
    }

    /**
     * 订单小计
     */
    fun getSubTotalPrice(): Double {
        // Subtotal is product final amounts + packing_fee + vat + delivery_fee, e.g. 20 + 1 + 2 +
        // 3 = 26. It uses plain double addition, not the OperationUtils sums used elsewhere.
        return getProductTotalPrice() + packing_fee + vat + delivery_fee
    }

    /**
     * 订单小计(打印，按商品原价)
     */
    fun getPrintTotalPrice(): Double {
        // Same sum as getSubTotalPrice but built on each bag's amount, the original product
        // prices.
        return getProductOldTotalPrice() + packing_fee + vat + delivery_fee
    }

    /**
     * Recomputed on every call by summing bag amount; null bags give 0.
     */
    fun getProductOldTotalPrice(): Double {
        var oldTotalPrice = 0.0
        bags?.forEach {
            oldTotalPrice += it.amount
        }
        return oldTotalPrice
    }

    /**
     * A full refund needs online payment and an order that is still being prepared or waiting for
     * pickup.
     */
    fun canRefundAll(): Boolean {
        return isPayOnline && (isReadying || isWaitDelivery)
    }

    fun canRefundPart(): Boolean {
        // A partial refund is allowed from preparation through delivery whatever the payment type;
        // after delivery only online-paid orders qualify.
        return isReadying || isWaitDelivery || isTaking || isDelivering || (isDelivered && isPayOnline)
    }

    fun canRefund(): Boolean {
        // Self-pickup orders are never refundable here. Otherwise status must allow a full or
        // partial refund. In addition, either no refund has happened, or refund_status is not 1
        // and no refund_list entry has refund_user_type 2. Example: refund_status 3 with an entry
        // of refund_user_type 2 gives false.
        if (isDeliverySelf) return false
        // 未发生退款，或不在退款中且未申请过退款
        return (canRefundAll() || canRefundPart()) &&
            (refund_status == 0 || (refund_status != 1 && !hasApplyRefund()))
    }

    /**
     * Returns true at the first entry with refund_user_type 2; a null list gives false.
     */
    fun hasApplyRefund(): Boolean {
        refund_list?.forEach {
            if (it.refund_user_type == 2) {
                return true
            }
        }
        return false
    }

    fun isCompensate(): Boolean {
        return is_compensate == 1
    }

    fun isNewUser(): Boolean {
        return new_user_type > 0
    }

    /**
     * DecimalFormat with a percent pattern multiplies by 100 and rounds to a whole number, e.g.
     * tax 0.05 gives "5%"; formatTax keeps decimals instead.
     */
    val vatShow: String
        get() = DecimalFormat("0%").format(tax)

    /**
     * Builds the percent from tax * 100 as a string passed through subZeroAndDot, so decimals
     * survive; e.g. tax 0.125 gives 12.5 and then "12.5%".
     */
    fun formatTax(): String {
        return "${(tax * 100).toString().subZeroAndDot()}%"
    }

    /**
     * Self pickup shows the pickup text instead of an address. Otherwise the address is trimmed,
     * and a missing UserAddress or address gives null.
     */
    fun formatAddress(): String? {
        return if (isDeliverySelf) {
            toResString(R.string.is_pickup)
        } else {
            user_address?.address?.trim()
        }
    }

    fun formatTotalPrice(): String? {
        return formatPriceValue(total_pay_price)
    }

    /**
     * Formatting is delegated to BusinessHelper with this order's currency_code and source_rate;
     * formatTotalPrice passes total_pay_price through here.
     */
    fun formatPriceValue(value: Double?): String? {
        return BusinessHelper.formatPriceValue(value, currency_code, source_rate)
    }

    /**
     * Converts an amount to a plain number with no currency symbol. If the current and primary
     * currency codes match, the return inside the if expression exits early with the value rounded
     * to 2 digits and no rate applied. Otherwise the rate is source_rate when the current code
     * equals the order's currency_code, or the rate between the two codes from
     * getCurrencyBetweenRate. formatRateValue then applies it to 2 digits, and a null value gives
     * null.
     */
    fun formatPriceValueByNoSymbol(value: Double?): Double? {
        val curCurrencyCode = getCurrentCurrencyCode(this)
        val toCurrencyCode = getPrimaryCurrencyCode(this)
        val rate = if (curCurrencyCode == toCurrencyCode) {
            return OperationUtils.formatDigits(value, 2)
        } else if (curCurrencyCode == currency_code) {
            source_rate
        } else {
            getCurrencyBetweenRate(this, toCurrencyCode, curCurrencyCode)
        }
        return if (value == null) null else value.formatRateValue(rate, 2)
    }

    /**
     * Builds "type(reason, content)" from getCancelTypeName, the localized cancel_reason and
     * cancel_content. E.g. type "User", reason "Busy", content "Closed" gives "User(Busy,
     * Closed)". When reason and content are both null or empty, only the type name is returned,
     * and that name is empty for an unmapped cancel_type.
     */
    fun formatCancelReason(): String {
        val replace = StringBuilder(getCancelTypeName())
        // 未填写取消理由
        if (cancel_reason?.currentText.isNullOrEmpty() && cancel_content.isNullOrEmpty()) {
            return replace.toString()
        }
        replace.append("(")
        replace.append(cancel_reason?.currentText ?: "")
        // The separator is added only when both reason and content are non-empty.
        if (!cancel_content.isNullOrEmpty() && !cancel_reason?.currentText.isNullOrEmpty()) {
            replace.append(", ")
        }
        replace.append(cancel_content ?: "")
        replace.append(")")
        return replace.toString()
    }

    /**
     * Adds the realAmount of refund entries with status 2 or 4 through OperationUtils.sum. Other
     * statuses are ignored, and a null list gives 0.0.
     */
    fun getRefundAmount(): Double {
        var amount = 0.0
        refund_list?.forEach {
            if (it.status in arrayOf(
                    2,
                    4
                )
            ) {
                amount = OperationUtils.sum(amount, it.realAmount)
            }
        }
        return amount
    }

    private fun getCancelTypeName(): String {
        // Maps the cancel_type codes from the field comment to string resources; any other code
        // maps to 0, which yields an empty string below.
        val resId = when (cancel_type) {
            2 -> R.string.cancle_type_user
            3 -> R.string.cancle_type_user_time_out
            4 -> R.string.cancle_type_shop
            5 -> R.string.cancle_type_shop_time_out
            8 -> R.string.cancle_type_platform
            16 -> R.string.cancle_type_system
            32 -> R.string.cancle_type_refund
            else -> 0
        }
        return if (resId > 0) toResString(resId) else ""
    }

    /**
     * 订单状态名称
     */
    fun getStatusName(): String? {
        // Checks run in this order and the first match wins, so a cancelled order shows as
        // cancelled even if other codes match, and completion outranks delivery states. Within a
        // state the delivery type picks the text. An unknown delivery type, or a status matching
        // no branch, leaves resId 0 and returns null.
        var resId = 0
        when {
            isCancel -> {
                resId = R.string.order_status_cancel
            }
            isComplete -> {
                resId = if (isComment) {
                    R.string.order_status_completed_has_eva
                } else {
                    R.string.order_status_completed_wait_eva
                }
            }
            isDelivered -> {
                when {
                    isDeliveryPlatform -> {
                        resId = R.string.order_status_rider_delivered
                    }
                    isDeliveryStore -> {
                        resId = R.string.order_status_shop_delivered
                    }
                    isDeliverySelf -> {
                        resId = R.string.order_status_wait_to_shop
                    }
                }
            }
            isDelivering -> {
                when {
                    isDeliveryPlatform -> {
                        resId = R.string.order_status_rider_delivering
                    }
                    isDeliveryStore -> {
                        resId = R.string.order_status_shop_delivering
                    }
                    isDeliverySelf -> {
                        resId = R.string.order_status_wait_to_shop
                    }
                }
            }
            isTaking -> {
                when {
                    isDeliveryPlatform -> {
                        // For platform delivery, food already out selects the rider-accept text;
                        // otherwise the wait-ready text stays.
                        resId =
                            if (isOutFood()) R.string.order_status_rider_accept else R.string.order_status_wait_ready
                    }
                    isDeliveryStore -> {
                        resId = R.string.order_status_shop_delivering
                    }
                    isDeliverySelf -> {
                        resId = R.string.order_status_wait_to_shop
                    }
                }
            }
            // Store-delivered orders waiting for pickup reuse the store-accept text used while
            // preparing.
            isWaitDelivery -> {
                when {
                    isDeliveryPlatform -> {
                        resId =
                            if (isOutFood()) R.string.order_status_wait_rider_accept else R.string.order_status_wait_ready
                    }
                    isDeliveryStore -> {
                        resId = R.string.order_status_shop_accept
                    }
                    isDeliverySelf -> {
                        resId = R.string.order_status_wait_to_shop
                    }
                }
            }
            isReadying -> {
                when {
                    isDeliveryPlatform -> {
                        resId = R.string.order_status_wait_ready
                    }
                    isDeliveryStore -> {
                        resId = R.string.order_status_shop_accept
                    }
                    isDeliverySelf -> {
                        resId = R.string.order_status_wait_to_shop
                    }
                }
            }
            isWaitOrder -> {
                resId = R.string.order_status_wait_accept
            }
        }
        return if (resId > 0) {
            toResString(resId)
        } else null
    }

    /**
     * 获取优惠项
     */
    fun getPromotionList(): ArrayList<out PromotionBean> {
        // Mutates each promotion in place: currency_code is copied from the order, and type 6
        // entries get amount replaced by finalAmount. The returned list holds those same objects,
        // so campaigns sees the change too.
        val promotions: ArrayList<PromotionBean> = arrayListOf()
        campaigns?.promotions?.forEach {
            it.currency_code = currency_code
            if (it.type == 6) {
                it.amount = it.finalAmount
                promotions.add(it)
            } else {
                promotions.add(it)
            }
        }
        return promotions
    }

    /**
     * 是否异常订单
     */
    fun isUnnormal(): Boolean {
        return unnormal_status > 0
    }

    /**
     * 是否正在异常订单处理中
     */
    fun isUnnormalProcess(): Boolean {
        // unnormal_status 4 counts as abnormal but not as being processed; any other positive
        // value is both.
        return unnormal_status > 0 && unnormal_status != 4
    }

    /**
     * 是否有售后订单
     */
    fun isAfterSales(): Boolean {
        // True only for a non-null, non-empty after_order_no.
        return !(after_order_no?.isEmpty() ?: true)
    }

    /**
     * 是否拼单
     */
    fun isTogetherOrder(): Boolean {
        return is_cartpool == 1
    }

    /**
     * 格式化备餐耗时
     */
    fun prepareTime(): String? {
        // prepare_time is in seconds and is formatted with defaultHourTimeFormat by
        // secondFormatTime.
        return prepare_time.secondFormatTime(DorlaLioDateUtils.defaultHourTimeFormat)
    }

    /**
     * 拼单时按用户(uuid)重新分组商品袋
     */
    fun bagList(): ArrayList<OrderBagsBean>? {
        // Only cart-pool orders (is_cartpool == 1) are regrouped; all others get the bags list
        // itself, unchanged.
        if (isTogetherOrder()) {
            // 没有商品袋时直接返回
            if (bags.isNullOrEmpty()) {
                return bags
            }
            // 按 uuid 重新分组
            val resultBagList = arrayListOf<OrderBagsBean>()
            // variantMap gives each uuid a 1-based group number in first-seen order, and
            // productMap collects that uuid's products. Linked maps keep that order in the output.
            val variantMap = linkedMapOf<String, Int>()
            val productMap = linkedMapOf<String, ArrayList<OrderProductBean>>()
            var nextIndex = 1
            bags?.forEach { bag ->
                bag.products?.forEach { product ->
                    if (variantMap.containsKey(product.uuid)) {
                        // Each product's bagNo2 is set to its group number, which mutates the
                        // original product objects. Example: bag one holds A(u1) and B(u2), bag
                        // two holds C(u1); the groups become u1:[A, C] numbered 1 and u2:[B]
                        // numbered 2.
                        product.bagNo2 = variantMap[product.uuid] ?: 0
                        productMap[product.uuid]?.add(product)
                    } else {
                        variantMap[product.uuid] = nextIndex
                        product.bagNo2 = nextIndex
                        ++nextIndex
                        productMap[product.uuid] = arrayListOf(product)
                    }
                }
            }
            // Each group becomes a new OrderBagsBean whose totals are summed with OperationUtils.
            // Its packing fee is the per-unit fee times quantity, e.g. 0.5 × 3 = 1.5.
            productMap.values.forEachIndexed { index, productList ->
                // 汇总每组的数量与金额，用于bag展示
                var amount = 0.0
                var finalAmount = 0.0
                var quantity = 0
                var discountSaveAmount = 0.0
                var packingFee = 0.0
                productList.forEach { product ->
                    quantity += product.quantity
                    packingFee = OperationUtils.sum(
                        packingFee,
                        OperationUtils.multiply(product.packing_fee, product.quantity.toDouble())
                    )
                    amount = OperationUtils.sum(amount, product.total_amount)
                    finalAmount = OperationUtils.sum(finalAmount, product.total_final_amount)
                    discountSaveAmount = OperationUtils.sum(
                        discountSaveAmount,
                        OperationUtils.sub(product.total_price, product.total_final_price)
                    )
                }
                // The regrouped bags exist only in the returned list; the bags field keeps the
                // server grouping.
                val orderBag = OrderBagsBean().apply {
                    this.products = productList
                    this.quantity = quantity
                    this.amount = amount
                    final_amount = finalAmount
                    packing_fee = packingFee
                    discount_save_amount = discountSaveAmount
                }
                resultBagList.add(orderBag)
            }
            return resultBagList
        }
        return bags
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a
     * field on only one side shifts every later read. Nullable Int and Long fields use readValue
     * so null is kept. riderInfo is not in the stream, so it is null after unparceling.
     */
    constructor(parcel: Parcel) : this() {
        order_no = parcel.readString()
        // as? leaves the field null when the stored value is null or not an Int.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        order_status = parcel.readString()
        order_times = parcel.readInt()
        urge_status = parcel.readValue(Int::class.java.classLoader) as? Int
        total_inventor = parcel.readValue(Int::class.java.classLoader) as? Int
        pay_type = parcel.readValue(Int::class.java.classLoader) as? Int
        pay_type_name = parcel.readString()
        delivery_type = parcel.readValue(Int::class.java.classLoader) as? Int
        store_no = parcel.readValue(Int::class.java.classLoader) as? Int
        store_name = parcel.readString()
        user_address = parcel.readParcelable(UserAddress::class.java.classLoader)
        message = parcel.readParcelable(OrderRemarkMessage::class.java.classLoader)
        expected_time = parcel.readValue(Long::class.java.classLoader) as? Long
        user_expected_time = parcel.readValue(Long::class.java.classLoader) as? Long
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
        store_taking_time = parcel.readLong()
        store_order_packing = parcel.readLong()
        prepare_time = parcel.readLong()
        store_ready_time = parcel.readValue(Long::class.java.classLoader) as? Long
        store_ready_image = parcel.readString()
        is_large_order = parcel.readValue(Int::class.java.classLoader) as? Int
        make_time = parcel.readValue(Int::class.java.classLoader) as? Int
        large_make_time = parcel.readValue(Int::class.java.classLoader) as? Int
        distance = parcel.readFloat()
        cancel_type = parcel.readInt()
        cancel_reason = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        cancel_content = parcel.readString()
        new_user_type = parcel.readInt()
        rider_id = parcel.readInt()
        rider_mobile = parcel.readString()
        // The boolean travels as a byte, 1 for true and 0 for false.
        is_cancelled_rider = parcel.readByte() != 0.toByte()
        currency_code = parcel.readString()
        source_rate = parcel.readDouble()
        target_rate = parcel.readDouble()
        total_price = parcel.readDouble()
        total_pay_price = parcel.readDouble()
        vat = parcel.readDouble()
        tax = parcel.readDouble()
        delivery_fee = parcel.readDouble()
        packing_fee = parcel.readDouble()
        income = parcel.readDouble()
        store_income = parcel.readDouble()
        store_delivery_fee = parcel.readDouble()
        comment_status = parcel.readInt()
        refund_status = parcel.readInt()
        refund_type = parcel.readInt()
        refund_user_type = parcel.readInt()
        refund_content = parcel.readString()
        refund_reason = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        refund_time = parcel.readLong()
        refund_product = parcel.createTypedArrayList(RefundProductBean.CREATOR)
        after_order_no = parcel.readString()
        bags = parcel.createTypedArrayList(OrderBagsBean.CREATOR)
        payment = parcel.readParcelable(OrderPayment::class.java.classLoader)
        campaigns = parcel.readParcelable(CampaignsBean::class.java.classLoader)
        order_record = parcel.createTypedArrayList(OrderProgressBean.CREATOR)
        refund_list = parcel.createTypedArrayList(OrderRefundItemBean.CREATOR)
        unnormal_status = parcel.readInt()
        check_status = parcel.readInt()
        recorded_amount = parcel.readDouble()
        entry_date = parcel.readString()
        etalk = parcel.readParcelable(ETalkStatusBean::class.java.classLoader)
        is_cartpool = parcel.readInt()
        // The cached product counters are restored too, so the getters keep the values computed
        // before parceling.
        productCount = parcel.readInt()
        productTotalCount = parcel.readInt()
        productTotalPrice = parcel.readDouble()
        is_compensate = parcel.readInt()
    }

    /**
     * Must stay in step with the Parcel constructor. writeValue carries nullable boxed fields so
     * null round-trips, while primitive fields use the typed writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_no)
        parcel.writeValue(status)
        parcel.writeString(order_status)
        parcel.writeInt(order_times)
        parcel.writeValue(urge_status)
        parcel.writeValue(total_inventor)
        parcel.writeValue(pay_type)
        parcel.writeString(pay_type_name)
        parcel.writeValue(delivery_type)
        parcel.writeValue(store_no)
        parcel.writeString(store_name)
        parcel.writeParcelable(user_address, flags)
        parcel.writeParcelable(message, flags)
        parcel.writeValue(expected_time)
        parcel.writeValue(user_expected_time)
        parcel.writeValue(create_time)
        parcel.writeLong(store_taking_time)
        parcel.writeLong(store_order_packing)
        parcel.writeLong(prepare_time)
        parcel.writeValue(store_ready_time)
        parcel.writeString(store_ready_image)
        parcel.writeValue(is_large_order)
        parcel.writeValue(make_time)
        parcel.writeValue(large_make_time)
        parcel.writeFloat(distance)
        parcel.writeInt(cancel_type)
        parcel.writeParcelable(cancel_reason, flags)
        parcel.writeString(cancel_content)
        parcel.writeInt(new_user_type)
        parcel.writeInt(rider_id)
        parcel.writeString(rider_mobile)
        parcel.writeByte(if (is_cancelled_rider) 1 else 0)
        parcel.writeString(currency_code)
        parcel.writeDouble(source_rate)
        parcel.writeDouble(target_rate)
        parcel.writeDouble(total_price)
        parcel.writeDouble(total_pay_price)
        parcel.writeDouble(vat)
        parcel.writeDouble(tax)
        parcel.writeDouble(delivery_fee)
        parcel.writeDouble(packing_fee)
        parcel.writeDouble(income)
        parcel.writeDouble(store_income)
        parcel.writeDouble(store_delivery_fee)
        parcel.writeInt(comment_status)
        parcel.writeInt(refund_status)
        parcel.writeInt(refund_type)
        parcel.writeInt(refund_user_type)
        parcel.writeString(refund_content)
        parcel.writeParcelable(refund_reason, flags)
        parcel.writeLong(refund_time)
        parcel.writeTypedList(refund_product)
        parcel.writeString(after_order_no)
        parcel.writeTypedList(bags)
        parcel.writeParcelable(payment, flags)
        parcel.writeParcelable(campaigns, flags)
        parcel.writeTypedList(order_record)
        parcel.writeTypedList(refund_list)
        parcel.writeInt(unnormal_status)
        parcel.writeInt(check_status)
        parcel.writeDouble(recorded_amount)
        parcel.writeString(entry_date)
        parcel.writeParcelable(etalk, flags)
        parcel.writeInt(is_cartpool)
        parcel.writeInt(productCount)
        parcel.writeInt(productTotalCount)
        parcel.writeDouble(productTotalPrice)
        parcel.writeInt(is_compensate)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderBean> {
        override fun createFromParcel(parcel: Parcel): OrderBean {
            return OrderBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
