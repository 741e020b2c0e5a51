/*
 * Data class holding one store's bank card and account details, all non-null.
 */
package com.dorlalio.stores.bean.store

data class BankBean(
    var store_id: Int,
    var card_number: String,
    var account_bank: String,
    var account_holder: String,
    var subbranch: String
)
