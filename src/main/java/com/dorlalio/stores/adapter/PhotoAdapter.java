/*
 * Shows picture addresses in a grid of square ImageViews, reusing a recycled view when one is
 * offered and loading each address with Glide.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The photos of a review, as a grid of square pictures loaded from their addresses.
 */
public class PhotoAdapter extends BaseAdp<String> {
    public PhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Each side is a quarter of the screen width in pixels: a screen 1080 wide gives 270 by
        // 270 cells, cropped to fill.
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(datas.get(position)).into(view);
        return view;
    }
}
