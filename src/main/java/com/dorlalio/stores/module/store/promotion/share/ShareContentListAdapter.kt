/*
 * Displays a list of strings as RecyclerView rows and keeps at most one selected, marking that
 * row's TextView as selected and passing the chosen string to the listener. Row taps and calls
 * from code both go through setSelectPosition, so the listener fires in either case.
 */
package com.dorlalio.stores.module.store.promotion.share

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlalio.stores.R

class ShareContentListAdapter(val context: Context) :
    RecyclerView.Adapter<ShareContentListAdapter.ItemViewHolder>() {
    private var dataList: List<String>? = null
    /**
     * -1 means nothing is selected yet; replacing the list with setDataList does not reset it.
     */
    private var selectedPosition: Int = -1

    private var itemClickListener: ((String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<String>?) {
        dataList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: ((String) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun setSelectPosition(position: Int) {
        // On a non-empty list an out-of-range index becomes 0: for example, 5 on a 3-item list
        // selects the first row, or does nothing if that row is already selected.
        if (position < 0 || position >= (dataList?.size ?: 0)) {
            // Nothing to select in an empty list; otherwise fall back to the first item
            if ((dataList?.size ?: 0) == 0) {
                return
            }
            setSelectPosition(0)
            return
        }
        // Reselecting the current row neither redraws it nor calls the listener again.
        if (position == selectedPosition) {
            return
        }
        val lastPosition = selectedPosition
        selectedPosition = position
        // The old row and the new row are both rebound, so only one row shows as selected.
        if (lastPosition >= 0) {
            notifyItemChanged(lastPosition)
        }
        notifyItemChanged(selectedPosition)
        itemClickListener?.invoke(dataList!![position])
    }

    fun getSelectPosition(): Int {
        return selectedPosition
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_recycler_share_content, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvContent.text = dataList!![position]
        holder.tvContent.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            setSelectPosition(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
