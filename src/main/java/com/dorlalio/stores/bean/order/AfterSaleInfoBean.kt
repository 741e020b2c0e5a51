/*
 * Holds one after-sale record and derives display data from it. getAfterSaleProducts narrows the
 * order bags down to the after-sale lines and rescales their quantities and totals. The two cached
 * counters read that narrowed list, and the price formatters convert amounts into the current
 * currency. getAfterSaleProducts changes the OrderProductBean objects held in bags in place, so it
 * first saves their original values in the init fields.
 */
package com.dorlalio.stores.bean.order

import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.utils.addCurrencySymbol
import com.dorlalio.stores.utils.formatRateValue
import com.dorlalio.stores.utils.getCurrencyBetweenRate
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.getPrimaryCurrencyCode

class AfterSaleInfoBean {
    var id = 0
    var order_after_sale_no: String? = null
    var order_no: String? = null
    var type = 0
    var content: String? = null
    var status: String? = null
    var reason_id = 0
    var reason: MultiStringBean? = null
    var total_pay_amount: String? = null
    var amount: String? = null
    var source_rate = 0.0
    var currency_code: String? = null
    var store_currency_code: String? = null
    var create_time: Long? = null
    var image: List<String>? = null
    var product: List<RefundProductBean>? = null
    var bags: ArrayList<OrderBagsBean>? = null

    //配送员商家金额
    var store_shoulder_cost = 0.0

    //配送员平台金额
    var platform_shoulder_cost = 0.0

    //售后商品总价
    private var productTotalPrice = 0.0

    // Number of distinct products (by id and variant), computed once
    var productCount = 0
        get() {
            // Zero also means "not yet computed", so a real count of zero is recomputed on every
            // read, and a cached count is not refreshed if bags or product change later.
            if (field == 0) {
                field = 0
                val list = ArrayList<String>()
                val afterSaleProducts = getAfterSaleProducts()
                if (afterSaleProducts != null) {
                    for (bagsBean in afterSaleProducts) {
                        val productBeans = bagsBean.products ?: continue
                        for (productBean in productBeans) {
                            // The key is id and variant_id joined by a separator, so two lines with
                            // the same id and variant_id are counted once.
                            val sku = StringBuffer()
                                .append(productBean.id)
                                .append('_')
                                .append(productBean.variant_id)
                                .toString()
                            if (!list.contains(sku)) list.add(sku)
                        }
                    }
                }
                field = list.size
            }
            return field
        }
        private set

    // Sum of quantities of all after-sale products, computed once
    var productTotalCount = 0
        get() {
            if (field == 0) {
                field = 0
                val afterSaleProducts = getAfterSaleProducts()
                if (afterSaleProducts != null) {
                    for (bagsBean in afterSaleProducts) {
                        val productBeans = bagsBean.products ?: continue
                        for (productBean in productBeans) {
                            // This quantity is the after-sale quantity written by
                            // getAfterSaleProducts, not the original order quantity.
                            field += productBean.quantity
                        }
                    }
                }
            }
            return field
        }
        private set

    fun formatPriceValue(value: Double?): String? {
        return formatPriceValueByNoSymbol(value).addCurrencySymbol(getCurrentCurrencyCode(this))
    }

    /**
     * Returns the amount rounded to 2 digits when the current and primary currencies match.
     * Otherwise it applies source_rate if the current currency is this record's currency_code, or
     * else the rate between the primary and current currencies.
     */
    fun formatPriceValueByNoSymbol(value: Double?): Double? {
        val currentCurrencyCode = getCurrentCurrencyCode(this)
        val primaryCurrencyCode = getPrimaryCurrencyCode(this)
        if (currentCurrencyCode == primaryCurrencyCode) {
            return OperationUtils.formatDigits(value, 2)
        }
        val rate = if (currentCurrencyCode == currency_code)
            source_rate
        else
            getCurrencyBetweenRate(
                this,
                primaryCurrencyCode,
                currentCurrencyCode
            )
        // A null value gives null.
        return value?.formatRateValue(rate, 2)
    }

    fun getAfterSaleProducts(): ArrayList<OrderBagsBean>? {
        // Without bags there is nothing to return; without a product list, every bag is returned
        // unfiltered and unscaled.
        if (bags.isNullOrEmpty()) {
            return null
        }
        if (product.isNullOrEmpty()) {
            return bags
        }
        val serial = HashMap<String, Int>()
        product?.forEach {
            // A later duplicate serial overwrites the earlier quantity.
            serial[it.serial!!] = it.quantity
        }
        val afterSaleProducts = ArrayList<OrderBagsBean>()
        bags?.forEach { bags ->
            val products = ArrayList<OrderProductBean>()
            bags.products?.forEach { productBean ->
                if (serial.containsKey(productBean.serial)) {
                    // The originals are saved only while still 0, so repeated calls rescale from
                    // the first-seen values instead of already reduced ones.
                    if (productBean.initTotalFinalAmount == 0.0) productBean.initTotalFinalAmount =
                        productBean.total_final_amount
                    if (productBean.initTotalAmount == 0.0) productBean.initTotalAmount =
                        productBean.total_amount
                    if (productBean.initQuantity == 0) productBean.initQuantity =
                        productBean.quantity

                    productBean.quantity = serial[productBean.serial] ?: 0
                    // For example, an initTotalFinalAmount of 30 with an initQuantity of 3 gives a
                    // unit price of 10; an after-sale quantity of 2 then gives a
                    // total_final_amount of 20.
                    val totalFinalPrice = productBean.initTotalFinalAmount / productBean.initQuantity
                    productBean.total_final_amount =
                        OperationUtils.multiply(totalFinalPrice, productBean.quantity.toDouble())
                    // Promoted items take their unit price from the final amount, so their
                    // total_amount reflects the discounted price.
                    val price = (if (productBean.is_in_promotion == 1) productBean.initTotalFinalAmount else productBean.initTotalAmount) / productBean.initQuantity
                    productBean.total_amount = OperationUtils.multiply(price, productBean.quantity.toDouble())
                    products.add(productBean)
                }
            }
            if (products.isNotEmpty()) {
                // The new bag carries only the matched products; its other fields keep their
                // defaults.
                val newBags = OrderBagsBean()
                newBags.products = products
                afterSaleProducts.add(newBags)
            }
        }
        return afterSaleProducts
    }
}
