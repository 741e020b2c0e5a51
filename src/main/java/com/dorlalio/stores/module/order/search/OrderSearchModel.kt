/*
 * Model for order search with no members; it only fills the contract's model slot.
 */
package com.dorlalio.stores.module.order.search

class OrderSearchModel : OrderSearchContract.OrderSearchBaseModel {
}
