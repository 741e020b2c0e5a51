/*
 * Holds direct references to the views of one refund-ingredient row: a CommonAdderView, four text
 * views and a title, all under a ConstraintLayout root. Both inflate overloads produce the root
 * and pass it to bind. bind looks up each child by id and stops at the first one it cannot find,
 * throwing an exception that names that id. A binding is therefore returned only when all six
 * views exist.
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
import com.dorlalio.stores.widget.CommonAdderView;

/**
 * 退款配料列表项布局
 *
 */
public final class ItemRecyclerRefundIngredientsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonAdderView addView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvRefundNum;

    @NonNull
    public final TextView tvRefundNumTitle;

    private ItemRecyclerRefundIngredientsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonAdderView addView, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvProductNum, @NonNull TextView tvRefundNum,
            @NonNull TextView tvRefundNumTitle) {
        this.rootView = rootView;
        this.addView = addView;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvProductNum = tvProductNum;
        this.tvRefundNum = tvRefundNum;
        this.tvRefundNumTitle = tvRefundNumTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerRefundIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the inflater has no parent to build
        // layout parameters from and the root's layout attributes are dropped. Inside a list, use
        // the three-argument form instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerRefundIngredientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. The parent only
        // supplies layout parameters here, and the addView below does the attaching. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_recycler_refund_ingredients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerRefundIngredientsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the id of the
        // view that failed. For example, if tvName and tvPrice are both missing, the break happens
        // at tvName and only tvName is reported.
        missingId: {
            id = R.id.addView;
            CommonAdderView addView = (CommonAdderView) rootView.findViewById(id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProductNum;
            TextView tvProductNum = (TextView) rootView.findViewById(id);
            if (tvProductNum == null) {
                break missingId;
            }

            id = R.id.tvRefundNum;
            TextView tvRefundNum = (TextView) rootView.findViewById(id);
            if (tvRefundNum == null) {
                break missingId;
            }

            id = R.id.tvRefundNumTitle;
            TextView tvRefundNumTitle = (TextView) rootView.findViewById(id);
            if (tvRefundNumTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new ItemRecyclerRefundIngredientsBinding((ConstraintLayout) rootView, addView,
                    tvName, tvPrice, tvProductNum, tvRefundNum, tvRefundNumTitle);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
