/*
 * Shows each customer as two lines, nickname over mobile number, in the shared text-row style;
 * isChosen returns false, so no row is ever highlighted.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import com.dorlalio.stores.net.model.Item;

/**
 * Customers of the shop: name and phone.
 */
public class CustomerAdapter extends TextRowAdapter<Item> {
    public CustomerAdapter(Context context) {
        super(context);
    }

    @Override
    CharSequence textOf(int position) {
        Item item = datas.get(position);
        return item.nickname + "\n" + item.mobile;
    }

    @Override
    boolean isChosen(int position) {
        return false;
    }
}
