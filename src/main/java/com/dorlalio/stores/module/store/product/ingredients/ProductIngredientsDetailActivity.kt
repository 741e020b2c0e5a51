/*
 * One screen both adds and edits an ingredient group. An id extra of 0 means add; any other id
 * loads that group, and then saves or deletes it by that id. The item view holds the form, and
 * checkSave returns the params or null. Every successful write ends with RESULT_OK, which the list
 * screen answers with a refresh.
 */
package com.dorlalio.stores.module.store.product.ingredients

import android.app.Activity
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityIngredientsDetailBinding

/**
 * Adds an ingredient group, or edits the one whose id is given: its name, single or multiple
 * choice, and its items with price and limit. An unnamed group or item is refused.
 */
class ProductIngredientsDetailActivity : DorlaLioActivity<IngredientsContract.Presenter, ActivityIngredientsDetailBinding>(),
    IngredientsContract.View {

    companion object {
        fun startForResult(activity: Activity, requestCode: Int, id: Int = 0) =
            activity.startActivityForResult(Intent(activity, ProductIngredientsDetailActivity::class.java).putExtra("id", id), requestCode)
    }

    /**
     * Read from the intent on each access; 0 is both the default and the value for add mode.
     */
    private val id get() = intent.getIntExtra("id", 0)

    override fun createPresenter(): IngredientsContract.Presenter = IngredientsPresenter(this)

    override fun createViewBinding() = ActivityIngredientsDetailBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.product_additional)
        get().itemView.setData(null)
        get().itemView.setOnDeleteListener {
            // For a new group (id 0) delete does nothing, since it has no server id yet.
            if (id != 0) getPresenter().deleteIngredients(hashMapOf<String, Any>("id" to id)) { done() }
        }
        get().tvSave.setOnClickListener { save() }
    }

    override fun initData() {
        if (id != 0) getPresenter().getIngredientsInfo(id) { get().itemView.setData(it) }
    }

    fun save() {
        // A null from checkSave means the form was refused, and nothing is sent.
        val params = get().itemView.checkSave() ?: return
        if (id != 0) {
            // Only an edit carries the id, which is what tells the two requests apart.
            params["id"] = id
            getPresenter().editIngredients(params) { done() }
        } else {
            getPresenter().addIngredients(params) { done() }
        }
    }

    private fun done() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
