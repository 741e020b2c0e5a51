/*
 * Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout, not served by any registry): a
 * FlowLayout of the adapter's tag views; tapping a tag selects or deselects it (View.setSelected)
 * and getSelectedList gives the selected positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> tagAdapter) {
        adapter = tagAdapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = viewOf(tagAdapter, i);
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(v -> {
                if (!selected.remove(position)) selected.add(position);
                v.setSelected(selected.contains(position));
            });
            addView(tag);
        }
    }

    private <T> View viewOf(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }
}
