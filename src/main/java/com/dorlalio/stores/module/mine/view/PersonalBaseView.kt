/*
 * Fills a card with a store application's details. Name and address values become one TextView
 * each, while contact, category, region and location go into fixed text views. The rows are
 * appended and never removed, so calling setData twice lists the names and addresses twice.
 * setLocation can overwrite the location text afterwards.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ViewPersonalBaseBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.toResColor
import java.lang.StringBuffer

class PersonalBaseView : LinearLayout {

    lateinit var bind: ViewPersonalBaseBinding

    constructor(context: Context?) : super(context) {
        // this.context is used because the parameter is nullable; both constructors repeat the
        // same inflate, bind and background steps.
        View.inflate(this.context, R.layout.view_personal_base, this)
        bind = ViewPersonalBaseBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.view_personal_base, this)
        bind = ViewPersonalBaseBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }

    fun setData(storeApply: StoreApply) {
        LogUtils.d(storeApply)
        val langMap = storeApply.name?.toSimpleMap()
        if (langMap != null) {
            for (mutableEntry in langMap) {
                // Only String values become rows; any other map value is skipped.
                val str = mutableEntry.value as? String ?: continue
                // The first row gets no top margin and later rows get 10f.dp(), so spacing appears
                // only between rows.
                val topDp = if (bind.nameLayout.childCount == 0) {
                    0
                } else {
                    10f.dp()
                }
                // Because rows are appended, leftover children from an earlier call make even the
                // first new row get the 10dp margin.
                bind.nameLayout.addView(createView(str, topDp))
            }
        }
        bind.tvContacts?.text = storeApply.contact
        // Builds the main category followed by the sub-categories, for example "Food" with ["Tea",
        // "Cake"] gives "Food-Tea/Cake"; the slash is skipped after the last item.
        val sb = StringBuffer().apply {
            append(storeApply.store_category_name?.currentText)
            val second = storeApply.second_store_category_names
            if (!second.isNullOrEmpty()) {
                append("-")
                second.forEachIndexed { index, item ->
                    append(item.currentText)
                    if (index != second.size - 1) {
                        append("/")
                    }
                }
            }
        }
        bind.tvSort?.text = sb.toString()
        val sb2 = StringBuffer().apply {
            // Region names are joined with no separator, so "A" and "B" give "AB".
            storeApply.region_code_info?.forEach {
                append(it.name?.currentText)
            }
        }
        bind.tvRegion?.text = sb2
        bind.tvLocation?.text = storeApply.locationValue
        val addressMap = storeApply.address?.toSimpleMap()
        // The return leaves setData when there is no address map, which is harmless only while
        // this loop is the last step.
        for (mutableEntry in addressMap ?: return) {
            val str = mutableEntry.value as? String ?: continue
            val topDp = if (bind.addressLayout.childCount == 0) {
                0
            } else {
                10f.dp()
            }
            bind.addressLayout.addView(createView(str, topDp))

        }
    }

    fun setLocation(location: String) {
        bind.tvLocation?.text = location
    }

    /**
     * Builds one 12sp black row with wrap-content size; top is used directly as the top margin.
     */
    private fun createView(content: String, top: Int): View {
        return TextView(context).apply {
            text = content
            setTextColor(toResColor(R.color.black))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            (layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, top, 0, 0)
            }
        }
    }
}
