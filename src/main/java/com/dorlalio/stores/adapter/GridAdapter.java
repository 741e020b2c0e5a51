/*
 * Shows strings in a grid, one TextView per cell, and highlights at most one cell. postionFlag
 * holds the highlighted position and starts at -1, so no cell is highlighted at first. getView
 * marks that cell selected with white text and all others unselected with black text. The caller
 * sets the position and must refresh the adapter for the change to show.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.stores.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private ArrayList<String> mdataList;
    private Context context;

    private int postionFlag = -1;

    public GridAdapter(ArrayList<String> dataList, Context context) {
        mdataList = dataList;
        this.context = context;
    }

    public int getPostionFlag() {
        return postionFlag;
    }

    public void setPostionFlag(int postionFlag) {
        this.postionFlag = postionFlag;
    }


    @Override
    public int getCount() {
        // The list from the constructor must not be null, since its size is read directly.
        return mdataList.size();
    }


    @Override
    public Object getItem(int position) {
        return mdataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_adapter, null);
            holder = new viewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        // 设置TextView数据
        holder.textView.setText(mdataList.get(position));
        // Highlight the item at the selected position
        if (postionFlag == position) {
            // Both branches set the selected state and the color, because a recycled view may
            // still carry the previous cell's highlight.
            holder.textView.setSelected(true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.textView.setSelected(false);
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        return convertView;
    }

    class viewholder {
        TextView textView;

        public viewholder(View view) {
            textView = view.findViewById(R.id.text);
        }
    }


}
