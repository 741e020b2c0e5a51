/*
 * Gives typed access to the one text view of a refund reason row, held under a LinearLayout root.
 * Both inflate overloads route through bind. bind throws a NullPointerException naming the id when
 * tvContent is absent, so a binding that is returned never holds a null view.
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
 * 退款原因列表项布局
 *
 */
public final class ItemRecyclerRefundReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemRecyclerRefundReasonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only provides layout parameters. The explicit
        // addView attaches the row and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_refund_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerRefundReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ItemRecyclerRefundReasonBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
