/*
 * Shows the one promotion passed in the intent. Unless opened as history, it offers a cancel
 * button and stock editing. load asks for the details and fills the item view. For a running
 * promotion with a discount, load then stores the allowance flag and stash key in the presenter,
 * asks for product stock and adds a save button. editStock sends the patch, then the save, then
 * reloads, each step from the callback of the one before.
 */
package com.dorlalio.stores.module.store.activity.details

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.databinding.ActivityStoreActivityDetailsBinding
import com.dorlalio.stores.module.store.activity.StoreActivityContract
import com.dorlalio.stores.module.store.activity.StoreActivityPresenter
import com.dorlalio.stores.module.store.activity.dialog.EditProductStockDialog
import com.dorlalio.stores.utils.visible

/**
 * A promotion's details. A running one can be cancelled (its group deleted) and, for a discount or
 * allowance, its products' stock set for all at once (patch) and saved.
 */
class StoreActivityDetailsActivity :
    DorlaLioActivity<StoreActivityContract.Presenter, ActivityStoreActivityDetailsBinding>(),
    StoreActivityContract.StoreActivityView {

    /**
     * The extra is required: if it is missing, !! throws on first use, which is the first load
     * from initData.
     */
    private val data by lazy { intent.getParcelableExtra<PromotionList>("data")!! }

    /**
     * Without the extra the screen is treated as a running promotion.
     */
    private val history by lazy { intent.getBooleanExtra("history", false) }

    override fun createPresenter(): StoreActivityContract.Presenter = StoreActivityPresenter(this)

    override fun createViewBinding() = ActivityStoreActivityDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.title_store_activity)
        viewBinding?.tvCancel?.visible(!history)
        viewBinding?.refreshLayout?.setOnRefreshListener { load() }
        viewBinding?.tvCancel?.setOnClickListener {
            presenter.deletePromotion(data.group ?: "") {
                setResult(RESULT_OK)
                finish()
            }
        }
        load()
    }

    private fun load() {
        presenter.getPromotionDetail(data) { list ->
            viewBinding?.refreshLayout?.finishRefresh()
            // The indicator is stopped before this null check, so a null detail still ends the
            // refresh.
            list ?: return@getPromotionDetail
            viewBinding?.detailsItemView?.setData(list)
            if (!history && list.hasDiscount()) {
                // These values are set before the product request and stay in the presenter for
                // the patch and save that editStock later sends.
                presenter.setHasAllowance(list.hasAllowance(), list.list?.firstOrNull()?.stash_key)
                presenter.getPromotionProductRefresh(list.group ?: "") { items ->
                    viewBinding?.detailsItemView?.setStock(items)
                }
                // This runs on every load that passes the check, so each load sets the save button
                // again.
                setRightView(R.string.save) { editStock() }
            }
        }
    }

    private fun editStock() {
        val dialog = EditProductStockDialog(this)
        dialog.setRightClickListener { _: android.view.View ->
            val inventory = dialog.getEditView().text.toString().toIntOrNull()
            // The patch is sent with type 1. The save runs from the patch callback and the reload
            // from the save callback, so the three calls never overlap.
            presenter.patchProductStock(1, inventory) {
                presenter.putSavePromotionStock { load() }
            }
        }.show()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, data: PromotionList, history: Boolean = false) {
            context.startActivity(
                Intent(context, StoreActivityDetailsActivity::class.java)
                    .putExtra("data", data).putExtra("history", history)
            )
        }
    }
}
