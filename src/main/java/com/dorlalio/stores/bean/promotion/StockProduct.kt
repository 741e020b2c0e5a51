/*
 * Wraps a non-null list of StockProductItem given to the constructor.
 */
package com.dorlalio.stores.bean.promotion

class StockProduct(var list: List<StockProductItem>) {

}
