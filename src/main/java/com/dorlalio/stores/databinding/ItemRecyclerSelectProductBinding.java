/*
 * Keeps the views of one product-selection row in final fields: a check image, a rounded product
 * image, the name, the price, and sales and stock values with their titles. The inflate overloads
 * create the root and pass it to bind. bind searches eight children by id in a fixed order and
 * throws at the first one it cannot find. Only bind calls the private constructor, so every
 * instance has all eight views.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 商品选择列表项布局
 *
 */
public final class ItemRecyclerSelectProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundedImageView ivProduct;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSales;

    @NonNull
    public final TextView tvSalesTitle;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvStockTitle;

    private ItemRecyclerSelectProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck, @NonNull RoundedImageView ivProduct,
            @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvSales,
            @NonNull TextView tvSalesTitle, @NonNull TextView tvStock,
            @NonNull TextView tvStockTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivProduct = ivProduct;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvSales = tvSales;
        this.tvSalesTitle = tvSalesTitle;
        this.tvStock = tvStock;
        this.tvStockTitle = tvStockTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching mean the root's layout attributes have no parent to
        // resolve against and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerSelectProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only sets the layout parameters. Attaching is left to
        // the addView below, which throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.item_recycler_select_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerSelectProductBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break carries the id of the view that failed into
        // the message below. For example, with ivProduct present and tvPrice missing, the third
        // lookup breaks and the message names tvPrice. Later lookups such as tvSales are never
        // tried.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            // Cast to RoundedImageView, so a view with this id of another type fails with
            // ClassCastException rather than a missing-view error.
            RoundedImageView ivProduct = (RoundedImageView) rootView.findViewById(id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvSales;
            TextView tvSales = (TextView) rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.tvSalesTitle;
            TextView tvSalesTitle = (TextView) rootView.findViewById(id);
            if (tvSalesTitle == null) {
                break missingId;
            }

            id = R.id.tvStock;
            TextView tvStock = (TextView) rootView.findViewById(id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.tvStockTitle;
            TextView tvStockTitle = (TextView) rootView.findViewById(id);
            if (tvStockTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast throws ClassCastException
            // unless the layout's top element is a ConstraintLayout.
            return new ItemRecyclerSelectProductBinding((ConstraintLayout) rootView, ivCheck,
                    ivProduct, tvPrice, tvProductName, tvSales, tvSalesTitle, tvStock,
                    tvStockTitle);
        }
        // The resource name replaces the bare integer id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
