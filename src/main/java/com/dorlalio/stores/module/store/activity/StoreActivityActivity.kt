/*
 * Subclasses decide which promotions appear through getType and setStatus. load is the single path
 * that fetches the list, fills the adapter and stops the refresh indicator. It runs on every
 * onResume, on every pull-to-refresh, and after a delete succeeds.
 */
package com.dorlalio.stores.module.store.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.databinding.ActivityStoreActivityBinding
import com.dorlalio.stores.module.store.activity.adapter.StoreActivityListAdapter

/**
 * The promotions list: status 1 shows the running promotions, 2 the history of [getType].
 * Cancelling a row deletes its promotion group and reloads.
 */
abstract class StoreActivityActivity :
    DorlaLioActivity<StoreActivityContract.Presenter, ActivityStoreActivityBinding>(),
    StoreActivityContract.StoreActivityView {

    /**
     * The history flag is taken from setStatus when the lazy value is first read, so setStatus
     * must not depend on state set later.
     */
    private val adapter by lazy { StoreActivityListAdapter(setStatus() == 2) }

    abstract fun getType(): Int

    abstract fun setStatus(): Int

    override fun createPresenter(): StoreActivityContract.Presenter = StoreActivityPresenter(this)

    override fun createViewBinding() = ActivityStoreActivityBinding.inflate(layoutInflater)

    override fun initData() {
        viewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@StoreActivityActivity)
            recyclerView.adapter = adapter
            // Load-more is off, because each load replaces the whole list.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { load() }
        }
        // A row with no group is deleted with an empty group string.
        adapter.setCancelListener { _, item ->
            presenter.deletePromotion(item.group ?: "") { load() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Since load runs here, this is where the first load happens; initData only wires the
        // views.
        load()
    }

    private fun load() {
        val show: (ArrayList<PromotionList>?) -> Unit = { list ->
            adapter.setList(list)
            viewBinding?.refreshLayout?.finishRefresh()
        }
        // Only status 2 uses getType; every other status asks for the current list, which takes no
        // type.
        if (setStatus() == 2) presenter.getPromotionHistory(getType(), show) else presenter.getPromotionList(show)
    }

    /** The request's observer calls this after a result, a failure too: the refresh indicator stops. */
    override fun finishRefresh() {
        super.finishRefresh()
        // This stops the same indicator as the show callback, so the view stops refreshing even
        // when the result never reaches show.
        viewBinding?.refreshLayout?.finishRefresh()
    }
}
