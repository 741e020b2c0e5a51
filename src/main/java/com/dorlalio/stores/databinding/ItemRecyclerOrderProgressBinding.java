/*
 * Wraps one order progress row: inflate builds R.layout.item_recycler_order_progress and bind
 * collects two TextViews and three plain Views under a ConstraintLayout root. bind checks the five
 * children in a fixed order: status, time, dot, first line, second line. It stops at the first one
 * that is absent, so a binding exists only when all five are found. The plain View fields carry no
 * widget type, so callers can use only View methods on them.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerOrderProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView orderProgressItemStatus;

    @NonNull
    public final TextView orderProgressItemTime;

    /**
     * Typed as View, so callers get only general View methods on it, such as visibility or
     * background.
     */
    @NonNull
    public final View viewDot;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    private ItemRecyclerOrderProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView orderProgressItemStatus, @NonNull TextView orderProgressItemTime,
            @NonNull View viewDot, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.orderProgressItemStatus = orderProgressItemStatus;
        this.orderProgressItemTime = orderProgressItemTime;
        this.viewDot = viewDot;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and takes no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate hands back the row root for bind; when
        // attachToParent is true, addView attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_recycler_order_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerOrderProgressBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.orderProgressItemStatus;
            TextView orderProgressItemStatus = rootView.findViewById(id);
            if (orderProgressItemStatus == null) {
                break missingId;
            }

            id = R.id.orderProgressItemTime;
            TextView orderProgressItemTime = rootView.findViewById(id);
            if (orderProgressItemTime == null) {
                break missingId;
            }

            id = R.id.viewDot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.viewLine2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            // The cast comes after all five lookups, so a non-ConstraintLayout root fails here
            // with ClassCastException.
            return new ItemRecyclerOrderProgressBinding((ConstraintLayout) rootView,
                    orderProgressItemStatus, orderProgressItemTime, viewDot, viewLine1, viewLine2);
        }
        // id still holds the id whose lookup failed, resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
