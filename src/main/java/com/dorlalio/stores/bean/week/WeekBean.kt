package com.dorlalio.stores.bean.week

/**
 * A day of the week (1 = Monday) in a choice list.
 */
class WeekBean(var day: String?, var index: Int) {
    var select: Boolean = false
}
