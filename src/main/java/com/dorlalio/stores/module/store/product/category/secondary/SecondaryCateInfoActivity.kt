/*
 * Shows a form for one secondary category, with a name and a sort number. With a "data" extra it
 * loads that category fresh by id and edits it; otherwise it adds a new one. The parent id from
 * "pid" goes into every save. A successful save shows a toast, returns RESULT_OK and closes the
 * screen.
 */
package com.dorlalio.stores.module.store.product.category.secondary

import android.app.Activity
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.databinding.ActivitySecondaryCategoryInfoBinding
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryPresenter
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString

/** Adds a secondary category under "pid", or edits the one given as "data"; a name is required. */
class SecondaryCateInfoActivity : DorlaLioActivity<ProductsCategoryContract.Presenter, ActivitySecondaryCategoryInfoBinding>(),
    ProductsCategoryContract.View {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, parentId: Int, data: ProductCategoryBean? = null) {
            // pid is always set; the category extra is added only when editing.
            val intent = Intent(activity, SecondaryCateInfoActivity::class.java).putExtra("pid", parentId)
            data?.let { intent.putExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var categoryBean: ProductCategoryBean? = null

    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding() = ActivitySecondaryCategoryInfoBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        // Null means add mode; both the title and save() branch on it.
        categoryBean = intent.getParcelableExtra("data")
        setTitleValue(if (categoryBean != null) R.string.modify_category else R.string.add_category)
        get().tvName.setTitleName(R.string.category_name.toResString())
        get().tvSave.setOnClickListener { save() }
    }

    override fun initData() {
        categoryBean?.let {
            // The form is filled from the server's copy; the bean passed in is used only for its
            // id.
            getPresenter().getSecondaryCategory(it.id) { bean ->
                get().tvName.multiText = bean.name
                get().etSort.setText(bean.priority?.toString())
            }
        }
    }

    fun save() {
        val name = get().tvName.multiText
        // A missing name or an empty current text stops the save; the toast reuses the category
        // name string.
        if (name == null || name.currentText.isNullOrEmpty()) {
            showToast(R.string.category_name)
            return
        }
        // priority is sent as the raw text, even when it is empty. pid falls back to 0 if the
        // extra is missing.
        val params = hashMapOf<String, Any>(
            "name" to name.toSimpleMap(),
            "priority" to get().etSort.text.toString(),
            "pid" to intent.getIntExtra("pid", 0)
        )
        val done = {
            showToast(R.string.save_success)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Copied into a local val so the null check gives a smart cast.
        val bean = categoryBean
        if (bean != null) {
            // The id is added only for edits; ProductsCategoryModel also puts it into the edit
            // path.
            params["id"] = bean.id
            getPresenter().editSecondaryCategory(params, done)
        } else {
            getPresenter().addSecondaryCategory(params, done)
        }
    }
}
