/*
 * Restyles the order tabs as the TabLayout reports selection changes. Only tabs whose custom view
 * holds a commonTabItem TextView are touched, and a reselect changes nothing.
 */
package com.dorlalio.stores.module.order.manager

import android.graphics.Typeface
import android.widget.TextView
import com.dorlalio.stores.R
import com.google.android.material.tabs.TabLayout

/**
 * Marks the selected order tab: its title (layout_tab_title_order) is selected and bold, the
 * others plain.
 */
class OrderTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) = mark(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab?) = mark(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun mark(tab: TabLayout.Tab?, selected: Boolean) {
        // A tab with no custom view, or without that TextView, is left as it is.
        tab?.customView?.findViewById<TextView>(R.id.commonTabItem)?.apply {
            isSelected = selected
            typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
