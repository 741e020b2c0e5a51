/*
 * Shows sub-category titles and highlights the row whose cate_id equals the id stored by setId.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import com.dorlalio.stores.net.model.Childrens;

import java.util.List;

/**
 * Sub categories of the chosen top category; setId marks the chosen one.
 */
public class ClassifyPopRightAdapter extends TextRowAdapter<Childrens> {
    private int id = -1;

    public ClassifyPopRightAdapter(Context context) {
        super(context);
    }

    public void setData(List<Childrens> data) {
        setDatas(data);
    }

    public void setId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    CharSequence textOf(int position) {
        return datas.get(position).title;
    }

    @Override
    boolean isChosen(int position) {
        // Compares as text: id 12 matches a cate_id of "12"; before setId the id is -1, which
        // matches only a cate_id of "-1".
        return String.valueOf(id).equals(datas.get(position).cate_id);
    }
}
