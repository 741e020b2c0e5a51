/*
 * Wraps one product attribute row: inflate builds R.layout.item_recycler_product_attr and bind
 * finds its single ProductAttrListItemView child. The binding holds that child and the FrameLayout
 * root, and bind throws NullPointerException naming the id when the child is absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.product.view.ProductAttrListItemView;

public final class ItemRecyclerProductAttrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProductAttrListItemView itemView;

    private ItemRecyclerProductAttrBinding(@NonNull FrameLayout rootView,
            @NonNull ProductAttrListItemView itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerProductAttrBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the row detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerProductAttrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root for bind; addView attaches it
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_recycler_product_attr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerProductAttrBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.itemView;
            // A view with this id of a different type would throw ClassCastException on assignment
            // rather than reach the null check.
            ProductAttrListItemView itemView = rootView.findViewById(id);
            if (itemView == null) {
                break missingId;
            }

            // The root has to be a FrameLayout for this cast to succeed.
            return new ItemRecyclerProductAttrBinding((FrameLayout) rootView, itemView);
        }
        // Only one child is required, so this path always names R.id.itemView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
