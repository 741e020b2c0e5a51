/*
 * Loads the store's tags first, then the categories, and only then starts the product list, so
 * every product page can be given the tags. Each product gets its own copies of the tags, with
 * selected marking its label_id, and taps on a tag come back as saveTag calls. A product holds at
 * most one label. A tap on another tag replaces it, and a tap on the checked tag sets label_id 0.
 * After the save succeeds, the bean is updated and its row rebound.
 */
package com.dorlalio.stores.module.store.product.tags

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductTagBean
import com.dorlalio.stores.databinding.ActivityProductTagManageBinding
import com.dorlalio.stores.module.store.product.ProductsManageContract
import com.dorlalio.stores.module.store.product.ProductsManagePresenter
import com.dorlalio.stores.module.store.product.products.CategoryTitleListAdapter
import com.dorlalio.stores.utils.visible

/**
 * 标签管理: the products of the chosen category, each with the store's tags; a tap on a tag gives
 * the product that tag (label_id), a tap on its own tag takes it off.
 */
class ProductTagManageActivity : DorlaLioActivity<ProductsManageContract.Presenter, ActivityProductTagManageBinding>(),
    ProductsManageContract.View {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ProductTagManageActivity::class.java))
    }

    val cateAdapter = CategoryTitleListAdapter()
    val productAdapter = ProductTagManageListAdapter()
    /**
     * Null until listProductTags answers; before then withTags gives products a null tag list.
     */
    private var tags: List<ProductTagBean>? = null

    override fun createPresenter(): ProductsManageContract.Presenter = ProductsManagePresenter(this)

    override fun createViewBinding() = ActivityProductTagManageBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.tag_manage)
        get().apply {
            // The tab layout stays hidden; categories are chosen from recyclerViewCate.
            tabLayout.visible(false)
            recyclerViewCate.layoutManager = LinearLayoutManager(this@ProductTagManageActivity)
            recyclerViewCate.adapter = cateAdapter
            cateAdapter.setOnItemClickListener { _, _, position ->
                cateAdapter.setPosition(position)
                productAdapter.swipeRefresh()
            }
            recyclerViewProduct.layoutManager = LinearLayoutManager(this@ProductTagManageActivity)
            recyclerViewProduct.adapter = productAdapter
            productAdapter.setRefreshLayout(refreshLayout)
            productAdapter.setMultipleStatusView(multipleStatusView)
            productAdapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
                override fun onTask(isRefresh: Boolean, extra: Any?) = loadProducts()
            })
            productAdapter.setOnTagClickListener { pos, _, tag -> saveTag(pos, tag) }
        }
    }

    override fun initData() {
        // The calls are nested: tags exist before any product is loaded, and categories are listed
        // before the first page asks for one.
        getPresenter().listProductTags { list ->
            tags = list
            productAdapter.setTagList(list)
            getPresenter().listProductCategory(hashMapOf()) { cates ->
                cateAdapter.setList(cates.filter { it.type != "promotion" })
                productAdapter.swipeRefresh()
            }
        }
    }

    fun loadProducts() {
        val params = hashMapOf<String, String?>(
            "page" to productAdapter.currentPage.toString(),
            "page_size" to productAdapter.defaultPageSize.toString()
        )
        // With no categories, or a position outside the list, no collection_id is sent.
        cateAdapter.data.getOrNull(cateAdapter.currPosition)?.let { params["collection_id"] = it.id.toString() }
        getPresenter().listProducts(false, params) { list ->
            list?.forEach { withTags(it) }
            productAdapter.setResult(list)
        }
    }

    /** The product's own copy of the store's tags, its label checked. */
    private fun withTags(product: ProductBean) {
        // Copies the tag beans instead of sharing them, so each product's selected flags are its
        // own. Example: tags 4 and 9 on a product with label_id 9 give copies where only 9 is
        // selected.
        product.productTags = tags?.map { tag ->
            ProductTagBean().also {
                it.id = tag.id
                it.name = tag.name
                it.desc = tag.desc
                it.limit_num = tag.limit_num
                it.selected = tag.id == product.label_id
            }
        }
    }

    fun saveTag(pos: Int, tag: ProductTagBean) {
        val product = productAdapter.getItem(pos)
        // Tapping the checked tag sends 0, which clears the label; any other tag sends its own id.
        // Example: with label_id 9, a tap on 9 sends 0 and a tap on 4 sends 4.
        val labelId = if (tag.selected) 0 else tag.id
        getPresenter().saveProductTags(hashMapOf<String, Any>("ids" to listOf(product.id), "label_id" to labelId)) {
            // The bean changes only after the server succeeds, and then its tag copies are rebuilt
            // from it.
            product.label_id = labelId
            withTags(product)
            // Rebinds only that row, with "action1" as the payload.
            productAdapter.notifyItemChanged(pos, "action1")
        }
    }
}
