/*
 * Shows the top-level category rows of a filter and highlights the row whose index setPosition
 * stored; it starts at 0.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;

import java.util.List;

/**
 * Top categories of the product filter; row 0 is "all".
 */
public class ClassifyPopLeftAdapter extends TextRowAdapter<Item> {
    private int position;

    public ClassifyPopLeftAdapter(Context context) {
        super(context);
    }

    public void setData(List<Item> data) {
        setDatas(data);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    CharSequence textOf(int position) {
        // Row 0 shows the all label in place of datas.get(0).title, so the list's first element
        // only holds that place and its title is never shown.
        return position == 0 ? context.getString(R.string.全部) : datas.get(position).title;
    }

    @Override
    boolean isChosen(int position) {
        return position == this.position;
    }
}
