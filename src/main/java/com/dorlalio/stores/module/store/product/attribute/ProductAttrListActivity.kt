/*
 * Edits a product's attribute groups entirely on the device. The list arrives in the intent,
 * changes live in the adapter's items, and save() validates the list and hands it back. No request
 * is made. The presenter is an empty BasePresenter with an empty model, so DorlaLioActivity still
 * has one.
 */
package com.dorlalio.stores.module.store.product.attribute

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
import com.dorlalio.stores.bean.product.ProductAttrBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.databinding.ActivityProductAttrListBinding
import com.dorlalio.stores.module.store.product.view.ProductAttrListItemView
import com.dorlalio.stores.utils.showToast

/**
 * A product's attributes (options, each with values): add, edit and delete groups; save returns
 * them as the parcelable list "data". A group or value without a name is refused.
 */
class ProductAttrListActivity : DorlaLioActivity<BasePresenter<BaseView, BaseModel>, ActivityProductAttrListBinding>(), BaseView {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, productBean: ProductBean? = null) {
            val intent = Intent(activity, ProductAttrListActivity::class.java)
            // Without a product or its options the extra is left out, and the screen starts with
            // an empty list.
            productBean?.options?.let { intent.putParcelableArrayListExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    val adapter = object : DorlaLioBaseListAdapter<ProductAttrBean>(R.layout.item_recycler_product_attr) {
        override fun convert(holder: BaseViewHolder, item: ProductAttrBean) {
            holder.getView<ProductAttrListItemView>(R.id.itemView).apply {
                setData(item, holder.layoutPosition)
                // Removal only changes the adapter; the caller sees it only after save().
                setOnDeleteListener { remove(item) }
            }
        }
    }

    override fun createPresenter() = object : BasePresenter<BaseView, BaseModel>(this, object : BaseModel {}) {}

    override fun createViewBinding() = ActivityProductAttrListBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.product_attribute)
        setRightView(R.string.save) { save() }
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = adapter
        // A missing extra yields an empty list, so the adapter never holds null.
        adapter.setList(intent.getParcelableArrayListExtra<ProductAttrBean>("data") ?: arrayListOf())
        get().tvAdd.setOnClickListener {
            // A new group is prepared with addAttrValue() and appended at the end of the list.
            adapter.addData(ProductAttrBean().apply { addAttrValue() })
        }
    }

    fun save() {
        // Copied into an ArrayList because putParcelableArrayListExtra needs one.
        val list = ArrayList(adapter.data)
        // A group fails when its option text is empty, when it has no values, or when any value's
        // title text is empty. The !! is reached only after isNullOrEmpty has ruled out null.
        // Example: option Size with values Large and an empty one is refused.
        val incomplete = list.any { attr ->
            attr.option?.currentText.isNullOrEmpty() || attr.value.isNullOrEmpty() ||
                attr.value!!.any { it.title?.currentText.isNullOrEmpty() }
        }
        // An empty list passes, since any() on it is false, and it is returned as an empty result.
        if (incomplete) {
            showToast(R.string.please_input)
            return
        }
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("data", list))
        finish()
    }
}
