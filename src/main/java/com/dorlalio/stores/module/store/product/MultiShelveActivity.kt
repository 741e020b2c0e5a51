/*
 * Lists the store's products either on the shelf or off it, as the "shelf" extra says, and lets
 * the user check some of them and move them to the other side. The adapter drives paging: its task
 * listener calls load, which asks the presenter for the adapter's current page and hands the
 * result back with setResult. confirm sends the checked ids with the target status, then reports
 * RESULT_OK and closes.
 */
package com.dorlalio.stores.module.store.product

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.databinding.ActivityMultiShelveBinding
import com.dorlalio.stores.module.store.product.products.MultiShelveListAdapter
import com.dorlalio.stores.utils.showToast

/**
 * Batch shelving: the products on the shelf ("shelf" true) or off it; confirm moves the checked
 * ones to the other side and reports RESULT_OK.
 */
class MultiShelveActivity : DorlaLioActivity<ProductsManageContract.Presenter, ActivityMultiShelveBinding>(),
    ProductsManageContract.View {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, shelf: Boolean) =
            activity.startActivityForResult(Intent(activity, MultiShelveActivity::class.java).putExtra("shelf", shelf), requestCode)
    }

    val adapter = MultiShelveListAdapter()
    /**
     * This is read from the intent on each access; a missing extra means the on-shelf list.
     */
    private val shelf get() = intent.getBooleanExtra("shelf", true)
    /**
     * It starts false, so the first tap on select-all checks every item and the next tap unchecks
     * them.
     */
    private var selectAll = false

    override fun createPresenter(): ProductsManageContract.Presenter = ProductsManagePresenter(this)

    override fun createViewBinding() = ActivityMultiShelveBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(if (shelf) R.string.unshelve else R.string.shelve)
        get().apply {
            recyclerView.layoutManager = LinearLayoutManager(this@MultiShelveActivity)
            recyclerView.adapter = adapter
            adapter.setRefreshLayout(refreshLayout)
            adapter.setMultipleStatusView(multipleStatusView)
            adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                override fun onTask(isRefresh: Boolean, extra: Any?) = load()
            })
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position).selected = !adapter.getItem(position).selected
                // The "check" payload is passed with the change notice, so the row is rebound as a
                // partial update.
                adapter.notifyItemChanged(position, "check")
            }
            tvSelectAll.setOnClickListener {
                selectAll = !selectAll
                adapter.selectAllItems(selectAll, true)
            }
            tvCancel.setOnClickListener { finish() }
            tvConfirm.setOnClickListener { confirm() }
        }
    }

    override fun initData() = adapter.swipeRefresh()

    fun load() {
        val params = hashMapOf<String, String?>("page" to adapter.currentPage.toString())
        if (shelf) {
            // On-shelf products are requested with status 1; the off-shelf list uses its own
            // request with no status.
            params["status"] = "1"
            getPresenter().listProducts(false, params) { adapter.setResult(it) }
        } else {
            getPresenter().listUnshelveProducts(false, params) { adapter.setResult(it) }
        }
    }

    fun confirm() {
        // Only checked rows among those loaded so far are sent.
        val ids = adapter.data.filter { it.selected }.map { it.id }
        if (ids.isEmpty()) {
            showToast(R.string.select_product)
            return
        }
        // For example, from the on-shelf list the checked ids are sent with status 0, which takes
        // them off; from the off-shelf list they are sent with status 1.
        getPresenter().shelfProducts(hashMapOf<String, Any?>("ids" to ids, "status" to if (shelf) 0 else 1)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
