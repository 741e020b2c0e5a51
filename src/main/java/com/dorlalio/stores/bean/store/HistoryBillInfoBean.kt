/*
 * Holds one day's bill figures for a store and derives totals and display dates from them. The
 * date getter parses daily as yyyyMMdd on every read. formatDate reads that getter and renders the
 * result in the shared default pattern. A missing or unparseable daily therefore yields null from
 * both, not an exception.
 */
package com.dorlalio.stores.bean.store

import com.dorlalio.stores.utils.DorlaLioDateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryBillInfoBean {
    var id : String? = null
    var daily : String? = null //历史账单日期格式（例：20230710）
    var total_order = 0 //所有订单
    var complete_order : Int? = null //已完成订单(已完成+已退款订单)
    var refund_order = 0 //退款单数(包括全额退款+部分退款)
    var check_order = 0 //已对账订单(已完成订单)
    var store_unnormal_order = 0 //未正常交易订单（已取消 + 已拒绝的单数）
    var total_price : Double? = null //总原价(订单账单)
    var total_pay_price : Double? = null //实付货款(订单账单)
    var store_delivery_fee : Double? = null //商家配送费(配送账单)
    var delivery_fee : Double? = null  //实付配送费(积分账单)
    /**
     * store_income, both refund amounts and store_shoulder_cost default to 0.0, so
     * totalRefundAmount and totalAmount never see null; e.g. income 100.0, refunds 10.0 and 5.0
     * and subsidy 2.0 give totalAmount 117.0.
     */
    var store_income = 0.0// 货款收入（已完成订单账单）
    var refund_whole_amount = 0.0  //全部退款（已退款（全单退货和拒绝订单））
    var refund_part_amount = 0.0 //部分退款
    var platform_delivery_fee = 0.0//平台配送费(配送账单；total交易总览使用（客户实付运费 - 配送员收取的外卖费用）)
    var platform_commission :Double? = null //平台服务费(已完成订单账单)
    var vat :Double? = null //增值税(已完成订单账单)
    var store_shoulder_cost = 0.0 //营销补贴(营销账单)
    var packing_fee :Double? = null //打包费(积分账单)
    var store_allowance:Double? = null  //商家津贴(积分账单)
    var platform_allowance:Double? = null  //实付津贴(积分账单)

    //总退款金额
    val totalRefundAmount:Double
    get() = refund_part_amount + refund_whole_amount
    //总金额
    val totalAmount:Double
        get() = store_income + totalRefundAmount + store_shoulder_cost

    //格式化时间
    fun formatDate() : String? {
        // The date getter folds null, empty and unparseable daily into null, so all three return
        // null here.
        if(date == null) return null
        return try {
            // Output pattern comes from DorlaLioDateUtils, e.g. daily "20230710" is reformatted into
            // that pattern.
            SimpleDateFormat(DorlaLioDateUtils.defaultSimpleDateFormat, Locale.getDefault()).format(date!!)
        }catch (e:Exception){
            null
        }
    }

    val date:Date?
        get() {
            if(daily.isNullOrEmpty()){
                return null
            }
            return try {
               // SimpleDateFormat is lenient by default, so an out-of-range value such as 20231340
               // rolls over into a later date instead of failing.
               SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(daily!!)
            }catch (e:Exception){
                null
            }
        }
}
