/*
 * Pages through the store's products with status 1, optionally narrowed by a keyword, and lets the
 * user check one before confirming. Both refresh and load-more call load through the adapter's
 * task listener. load reads the adapter's currentPage and the last searched keyword, and a new
 * search stores the keyword and then refreshes. The checked bean is kept by reference and compared
 * with === when rows bind. Confirm returns it as "product_info", or shows a toast when none is
 * checked.
 */
package com.dorlalio.stores.module.store.product.products

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.databinding.ActivitySelectProductBinding
import com.dorlalio.stores.module.store.product.ProductsManageContract
import com.dorlalio.stores.module.store.product.ProductsManagePresenter
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.showToast

/**
 * Picks one product on the shelf (searchable by name) and returns it as "product_info".
 */
class ProductSelectActivity : DorlaLioActivity<ProductsManageContract.Presenter, ActivitySelectProductBinding>(),
    ProductsManageContract.View {

    companion object {
        /**
         * Started from a fragment, so the result arrives in that fragment's onActivityResult.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) =
            fragment.startActivityForResult(Intent(fragment.context, ProductSelectActivity::class.java), requestCode)
    }

    /**
     * Null or empty means no keyword param is sent.
     */
    private var keyword: String? = null
    /**
     * Kept across pages and matched by identity. If a refresh returns new bean objects, no row
     * shows as checked, but confirm still returns this bean.
     */
    private var checked: ProductBean? = null

    val adapter = object : DorlaLioBaseListAdapter<ProductBean>(R.layout.item_recycler_select_product) {
        override fun convert(holder: BaseViewHolder, item: ProductBean) {
            holder.getView<ImageView>(R.id.ivCheck).isSelected = item === checked
            holder.getView<ImageView>(R.id.ivProduct).load(item.getPictureUrl().formatCDN("!180x180.jpg"))
            holder.setText(R.id.tvProductName, item.getFinalTitle())
            // A null final_price gives null text.
            holder.setText(R.id.tvPrice, item.final_price?.toString())
            holder.setText(R.id.tvSales, item.sales.toString())
            holder.setText(R.id.tvStock, item.getStockShow())
        }
    }

    override fun createPresenter(): ProductsManageContract.Presenter = ProductsManagePresenter(this)

    override fun createViewBinding() = ActivitySelectProductBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.select_product)
        get().apply {
            recyclerView.layoutManager = LinearLayoutManager(this@ProductSelectActivity)
            recyclerView.adapter = adapter
            adapter.setRefreshLayout(refreshLayout)
            adapter.setMultipleStatusView(multipleStatusView)
            adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                override fun onTask(isRefresh: Boolean, extra: Any?) = load()
            })
            adapter.setOnItemClickListener { _, _, position ->
                checked = adapter.getItem(position)
                // The whole list rebinds because the row checked before, whose position is not
                // kept, must be unchecked too.
                adapter.notifyDataSetChanged()
            }
            orderSearchInput.setOnSearchListener {
                keyword = it
                // Reloads through the adapter, whose task listener calls load with the new
                // keyword.
                adapter.swipeRefresh()
            }
            tvConfirmSelect.setOnClickListener {
                val product = checked
                if (product == null) {
                    showToast(R.string.select_product)
                } else {
                    setResult(RESULT_OK, Intent().putExtra("product_info", product))
                    finish()
                }
            }
        }
    }

    /**
     * The first load also goes through the adapter, so it runs the same way as a pull to refresh.
     */
    override fun initData() = adapter.swipeRefresh()

    fun load() {
        // page is read from the adapter's currentPage at the moment load runs.
        val params = hashMapOf<String, String?>("status" to "1", "page" to adapter.currentPage.toString())
        // For example, "" adds nothing and clears the search, while "tea" adds keyword=tea.
        keyword?.takeIf { it.isNotEmpty() }?.let { params["keyword"] = it }
        getPresenter().listProducts(false, params) { adapter.setResult(it) }
    }
}
