package com.dorlalio.stores.bean.common

/**
 * One language row of StoreInputActivity.
 */
class StoreInputBean(
    var language: String,
    var content: String,
    var content2: String,
    var title: String,
    var emptyTip: String
)
