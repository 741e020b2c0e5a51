package com.dorlalio.stores.bean.store

/**
 * The store's price adjustment (`/1.1/product/products/info/price`), kept as the server sends it.
 */
class AdjustPriceBean {
    var is_open: Int = 0     // 1: the store's prices are adjusted
    var is_percent: Int = 0  // 0: by a fixed amount, 1: by a proportion (percent)
    var price: Double = 0.0  // the amount, or the percentage
}
