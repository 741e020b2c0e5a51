/*
 * Drives the product management screen: a category list on the left filters a paged product list
 * on the right, and two tabs choose between shelved and unshelved products. Choosing a tab, a
 * category or a sub-category stores the choice in shelfTab or subCate. It then calls
 * productAdapter.swipeRefresh(), whose task listener runs loadProducts() to build the query from
 * that state. initData() loads the categories first and only then refreshes the products, so
 * currentCateId() can see the list. Edits, additions and batch shelving come back through
 * onActivityResult, which reloads both lists.
 */
package com.dorlalio.stores.module.store.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.databinding.ActivityProductsManageBinding
import com.dorlalio.stores.module.store.product.edit.EditProductActivity
import com.dorlalio.stores.module.store.product.products.CategoryTitleListAdapter
import com.dorlalio.stores.module.store.product.products.ProductManageListAdapter
import com.dorlalio.stores.module.store.product.view.ProductManageCateHeadView
import com.google.android.material.tabs.TabLayout

/**
 * 商品管理: the categories on the left, the products of the chosen category on the right, on the
 * shelf (tab 0) or off it (tab 1). A product is added, edited, shelved or unshelved from here;
 * the manage button opens the batch shelving screen, the title's right side the search.
 */
class ProductsManageActivity : DorlaLioActivity<ProductsManageContract.Presenter, ActivityProductsManageBinding>(),
    ProductsManageContract.View {

    companion object {
        /**
         * Request code shared by the edit, add and batch shelving screens; onActivityResult does
         * not check it.
         */
        const val CODE_EDIT = 200

        fun start(context: Context) = context.startActivity(Intent(context, ProductsManageActivity::class.java))
    }

    val cateAdapter = CategoryTitleListAdapter()
    val productAdapter = ProductManageListAdapter()
    /**
     * 0 for the on-shelf tab and 1 for the off-shelf tab; it holds the tab position set in
     * onTabSelected.
     */
    private var shelfTab = 0
    /**
     * Sub-category chosen under the current category, or null. It is cleared whenever a category
     * is chosen, so it cannot outlive its parent.
     */
    private var subCate: ProductCategoryBean? = null

    override fun createPresenter(): ProductsManageContract.Presenter = ProductsManagePresenter(this)

    override fun createViewBinding(): ActivityProductsManageBinding = ActivityProductsManageBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.product_manage)
        setRightView(R.string.search) { ProductSearchActivity.start(this) }
        get().apply {
            // Tabs are added in this order, so position 0 means on shelf and 1 means off shelf,
            // the values loadProducts() tests.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.on_shelf))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.off_shelf))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    shelfTab = tab.position
                    productAdapter.swipeRefresh()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            recyclerViewCate.layoutManager = LinearLayoutManager(this@ProductsManageActivity)
            cateAdapter.addHeaderView(ProductManageCateHeadView(this@ProductsManageActivity))
            recyclerViewCate.adapter = cateAdapter
            // a tap on a category, or on the arrow of one that isn't chosen, chooses it and opens its sub-categories
            val chooseCate = { position: Int ->
                subCate = null
                cateAdapter.setPosition(position)
                productAdapter.swipeRefresh()
            }
            // Both a row tap and the expand callback go through chooseCate, so either one resets
            // subCate and reloads the products.
            cateAdapter.setOnItemClickListener { _, _, position -> chooseCate(position) }
            cateAdapter.setOnExpandListener { position, _ -> chooseCate(position) }
            // A sub-category keeps the parent's position; currentCateId() then returns the
            // sub-category's id instead.
            cateAdapter.setOnSubCateItemClickListener { _, cate ->
                subCate = cate
                productAdapter.swipeRefresh()
            }

            recyclerViewProduct.layoutManager = LinearLayoutManager(this@ProductsManageActivity)
            recyclerViewProduct.adapter = productAdapter
            // The refresh layout and the status view are handed to the adapter so its refreshes
            // and result states can use them.
            productAdapter.setRefreshLayout(refreshLayout)
            productAdapter.setMultipleStatusView(multipleStatusView)
            productAdapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                override fun onTask(isRefresh: Boolean, extra: Any?) = loadProducts()
            })
            // Same branching as the search screen: tvEdit edits, ivMore opens the menu, and any
            // other child click toggles the shelf state.
            productAdapter.setOnItemChildClickListener { _, view, position ->
                val item = productAdapter.getItem(position)
                if (view.id == R.id.tvEdit) EditProductActivity.startForResult(this@ProductsManageActivity, CODE_EDIT, item.id)
                else if (view.id == R.id.ivMore) productAdapter.showMore(view, item, getPresenter())
                else shelf(item)
            }
            tvAddProduct.setOnClickListener { EditProductActivity.startForResult(this@ProductsManageActivity, CODE_EDIT) }
            // MultiShelveActivity receives true on tab 0 and false on tab 1; its result also comes
            // back under CODE_EDIT.
            tvManage.setOnClickListener { MultiShelveActivity.startForResult(this@ProductsManageActivity, CODE_EDIT, shelfTab == 0) }
        }
    }

    override fun initData() {
        // An empty map asks for categories without filters. The products refresh only after the
        // categories arrive, so the first product load can already filter by the chosen category.
        getPresenter().listProductCategory(hashMapOf()) { list ->
            cateAdapter.setList(list)
            productAdapter.swipeRefresh()
        }
    }

    /** The id of the category chosen on the left (a sub-category when one is chosen), or null for all. */
    fun currentCateId(): String? {
        // getOrNull returns null when currPosition is outside the list, for example before the
        // categories load or when the list is empty. In that case no collection_id is sent.
        val parent = cateAdapter.data.getOrNull(cateAdapter.currPosition) ?: return null
        // A promotion-type category gives null too. Example: parent id 12 with sub-category 34
        // chosen gives "34"; with no sub-category chosen it gives "12".
        return (subCate ?: parent).takeIf { it.type != "promotion" }?.id?.toString()
    }

    fun loadProducts() {
        val params = hashMapOf<String, String?>(
            "page" to productAdapter.currentPage.toString(),
            "page_size" to productAdapter.defaultPageSize.toString()
        )
        // A null id leaves the key out entirely rather than sending an empty value.
        currentCateId()?.let { params["collection_id"] = it }
        val callback: (List<ProductBean>?) -> Unit = { productAdapter.setResult(it) }
        // Tab 0 lists through the general endpoint with status "1". Tab 1 uses the unshelved
        // endpoint with the same page and category filters but no status.
        if (shelfTab == 0) {
            params["status"] = "1"
            getPresenter().listProducts(false, params, callback)
        } else {
            getPresenter().listUnshelveProducts(false, params, callback)
        }
    }

    /** Puts a product off the shelf, or back on it; the list then leaves it out. */
    fun shelf(item: ProductBean) {
        // Sends a single id, and status is the target state: 0 for a shelved product, 1 otherwise.
        val params = hashMapOf<String, Any?>("ids" to listOf(item.id), "status" to if (item.isShelf()) 0 else 1)
        getPresenter().shelfProducts(params) { productAdapter.swipeRefresh() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK reloads the categories and then the products; a
        // cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) initData()
    }
}
