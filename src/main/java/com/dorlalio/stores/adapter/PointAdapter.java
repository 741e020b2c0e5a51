/*
 * Shows map search results as two-line text rows, with the place title over its snippet from
 * PoiItem; setItem replaces the list, and no row is highlighted.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Places found on the map: name and address.
 */
public class PointAdapter extends TextRowAdapter<PoiItem> {
    public PointAdapter(Context context) {
        super(context);
    }

    public void setItem(List<PoiItem> items) {
        setDatas(items);
    }

    @Override
    CharSequence textOf(int position) {
        PoiItem item = datas.get(position);
        return item.getTitle() + "\n" + item.getSnippet();
    }

    @Override
    boolean isChosen(int position) {
        return false;
    }
}
