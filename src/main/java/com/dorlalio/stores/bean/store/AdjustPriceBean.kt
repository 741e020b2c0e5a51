package com.dorlalio.stores.bean.store

/**
 * The store's price adjustment (`/1.1/product/products/info/price`), kept as the server sends it.
 */
class AdjustPriceBean
