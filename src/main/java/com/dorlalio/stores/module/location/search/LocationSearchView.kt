/*
 * A search panel for places that leaves the searching itself to its host. Each text change sends
 * the trimmed keywords to the search listener, and the host later hands back results with
 * setSearchResult. Results are shown only while those keywords still match the box. Tapping a row
 * reports that row's place id to the select listener. Tapping the placeholder area closes the
 * panel.
 */
package com.dorlalio.stores.module.location.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseAdapter
import com.dorlalio.stores.bean.common.SearchResultItemBean
import com.dorlalio.stores.databinding.ViewLocationSearchBinding
import com.dorlalio.stores.utils.visible

/**
 * 地址搜索: typed keywords are reported to the search listener; a result tap reports its place id
 */
class LocationSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val bind = ViewLocationSearchBinding.inflate(LayoutInflater.from(context), this)
    private var onSearch: ((String) -> Unit)? = null
    private var onSelect: ((String) -> Unit)? = null
    /**
     * Each row shows main_text from structured_formatting, or the full description when that is
     * absent; the second line can be null.
     */
    private val adapter = object : DorlaLioBaseAdapter<SearchResultItemBean>(R.layout.item_location_search_list, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: SearchResultItemBean) {
            holder.setText(R.id.tvName, item.structured_formatting?.main_text ?: item.description)
            holder.setText(R.id.tvSubName, item.structured_formatting?.secondary_text)
        }
    }

    init {
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter
        // A row whose place_id is null gives no callback; the click is ignored.
        adapter.setOnItemClickListener { _, _, position -> adapter.data[position].place_id?.let { onSelect?.invoke(it) } }
        // Fires on every edit, clearing included, so the listener also receives "" when the box is
        // emptied.
        bind.etSearch.doAfterTextChanged {
            // The clear icon shows only while there is text.
            bind.ivDel.visible(!it.isNullOrEmpty())
            onSearch?.invoke(it?.toString()?.trim() ?: "")
        }
        // Setting empty text goes through the watcher above, which hides the icon and reports "".
        bind.ivDel.setOnClickListener { bind.etSearch.setText("") }
        bind.placeHolderView.setOnClickListener { close() }
    }

    fun setOnSearchListener(l: (String) -> Unit) {
        onSearch = l
    }

    fun setOnSelectListener(l: (String) -> Unit) {
        onSelect = l
    }

    /**
     * Results of a search; those of keywords no longer typed are dropped
     */
    fun setSearchResult(keywords: String, list: List<SearchResultItemBean>?) {
        // Both sides are trimmed, so keywords match the way they were reported. If the user types
        // "caf" and then "cafe", a late reply for "caf" is ignored.
        if (keywords != bind.etSearch.text.toString().trim()) return
        adapter.setList(list ?: emptyList())
        // "No results" shows only for a real query. An empty keyword with an empty list shows a
        // blank list and no message.
        bind.tvEmpty.visible(keywords.isNotEmpty() && list.isNullOrEmpty())
    }

    fun close() {
        // Clearing the text first also reports "" to the search listener before the panel is
        // hidden.
        bind.etSearch.setText("")
        visibility = View.GONE
    }
}
