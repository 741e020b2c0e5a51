/*
 * Edits a product's SKU list entirely in memory. The variants passed in the intent are shown, rows
 * are checked by tapping, and the dialog's price and stock are written into every checked bean at
 * once. No server call is made: the presenter is an empty BasePresenter with an empty model. Save
 * clears every check and returns the whole list, edited or not.
 */
package com.dorlalio.stores.module.store.product.sku

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.product.ProductSkuBean
import com.dorlalio.stores.databinding.ActivityProductSpecListBinding
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.showToast

/**
 * The product's SKUs (one per combination of attribute values): the checked ones get a price
 * and a stock from ProductSkuEditDialog; save returns the list as the parcelable "data".
 */
class ProductSkuListActivity : DorlaLioActivity<BasePresenter<BaseView, BaseModel>, ActivityProductSpecListBinding>(), BaseView {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, productBean: ProductBean?) {
            val intent = Intent(activity, ProductSkuListActivity::class.java)
            // With no product or no variants the list opens empty.
            productBean?.variants?.let { intent.putParcelableArrayListExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    val adapter = object : DorlaLioBaseListAdapter<ProductSkuBean>(R.layout.item_recycler_product_spec) {
        override fun convert(holder: BaseViewHolder, item: ProductSkuBean) {
            holder.setText(R.id.tvName, "${item.skuName ?: ""}  ${item.final_price.formatPrimaryPriceValue(true)}  ${getString(R.string.stock)}: ${item.getStockShow()}")
            holder.getView<android.view.View>(R.id.ivSelect).isSelected = item.selected
        }
    }

    /**
     * An anonymous presenter and model, as the screen has no data layer.
     */
    override fun createPresenter() = object : BasePresenter<BaseView, BaseModel>(this, object : BaseModel {}) {}

    override fun createViewBinding() = ActivityProductSpecListBinding.inflate(layoutInflater)

    /**
     * Nothing to load; initLogic takes the list from the intent.
     */
    override fun initData() {}

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.product_sku)
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = adapter
        // The rows are set once from the intent. No task listener is attached, so nothing reloads
        // them.
        adapter.setList(intent.getParcelableArrayListExtra<ProductSkuBean>("data") ?: arrayListOf())
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).selected = !adapter.getItem(position).selected
            adapter.notifyItemChanged(position)
        }
        get().tvSearch.setOnClickListener { editSelected() }
        get().tvSave.setOnClickListener {
            // Checks only mark rows for the dialog, so every returned bean has selected false.
            adapter.data.forEach { it.selected = false }
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("data", ArrayList(adapter.data)))
            finish()
        }
    }

    /** Sets the price and stock of the checked SKUs. */
    fun editSelected() {
        // Taken before the dialog opens, so confirm changes the beans that were checked at that
        // moment.
        val selected = adapter.data.filter { it.selected }
        if (selected.isEmpty()) {
            showToast(R.string.please_select)
            return
        }
        ProductSkuEditDialog(this).apply {
            setOnConfirmListener { price, stock ->
                selected.forEach {
                    // price and final_price get the same value. For example, "12.5" sets both to
                    // 12.5, and a stock of "30" sets inventory to 30.
                    it.price = price.toDouble()
                    it.final_price = price.toDouble()
                    it.inventory = stock.toInt()
                }
                // All rows rebind, since any number of them may have changed.
                adapter.notifyDataSetChanged()
            }
        }.show()
    }
}
