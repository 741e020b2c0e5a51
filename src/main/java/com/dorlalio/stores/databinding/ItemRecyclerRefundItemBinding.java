/*
 * Wraps the single RefundItemView of a refund list row, together with its LinearLayout root. The
 * inflate overloads inflate the row layout and pass its root to bind. bind finds the child view by
 * id, or throws with the id's resource name if the view is absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.refund.view.RefundItemView;

/**
 * 退款列表项布局
 *
 */
public final class ItemRecyclerRefundItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RefundItemView refundItemView;

    private ItemRecyclerRefundItemBinding(@NonNull LinearLayout rootView,
            @NonNull RefundItemView refundItemView) {
        this.rootView = rootView;
        this.refundItemView = refundItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerRefundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recycler_refund_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerRefundItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refundItemView;
            RefundItemView refundItemView = (RefundItemView) rootView.findViewById(id);
            if (refundItemView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // LinearLayout.
            return new ItemRecyclerRefundItemBinding((LinearLayout) rootView, refundItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
