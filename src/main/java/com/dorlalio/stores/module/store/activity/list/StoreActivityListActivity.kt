/*
 * Shows the store activity list by reusing StoreActivityActivity with its own title, a fixed type
 * of 1 and status 1 (the history screen passes 2).
 */
package com.dorlalio.stores.module.store.activity.list

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.module.store.activity.StoreActivityActivity

/**
 * 活动列表
 */
class StoreActivityListActivity : StoreActivityActivity() {

    override fun initData() {
        super.initData()
        setTitleValue(R.string.title_store_activity)
    }

    override fun getType() = 1

    override fun setStatus() = 1

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, StoreActivityListActivity::class.java))
    }
}
