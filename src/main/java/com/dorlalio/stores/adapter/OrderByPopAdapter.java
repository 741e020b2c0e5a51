/*
 * Shows plain strings as filter rows and highlights the row whose index setPosition stored; it
 * starts at -1, so no row is highlighted at first.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import java.util.List;

/**
 * The on-shelf / off-shelf filter.
 */
public class OrderByPopAdapter extends TextRowAdapter<String> {
    private int position = -1;

    public OrderByPopAdapter(Context context) {
        super(context);
    }

    public void setData(List<String> data) {
        setDatas(data);
    }

    public void setPosition(int position) {
        // Stores the index without notifying the list, so the highlight appears on the next
        // redraw.
        this.position = position;
    }

    @Override
    CharSequence textOf(int position) {
        return datas.get(position);
    }

    @Override
    boolean isChosen(int position) {
        return position == this.position;
    }
}
