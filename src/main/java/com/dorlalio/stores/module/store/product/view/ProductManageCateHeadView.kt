/*
 * A vertical header with two tappable entries: one opens category management and expects a result,
 * the other opens tag management. Both constructors build the same two entries in the same order,
 * and each entry gets its styling from getItemView.
 */
package com.dorlalio.stores.module.store.product.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.stores.utils.dp

class ProductManageCateHeadView : LinearLayout {

    /**
     * Request code sent with the category screen launch, so the hosting activity can match the
     * result that comes back.
     */
    private val CODE_CATE = 100

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        getItemView().apply {
            setText(R.string.manage_category)
            setOnClickListener {
                // The result launch gets the activity resolved from this view's context, not the
                // raw context.
                ProductsCategoryActivity.startForResult(
                    ActivityUtils.getActivityByContext(context),
                    CODE_CATE
                )
            }
            addView(this)
        }
        getItemView().apply {
            setText(R.string.tag_manage)
            setOnClickListener {
                // Tag management starts straight from the context, with no request code and no
                // result.
                ProductTagManageActivity.start(context)
            }
            addView(this)
        }
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        orientation = VERTICAL
        getItemView().apply {
            setText(R.string.manage_category)
            setOnClickListener {
                ProductsCategoryActivity.startForResult(
                    ActivityUtils.getActivityByContext(context),
                    CODE_CATE
                )
            }
            addView(this)
        }

        getItemView().apply {
            setText(R.string.tag_manage)
            setOnClickListener {
                ProductTagManageActivity.start(context)
            }
            addView(this)
        }
    }

    /**
     * Creates an unattached entry with 14sp bold, centred text in the accent colour. It always
     * takes two lines of height and has 26dp of right padding against 12dp on the other sides.
     */
    private fun getItemView(): TextView {
        return TextView(context).apply {
            setPadding(
                12f.dp(), 12f.dp(), 26f.dp(), 12f.dp()
            )
            setTextColor(ContextCompat.getColor(context, R.color.colorTextAccent))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setLines(2)
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
    }
}
