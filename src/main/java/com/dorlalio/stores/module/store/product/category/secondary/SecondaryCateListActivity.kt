/*
 * Lists the secondary categories under one parent and lets them be opened, added or deleted in
 * bulk, like the first-level screen. The parent id is read once in initLogic(); it is sent as
 * "pid" with the list request and passed to the info screen. The adapter's task listener calls
 * initData(). Deletes and saved edits end in changed(), which returns RESULT_OK and refreshes. In
 * manage mode a row tap toggles its check instead of opening the row.
 */
package com.dorlalio.stores.module.store.product.category.secondary

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.databinding.ActivitySecondaryCategoryListBinding
import com.dorlalio.stores.module.store.product.category.CategoryManageListAdapter
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryPresenter

/**
 * The secondary categories of one category ("pid" extra): add, edit (SecondaryCateInfoActivity),
 * delete the checked ones. A change reports RESULT_OK.
 */
class SecondaryCateListActivity : DorlaLioActivity<ProductsCategoryContract.Presenter, ActivitySecondaryCategoryListBinding>(),
    ProductsCategoryContract.View {

    companion object {
        /**
         * Request code for the info screen; onActivityResult reacts only to this code.
         */
        private const val CODE_INFO = 100

        /**
         * A null parent id is sent as 0.
         */
        fun startForResult(activity: Activity, requestCode: Int, parentId: Int?) =
            activity.startActivityForResult(Intent(activity, SecondaryCateListActivity::class.java).putExtra("pid", parentId ?: 0), requestCode)
    }

    /**
     * The secondary row layout; CategoryManageListAdapter looks up tvTime with getViewOrNull, so a
     * layout without it still binds.
     */
    val adapter = CategoryManageListAdapter(R.layout.item_recycler_product_category_secondary)
    private var parentId = 0

    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding() = ActivitySecondaryCategoryListBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        // Read before anything loads; initData() and the row and add clicks all use this value.
        parentId = intent.getIntExtra("pid", 0)
        setTitleValue(R.string.secondary_category)
        get().apply {
            recyclerView.layoutManager = LinearLayoutManager(this@SecondaryCateListActivity)
            recyclerView.adapter = adapter
            adapter.setRefreshLayout(refreshLayout)
            adapter.setMultipleStatusView(multipleStatusView)
            adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                // The whole list is requested each time, because load-more is off in this adapter.
                override fun onTask(isRefresh: Boolean, extra: Any?) = initData()
            })
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (adapter.manageModel) {
                    item.selected = !item.selected
                    adapter.notifyItemChanged(position)
                } else {
                    SecondaryCateInfoActivity.startForResult(this@SecondaryCateListActivity, CODE_INFO, parentId, item)
                }
            }
            tvAdd.setOnClickListener { SecondaryCateInfoActivity.startForResult(this@SecondaryCateListActivity, CODE_INFO, parentId) }
            // Toggling clears all checks through the adapter's setter.
            tvManage.setOnClickListener { adapter.manageModel = !adapter.manageModel }
            tvSelectAll.setOnClickListener {
                adapter.data.forEach { it.selected = true }
                adapter.notifyDataSetChanged()
            }
            tvDelete.setOnClickListener {   // the list reloads once, after the last reply
                // With none checked, nothing is sent. Each category gets its own request with one
                // id. Example: two checked start left at 2, and the second callback brings it to
                // 0.
                val selected = adapter.data.filter { it.selected }
                var left = selected.size
                selected.forEach {
                    getPresenter().deleteSecondaryCategory(hashMapOf<String, Any>("id" to it.id)) { if (--left == 0) changed() }
                }
            }
        }
    }

    override fun initData() {
        // pid is sent as a string because the query map holds strings; false means no loading
        // indicator.
        getPresenter().listSecondaryCategory(false, hashMapOf("pid" to parentId.toString())) { adapter.setResult(it) }
    }

    private fun changed() {
        setResult(Activity.RESULT_OK)
        adapter.swipeRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A save in the info screen marks the result and refreshes the same way a delete does.
        if (requestCode == CODE_INFO && resultCode == Activity.RESULT_OK) changed()
    }
}
