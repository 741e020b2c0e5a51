/*
 * Shows one promotion group as a row. The title and status come from the first PromotionBean in
 * data.list. The details link opens StoreActivityDetailsActivity with the whole group, and the
 * cancel link passes the row's parent position and the group to a listener set from outside.
 * setStatus turns the status code, the disabled code and the current clock into one
 * DiscountStatusTipeView state with a label. The click handlers read onCancelListener only when
 * clicked, so setOnCancelListener can be called before or after setData.
 */
package com.dorlalio.stores.module.store.activity.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.databinding.ViewStoreDiscountItemBinding
import com.dorlalio.stores.module.store.activity.details.StoreActivityDetailsActivity
import com.dorlalio.stores.utils.visible

class StoreDiscountItemView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This stays null until setOnCancelListener is called, and a cancel click with no listener
     * does nothing.
     */
    private var onCancelListener: ((Int, PromotionList)->Unit)? = null

    lateinit var bind: ViewStoreDiscountItemBinding

    init {
        inflate(context, R.layout.view_store_discount_item, this)
        bind = ViewStoreDiscountItemBinding.bind(rootView)
    }

    /**
     * data.list must be non-null and non-empty, because the !! and index 0 throw otherwise.
     * parentPosition defaults to 0 and is handed back unchanged when cancel is clicked.
     */
    fun setData(data: PromotionList, parentPosition:Int=0, history: Boolean = false) {
        bind.tvTitle.text =
            data.list!![0].title?.currentText
        bind.tvDetails?.let {
            it.setOnClickListener {
                StoreActivityDetailsActivity.start(context, data, history)
            }
        }

        bind.tvCancelActivity?.let {
            it.setOnClickListener {
                onCancelListener?.invoke(parentPosition, data)
            }
        }

        setStatus( data.list!![0])

    }

    fun setOnCancelListener(l: ((Int, PromotionList)->Unit)) {
        onCancelListener = l
    }

    /**
     * status is checked first and disabled second. Status 0 always means pending review. Status 1
     * splits by disabled and then by time. Any other status splits by disabled alone. If status is
     * 1 and disabled is neither 0 nor 1, nothing is set, so statusView keeps its previous state.
     */
    private fun setStatus(promotion: PromotionBean) {
        when (promotion.status) {
            0 -> {
                bind.statusView?.setStatus(
                    DiscountStatusTipeView.STATUS_REVIEWED,
                    context.getString(R.string.wait_applay)
                )
            }
            1 -> {
                when (promotion.disabled) {
                    0 -> {
                        // start_time and end_time are in seconds
                        if (promotion.start_time * 1000 >= System.currentTimeMillis()) {
                            bind.statusView?.setStatus(
                                DiscountStatusTipeView.STATUS_REVIEWED,
                                context.getString(R.string.to_effective)
                            )
                        } else if (System.currentTimeMillis() > promotion.end_time * 1000) {
                            bind.statusView?.setStatus(
                                DiscountStatusTipeView.STATUS_INVALID,
                                context.getString(R.string.expired)
                            )
                        } else {
                            bind.statusView?.setStatus(
                                DiscountStatusTipeView.STATUS_OLINE,
                                context.getString(R.string.in_force)
                            )
                        }

                    }
                    1 -> {
                        // This is the only branch that changes the cancel link's visibility, and
                        // it hides the link for an approved promotion that is disabled.
                        bind.tvCancelActivity.visible(false)
                        bind.statusView?.setStatus(
                            DiscountStatusTipeView.STATUS_REVOKE,
                            context.getString(R.string.type_invalid)
                        )
                    }
                }
            }
            else -> {
                // For any status other than 0 or 1, disabled == 1 is shown as refused, and every
                // other disabled value is shown as invalid.
                if (promotion.disabled == 1) {
                    bind.statusView?.setStatus(
                        DiscountStatusTipeView.STATUS_INVALID,
                        context.getString(R.string.type_refuse)
                    )
                } else {
                    bind.statusView?.setStatus(
                        DiscountStatusTipeView.STATUS_REVOKE,
                        context.getString(R.string.type_invalid)
                    )
                }
            }

        }

    }
}
