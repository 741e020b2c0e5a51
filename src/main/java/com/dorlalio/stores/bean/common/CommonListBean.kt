package com.dorlalio.stores.bean.common

/**
 * Pairs an optional title with an optional array of strings.
 */
class CommonListBean(var title: String?, var stringList: Array<String>?)
