/*
 * Searches products by keyword and shows them in a list that is built at runtime inside
 * orderSearchContent. It shares ProductManageListAdapter and ProductsManagePresenter with the
 * management screen. A submitted keyword is stored and triggers adapter.swipeRefresh(), which
 * calls back into search() through the task listener. search() reads the adapter's currentPage for
 * paging. Row buttons edit a product, open the more menu or toggle its shelf state, and a toggle
 * refreshes the list again.
 */
package com.dorlalio.stores.module.store.product

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.databinding.ActivityProductSearchBinding
import com.dorlalio.stores.module.store.product.edit.EditProductActivity
import com.dorlalio.stores.module.store.product.products.ProductManageListAdapter

/** Finds the store's products by name; each result can be edited, shelved or unshelved, or its more button used. */
class ProductSearchActivity : DorlaLioActivity<ProductsManageContract.Presenter, ActivityProductSearchBinding>(),
    ProductsManageContract.View {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ProductSearchActivity::class.java))
    }

    val adapter = ProductManageListAdapter(R.layout.item_recycler_product_search)
    /**
     * Empty until the first search; while it is empty, search() shows an empty result without
     * sending a request.
     */
    private var keyword = ""

    override fun createPresenter(): ProductsManageContract.Presenter = ProductsManagePresenter(this)

    override fun createViewBinding() = ActivityProductSearchBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initLogic() {
        super.initLogic()
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        get().orderSearchContent.addView(list)
        adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
            // isRefresh and extra are ignored: the page comes from adapter.currentPage.
            override fun onTask(isRefresh: Boolean, extra: Any?) = search()
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only tvEdit and ivMore are told apart; any other child view with a click listener
            // toggles the shelf state.
            if (view.id == R.id.tvEdit) EditProductActivity.startForResult(this, ProductsManageActivity.CODE_EDIT, item.id)
            else if (view.id == R.id.ivMore) adapter.showMore(view, item, getPresenter())
            else shelf(item)
        }
        get().orderSearchInput.setOnSearchListener {
            keyword = it
            adapter.swipeRefresh()
        }
    }

    fun search() {
        if (keyword.isEmpty()) return adapter.setResult(listOf())
        val params = hashMapOf<String, String?>("keyword" to keyword, "page" to adapter.currentPage.toString())
        getPresenter().listProducts(false, params) { adapter.setResult(it) }
    }

    fun shelf(item: ProductBean) {
        // status is the opposite of the current state: a product on the shelf is sent 0 and one
        // off it is sent 1. After the reply the list refreshes.
        getPresenter().shelfProducts(hashMapOf<String, Any?>("ids" to listOf(item.id), "status" to if (item.isShelf()) 0 else 1)) {
            adapter.swipeRefresh()
        }
    }
}
