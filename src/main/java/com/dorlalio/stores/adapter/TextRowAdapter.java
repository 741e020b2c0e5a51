/*
 * Gives subclasses one TextView per row: they supply each row's text and whether it is chosen, and
 * getView applies padding, text and colour, reusing a recycled TextView when one is offered.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of one line of text; the chosen row is shown in blue.
 */
abstract class TextRowAdapter<T> extends BaseAdp<T> {
    TextRowAdapter(Context context) {
        super(context);
    }

    abstract CharSequence textOf(int position);

    abstract boolean isChosen(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 28, 32, 28);
        view.setText(textOf(position));
        // Colour is set on every bind, so a recycled view never keeps an old highlight.
        view.setTextColor(isChosen(position) ? Color.rgb(0x19, 0x76, 0xd2) : Color.DKGRAY);
        return view;
    }
}
