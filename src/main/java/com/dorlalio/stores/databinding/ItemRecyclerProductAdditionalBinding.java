/*
 * Wraps one product-additional row: inflate builds R.layout.item_recycler_product_additional and
 * passes its root to bind. bind finds a nested RecyclerView and then a TextView under a
 * LinearLayout root. It throws NullPointerException naming the first child that is absent, so a
 * returned binding always has both.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerProductAdditionalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvIngredientsName;

    private ItemRecyclerProductAdditionalBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvIngredientsName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvIngredientsName = tvIngredientsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerProductAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the row is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerProductAdditionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate does not attach, so it returns the row root that bind needs; attaching is left
        // to addView when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_product_additional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerProductAdditionalBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The RecyclerView is looked up first, so if both children are missing the message
            // names R.id.recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvIngredientsName;
            TextView tvIngredientsName = rootView.findViewById(id);
            if (tvIngredientsName == null) {
                break missingId;
            }

            // Casting after the lookups means a non-LinearLayout root fails with
            // ClassCastException only once both children were found.
            return new ItemRecyclerProductAdditionalBinding((LinearLayout) rootView, recyclerView,
                    tvIngredientsName);
        }
        // id here is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
