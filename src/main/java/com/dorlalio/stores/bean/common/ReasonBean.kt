/*
 * Pairs an integer id with an optional name.
 */
package com.dorlalio.stores.bean.common

data class ReasonBean(var id: Int, var name: String?)
