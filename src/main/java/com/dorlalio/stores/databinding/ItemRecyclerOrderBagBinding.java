/*
 * Wraps one order bag row: inflate builds R.layout.item_recycler_order_bag and passes the root to
 * bind. bind looks up a nested RecyclerView and then a TextView under a LinearLayout root. It
 * checks them in that fixed order and stops at the first absent one. A binding is returned only
 * when both are found.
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

public final class ItemRecyclerOrderBagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bagProductItemContent;

    @NonNull
    public final TextView bagProductItemName;

    private ItemRecyclerOrderBagBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView bagProductItemContent, @NonNull TextView bagProductItemName) {
        this.rootView = rootView;
        this.bagProductItemContent = bagProductItemContent;
        this.bagProductItemName = bagProductItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerOrderBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row is detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerOrderBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the row root for bind; attaching happens
        // through addView only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_order_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerOrderBagBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The RecyclerView is checked first, so when both children are absent the error names
            // R.id.bagProductItemContent.
            id = R.id.bagProductItemContent;
            RecyclerView bagProductItemContent = rootView.findViewById(id);
            if (bagProductItemContent == null) {
                break missingId;
            }

            id = R.id.bagProductItemName;
            TextView bagProductItemName = rootView.findViewById(id);
            if (bagProductItemName == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a wrong root type appears here
            // as ClassCastException, not as a missing-view error.
            return new ItemRecyclerOrderBagBinding((LinearLayout) rootView, bagProductItemContent,
                    bagProductItemName);
        }
        // id is the first id whose lookup returned null, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
