/*
 * Lists all of the store's ingredient groups in one request and lets the user check some; groups
 * carried in the start intent begin checked. Adding and editing go to
 * ProductIngredientsDetailActivity under CODE_ADD, and a RESULT_OK from there triggers a refresh.
 * A delete also refreshes. Each refresh rebuilds the checks from the intent and from what the user
 * had checked. Save returns the beans whose selected flag is set.
 */
package com.dorlalio.stores.module.store.product.ingredients

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseListAdapter
import com.dorlalio.stores.bean.product.ProductAdditionalBean
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.databinding.ActivityIngredientsSelectBinding

/**
 * Chooses a product's ingredient groups among the store's (those of the product come checked);
 * the title's right side adds a new group (ProductIngredientsDetailActivity), a row's edit opens its
 * group there and its delete deletes it. Save returns the checked groups as the parcelable list "data".
 */
class ProductIngredientsListActivity : DorlaLioActivity<IngredientsContract.Presenter, ActivityIngredientsSelectBinding>(),
    IngredientsContract.View {

    companion object {
        /**
         * Used for both add and edit, since both only need a refresh on return.
         */
        private const val CODE_ADD = 100

        fun startForResult(activity: Activity, requestCode: Int, productBean: ProductBean?) {
            val intent = Intent(activity, ProductIngredientsListActivity::class.java)
            // With no product or no appendages no extra is put, and initData starts with none
            // checked.
            productBean?.appendages?.let { intent.putParcelableArrayListExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    val adapter = IngredientsListAdapter(true)

    override fun createPresenter(): IngredientsContract.Presenter = IngredientsPresenter(this)

    override fun createViewBinding() = ActivityIngredientsSelectBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.product_additional)
        setRightView(R.string.add) { ProductIngredientsDetailActivity.startForResult(this, CODE_ADD) }
        get().recyclerView.layoutManager = LinearLayoutManager(this)
        get().recyclerView.adapter = adapter
        adapter.setRefreshLayout(get().refreshLayout)
        adapter.setMultipleStatusView(get().multipleStatusView)
        adapter.setOnTaskListener(object : DorlaLioBaseListAdapter.OnTaskListener {
            // the whole list comes at once: a further page adds nothing
            override fun onTask(isRefresh: Boolean, extra: Any?) = if (isRefresh) initData() else adapter.setResult(listOf())
        })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).selected = !adapter.getItem(position).selected
            // Only the tapped row is rebound. The selected flag lives on the bean, so it survives
            // scrolling and is read at save.
            adapter.notifyItemChanged(position)
        }
        adapter.addChildClickViewIds(R.id.tvEdit, R.id.tvDelete)
        adapter.setOnItemChildClickListener { _, view, position ->
            val group = adapter.getItem(position).group_id
            // Any child click other than tvEdit is taken as delete, since only tvEdit and tvDelete
            // are registered with addChildClickViewIds.
            if (view.id == R.id.tvEdit) ProductIngredientsDetailActivity.startForResult(this, CODE_ADD, group)
            else getPresenter().deleteIngredients(hashMapOf("id" to group)) { adapter.swipeRefresh() }
        }
        get().tvSave.setOnClickListener {
            // Only checked beans, copied into an ArrayList for the parcelable extra.
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("data", ArrayList(adapter.data.filter { it.selected })))
            finish()
        }
    }

    override fun initData() {
        // Groups of the product passed in.
        val chosen = intent.getParcelableArrayListExtra<ProductAdditionalBean>("data")?.map { it.group_id } ?: listOf()
        // Read before the reload replaces the data, so the user's ticks outlive a refresh.
        // Example: the intent has group 3, the user ticks 5, then adds group 7. After the reload,
        // 3 and 5 are checked and 7 is not.
        val checked = adapter.data.filter { it.selected }.map { it.group_id }
        getPresenter().listAllIngredients(false) { list ->
            list.forEach { it.selected = chosen.contains(it.group_id) || checked.contains(it.group_id) }
            adapter.setResult(list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a detail screen left without RESULT_OK, leaves the list as it
        // is.
        if (requestCode == CODE_ADD && resultCode == Activity.RESULT_OK) adapter.swipeRefresh()
    }
}
