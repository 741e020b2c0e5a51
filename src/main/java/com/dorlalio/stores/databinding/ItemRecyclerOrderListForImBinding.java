/*
 * Wraps one order list row of R.layout.item_recycler_order_list_for_im: inflate builds it and bind
 * finds its OrderListItemForImView under a FrameLayout root. The child id is
 * R.id.orderListItemView, the same id the plain order list binding uses, but the field type
 * differs. The binding is built only when that child exists.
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
import com.dorlalio.stores.module.order.view.OrderListItemForImView;

public final class ItemRecyclerOrderListForImBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OrderListItemForImView orderListItemView;

    private ItemRecyclerOrderListForImBinding(@NonNull FrameLayout rootView,
            @NonNull OrderListItemForImView orderListItemView) {
        this.rootView = rootView;
        this.orderListItemView = orderListItemView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerOrderListForImBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the row detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerOrderListForImBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the row root for bind; addView attaches
        // it only when asked, with a non-null parent required then.
        View root = inflater.inflate(R.layout.item_recycler_order_list_for_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerOrderListForImBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.orderListItemView;
            // If the view with this id is not an OrderListItemForImView, the assignment throws
            // ClassCastException instead of reaching the null check.
            OrderListItemForImView orderListItemView = rootView.findViewById(id);
            if (orderListItemView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemRecyclerOrderListForImBinding((FrameLayout) rootView, orderListItemView);
        }
        // Reached only when the child lookup returned null, so the message names
        // R.id.orderListItemView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
