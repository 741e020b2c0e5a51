/*
 * Holds the title text and the CommonTagsView of one SKU row under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds tagsView and then tvTitle by id and throws with the
 * resource name of the first one missing. A returned binding never holds a null view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonTagsView;

public final class ItemRecyclerSkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTagsView tagsView;

    @NonNull
    public final TextView tvTitle;

    private ItemRecyclerSkuBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTagsView tagsView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tagsView = tagsView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives only layout parameters here. addView below attaches the row, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerSkuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tagsView;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // CommonTagsView.
            CommonTagsView tagsView = (CommonTagsView) rootView.findViewById(id);
            if (tagsView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's top element is a
            // LinearLayout.
            return new ItemRecyclerSkuBinding((LinearLayout) rootView, tagsView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
