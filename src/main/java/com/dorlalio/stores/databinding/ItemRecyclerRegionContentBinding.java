/*
 * Binds the name text of a region list row to a field, under a LinearLayout root. inflate loads
 * the row layout and calls bind. bind finds tvName by id, or throws with that id's resource name
 * if it is missing, so no binding exists without it.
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

/**
 * 区域列表项布局
 *
 */
public final class ItemRecyclerRegionContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    private ItemRecyclerRegionContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerRegionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerRegionContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout parameters without taking the view. The addView below then
        // attaches the view, and only when asked, which requires the parent to be non-null.
        View root = inflater.inflate(R.layout.item_recycler_region_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerRegionContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the layout's top element is anything
            // other than a LinearLayout.
            return new ItemRecyclerRegionContentBinding((LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
