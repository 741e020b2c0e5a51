/*
 * Builds each main-screen tab's icon and title resources from its id.
 */
package com.dorlalio.stores.bean.main

import com.dorlalio.stores.R

/**
 * A tab of the main screen: 0 orders, 2 store, 3 messages, 4 mine.
 */
class MainTabItem(val id: Int, val iconRes: Int, val titleRes: Int) {
    companion object {
        @JvmStatic
        fun createTabItemById(id: Int): MainTabItem = when (id) {
            2 -> MainTabItem(id, R.drawable.main_tab_store, R.string.main_tab_store_manager)
            3 -> MainTabItem(id, R.drawable.main_tab_message, R.string.main_tab_message)
            4 -> MainTabItem(id, R.drawable.main_tab_mine, R.string.main_tab_mine)
            else -> MainTabItem(id, R.drawable.main_tab_order, R.string.main_tab_order_manager)
        }
    }
}
