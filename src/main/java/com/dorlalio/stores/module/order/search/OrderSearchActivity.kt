/*
 * Hosts one order list fragment in search mode and refreshes it with every keyword the search
 * input submits. After recreation the fragment is found in the container; otherwise it is built
 * once. initLogic adds it with an immediate commit and then wires the search listener to it.
 */
package com.dorlalio.stores.module.order.search

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityOrderSearchBinding
import com.dorlalio.stores.module.order.OrderCommonListFragment

class OrderSearchActivity :
    DorlaLioActivity<OrderSearchContract.Presenter, ActivityOrderSearchBinding>(),
    OrderSearchContract.OrderSearchBaseView {

    /**
     * The fragment is reused from the container when restored, otherwise built once, on first
     * access. Lazy loading is off so it loads as soon as it is added.
     */
    private val commonOrderListFragment: OrderCommonListFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.orderSearchContent) as? OrderCommonListFragment
            ?: OrderCommonListFragment.Builder()
            .setLazyLoad(false)
            .setFrom(OrderCommonListFragment.FROM_SEARCH)
            .build()
    }

    override fun createPresenter(): OrderSearchPresenter {
        return OrderSearchPresenter(this)
    }

    override fun createViewBinding() = ActivityOrderSearchBinding.inflate(
        layoutInflater
    )

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.order_search_title)
        // The isAdded check stops a restored fragment from being added twice. The commit runs at
        // once, and it still goes through if the state has already been saved.
        if (!commonOrderListFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.orderSearchContent, commonOrderListFragment)
                .commitNowAllowingStateLoss()
        }
        get().orderSearchInput.setOnSearchListener {
            // Each submitted search replaces the fragment's keyword and reloads its list.
            commonOrderListFragment.initKeywordAndRefresh(it)
        }
    }

    override fun initData() {

    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, OrderSearchActivity::class.java))
        }

    }

}
