/*
 * Gets the store's categories through ProductsCategoryPresenter and flattens them into one list:
 * each first-level category, then its children. Every id the caller passed in the "data" string
 * list is removed, and the rest is shown in a list with no paging. The list adapter drives
 * loading, since its task listener calls initData. A tap on a row ends the screen with that row's
 * bean as the result.
 */
package com.dorlalio.stores.module.store.product.category.select

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.databinding.ActivityProductCateSelect2Binding
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryPresenter

/**
 * Picks one category (first level or secondary) not yet among the caller's ids ("data"), and
 * returns it as the parcelable "data".
 */
class ProductsCateSelect2Activity : DorlaLioActivity<ProductsCategoryContract.Presenter, ActivityProductCateSelect2Binding>(),
    ProductsCategoryContract.View {

    companion object {
        /**
         * selectedArray holds category ids as strings, and initData compares them with each bean's
         * id.toString(), so "12" hides the category with id 12. A null array puts no extra, and
         * then nothing is filtered out.
         */
        fun startForResult(activity: Activity, selectedArray: ArrayList<String>?, requestCode: Int) {
            val intent = Intent(activity, ProductsCateSelect2Activity::class.java)
            selectedArray?.let { intent.putStringArrayListExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    val adapter = object : DorlaLioBaseListAdapter<ProductCategoryBean>(R.layout.item_recycler_cate_select) {
        // All categories arrive in one reply, so loading more is turned off.
        override fun enableLoadMore() = false

        override fun convert(holder: BaseViewHolder, item: ProductCategoryBean) {
            // A bean with a non-zero pid gets four leading spaces, so a child sits indented under
            // the parent that initData placed just before it. A null title shows as empty text.
            holder.setText(R.id.tvContent, (if (item.pid != 0) "    " else "") + (item.getCateTitle() ?: ""))
        }
    }

    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding() = ActivityProductCateSelect2Binding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.select_product_category)
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = adapter
        adapter.setRefreshLayout(get().refreshLayout)
        adapter.setMultipleStatusView(get().multipleStatusView)
        adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
            override fun onTask(isRefresh: Boolean, extra: Any?) = initData()
        })
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("data", adapter.getItem(position)))
            finish()
        }
    }

    override fun initData() {
        val selected = intent.getStringArrayListExtra("data") ?: arrayListOf()
        getPresenter().listProductCategory(false, hashMapOf("show_product_count" to "0")) { list ->
            val all = arrayListOf<ProductCategoryBean>()
            // Parent first, then its own children, so the indentation in convert reads as a tree.
            // A null list leaves the result empty.
            list?.forEach { parent ->
                all.add(parent)
                parent.children?.let { all.addAll(it) }
            }
            // Filtering comes after flattening, so a parent that was passed in is dropped while
            // its unchosen children still show.
            adapter.setResult(all.filter { !selected.contains(it.id.toString()) })
        }
    }
}
