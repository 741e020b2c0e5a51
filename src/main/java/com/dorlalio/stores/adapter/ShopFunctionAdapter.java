/*
 * Fills a grid of function cells from two parallel arrays, drawable ids and names, with each cell
 * a single TextView that draws its icon above the centered name. setHideView changes the count and
 * refreshes the grid, so the last cell can be dropped without touching the arrays.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The shop manager's grid: an icon over each function's name. setHideView(View.GONE) leaves out
 * the last function (the supply chain) when it has no address.
 */
public class ShopFunctionAdapter extends BaseAdapter {
    private final Context context;
    private final int[] images;
    private final String[] names;
    private int lastVisibility = View.VISIBLE;

    public ShopFunctionAdapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    public void setHideView(int visibility) {
        lastVisibility = visibility;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Uses the shorter array, so an extra entry in either is never shown. Any visibility other
        // than VISIBLE removes one cell; for example, 8 icons and 8 names with GONE give 7.
        int count = Math.min(images.length, names.length);
        return lastVisibility == View.VISIBLE ? count : count - 1;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(names[position]);
        view.setCompoundDrawablesWithIntrinsicBounds(0, images[position], 0, 0);
        return view;
    }
}
