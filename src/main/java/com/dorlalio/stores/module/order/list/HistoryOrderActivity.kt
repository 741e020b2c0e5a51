package com.dorlalio.stores.module.order.list

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ActivityHistoryOrderBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity

/**
 * The order history (completed and cancelled orders by date): OrderListFragment in flContainer,
 * opened from the store tab's order tile.
 */
class HistoryOrderActivity : DefaultMvpActivity<ActivityHistoryOrderBinding>() {

    override fun createViewBinding() = ActivityHistoryOrderBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, OrderListFragment())
            .commitNowAllowingStateLoss()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HistoryOrderActivity::class.java))
        }
    }
}
