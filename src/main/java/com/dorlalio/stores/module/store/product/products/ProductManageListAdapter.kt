package com.dorlalio.stores.module.store.product.products

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.module.common.MoreOperationWindow
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.ProductsManageContract
import com.dorlalio.stores.module.store.product.view.ProductInfoView

/**
 * The products of one category (item_recycler_product_manage, or item_recycler_product_search in
 * search): edit opens the product, the shelf button puts it on or takes it off the shelf, the more
 * button offers hot, must and delete.
 */
class ProductManageListAdapter(layoutId: Int = R.layout.item_recycler_product_manage) :
    DorlaLioBaseListAdapter<ProductBean>(layoutId) {

    init {
        addChildClickViewIds(R.id.tvEdit, R.id.tvUnShelf, R.id.ivMore)
    }

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<ProductInfoView>(R.id.productInfoView).setProductInfo(0, item)
        holder.setText(R.id.tvUnShelf, if (item.isShelf()) R.string.unshelve else R.string.shelve)
    }

    /** The more button's choices for the product: set or cancel hot, set or cancel must, delete; each then reloads the list, a delete on the products screen its categories too. */
    fun showMore(anchor: View, item: ProductBean, presenter: ProductsManageContract.Presenter) {
        val ids = listOf(item.id)
        MoreOperationWindow(anchor.context, 1).apply {
            addItem(MoreOperationWindow.PopItemBean(context.getString(if (item.isHot()) R.string.cancel_hot else R.string.set_hot)) {
                presenter.setHot(hashMapOf("ids" to ids, "hot" to if (item.isHot()) 0 else 1)) { swipeRefresh() }
            })
            addItem(MoreOperationWindow.PopItemBean(context.getString(if (item.isMust()) R.string.cancel_must else R.string.set_must)) {
                presenter.setMust(hashMapOf("ids" to ids, "must" to if (item.isMust()) 0 else 1)) { swipeRefresh() }
            })
            addItem(MoreOperationWindow.PopItemBean(context.getString(R.string.delete)) {
                presenter.deleteProducts(hashMapOf("ids" to ids)) { (anchor.context as? ProductsManageActivity)?.initData() ?: swipeRefresh() }
            })
        }.show(anchor)
    }
}
