/*
 * Lists the store's first-level categories with product counts and lets them be opened, added or
 * deleted in bulk. The list reloads through the adapter's task listener, which calls initData().
 * Deletions and detail-screen saves both end in changed(), which marks the result OK and
 * refreshes. Manage mode lives in the adapter: toggling it clears every check mark, and while it
 * is on, a row tap toggles a check instead of opening the detail screen.
 */
package com.dorlalio.stores.module.store.product.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.databinding.ActivityProductsCategoryBinding
import com.dorlalio.stores.module.store.product.category.detail.ProductCategoryDetailActivity

/**
 * The store's product categories: a tap opens one for editing, add opens an empty one; in manage
 * mode the checked ones are deleted. A change reports RESULT_OK to the caller.
 */
class ProductsCategoryActivity : DorlaLioActivity<ProductsCategoryContract.Presenter, ActivityProductsCategoryBinding>(),
    ProductsCategoryContract.View {

    companion object {
        /**
         * Request code for the detail screen; onActivityResult reacts only to this code.
         */
        private const val CODE_DETAIL = 100

        fun start(context: Context) = context.startActivity(Intent(context, ProductsCategoryActivity::class.java))

        /**
         * A null activity starts nothing.
         */
        fun startForResult(activity: Activity?, requestCode: Int) =
            activity?.startActivityForResult(Intent(activity, ProductsCategoryActivity::class.java), requestCode)
    }

    val adapter = CategoryManageListAdapter()

    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding() = ActivityProductsCategoryBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.manage_category)
        get().apply {
            recyclerView.layoutManager = LinearLayoutManager(this@ProductsCategoryActivity)
            recyclerView.adapter = adapter
            adapter.setRefreshLayout(refreshLayout)
            adapter.setMultipleStatusView(multipleStatusView)
            adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                // isRefresh is ignored: the whole list is requested each time, since
                // CategoryManageListAdapter turns load-more off.
                override fun onTask(isRefresh: Boolean, extra: Any?) = initData()
            })
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (adapter.manageModel) {
                    // Only the tapped row is redrawn after its check is flipped.
                    item.selected = !item.selected
                    adapter.notifyItemChanged(position)
                } else {
                    ProductCategoryDetailActivity.startForResult(this@ProductsCategoryActivity, CODE_DETAIL, item)
                }
            }
            tvAdd.setOnClickListener { ProductCategoryDetailActivity.startForResult(this@ProductsCategoryActivity, CODE_DETAIL) }
            tvManage.setOnClickListener {
                // Setting manageModel also clears all checks, so re-entering manage mode starts
                // with none checked. Delete is enabled only while manage mode is on.
                adapter.manageModel = !adapter.manageModel
                tvDelete.isEnabled = adapter.manageModel
            }
            tvSelectAll.setOnClickListener {
                // Checks every loaded row and redraws them all.
                adapter.data.forEach { it.selected = true }
                adapter.notifyDataSetChanged()
            }
            tvDelete.setOnClickListener { deleteSelected() }
        }
    }

    override fun initData() {
        // show_product_count "1" asks for the counts that the rows append to each name. false
        // means no loading indicator is shown.
        getPresenter().listProductCategory(false, hashMapOf("show_product_count" to "1")) { adapter.setResult(it) }
    }

    /** Deletes the checked categories; the list reloads once, after the last reply. */
    fun deleteSelected() {
        // With nothing checked, no request is sent and the list does not reload.
        val selected = adapter.data.filter { it.selected }
        var left = selected.size
        selected.forEach {
            // One request goes out per category. Example: three checked categories give left = 3;
            // the third callback to arrive brings it to 0 and triggers a single refresh.
            getPresenter().deleteProductCategory(hashMapOf<String, Any>("id" to it.id)) { if (--left == 0) changed() }
        }
    }

    private fun changed() {
        // Set before refreshing, so the caller learns of the change however this screen is closed
        // afterwards.
        setResult(Activity.RESULT_OK)
        adapter.swipeRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A save in the detail screen reloads the list the same way a delete does.
        if (requestCode == CODE_DETAIL && resultCode == Activity.RESULT_OK) changed()
    }
}
