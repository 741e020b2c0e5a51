/*
 * Shows the history version of the store activity screen: it reuses StoreActivityActivity with its
 * own title, a type read from the launch intent and a fixed status of 2.
 */
package com.dorlalio.stores.module.store.activity.history

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.module.store.activity.StoreActivityActivity

/**
 * 活动历史
 */
class ActivityHistoryActivity : StoreActivityActivity() {

    override fun initData() {
        super.initData()
        setTitleValue(R.string.history_code)
    }

    /**
     * Reads the type that start writes; a missing intent or extra yields 1.
     */
    override fun getType() = intent?.getIntExtra("type", 1) ?: 1

    override fun setStatus() = 2

    companion object {

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ActivityHistoryActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
