/*
 * Wraps one order list row: inflate builds R.layout.item_recycler_order_list and bind finds the
 * single OrderListItemView inside it. The result holds that child and the FrameLayout root. bind
 * throws NullPointerException naming the id when the child is absent.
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
import com.dorlalio.stores.module.order.view.OrderListItemView;

public final class ItemRecyclerOrderListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OrderListItemView orderListItemView;

    private ItemRecyclerOrderListBinding(@NonNull FrameLayout rootView,
            @NonNull OrderListItemView orderListItemView) {
        this.rootView = rootView;
        this.orderListItemView = orderListItemView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row is detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the row root, which bind casts; addView attaches
        // it afterwards only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_recycler_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerOrderListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.orderListItemView;
            // findViewById searches the root and its descendants; a view with this id of another
            // type would fail the assignment with ClassCastException.
            OrderListItemView orderListItemView = rootView.findViewById(id);
            if (orderListItemView == null) {
                break missingId;
            }

            // The root has to be a FrameLayout for this cast.
            return new ItemRecyclerOrderListBinding((FrameLayout) rootView, orderListItemView);
        }
        // Only one child is required, so the message here always names R.id.orderListItemView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
