/*
 * Collects the views of one refund product row: a check image, a picture, name, price and count
 * texts, a nested RecyclerView and a CommonAdderView. The inflate overloads create the root and
 * hand it to bind. bind looks up twelve children by id and aborts at the first absent one with an
 * exception naming it. The root ends up in two fields: the private root returned by getRoot and
 * the public rootView. Both refer to the same ConstraintLayout object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonAdderView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 退款商品列表项布局
 *
 */
public final class ItemRecyclerRefundProductBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public rootView field, because bind passes
     * the one root view into both constructor slots.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CommonAdderView addView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundedImageView ivPicture;

    @NonNull
    public final RecyclerView recyclerViewPl;

    /**
     * Same object as root. bind fills it from rootView2, which is just the argument root cast to
     * ConstraintLayout, so code reaching the row through either field touches one layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBgNo;

    @NonNull
    public final TextView tvIsRefund;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRefundNum;

    @NonNull
    public final TextView tvRefundNumTitle;

    private ItemRecyclerRefundProductBinding(@NonNull ConstraintLayout root,
            @NonNull CommonAdderView addView, @NonNull ImageView ivCheck,
            @NonNull RoundedImageView ivPicture, @NonNull RecyclerView recyclerViewPl,
            @NonNull ConstraintLayout rootView, @NonNull TextView tvBgNo,
            @NonNull TextView tvIsRefund, @NonNull TextView tvName, @NonNull TextView tvNum,
            @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvRefundNum,
            @NonNull TextView tvRefundNumTitle) {
        this.root = root;
        this.addView = addView;
        this.ivCheck = ivCheck;
        this.ivPicture = ivPicture;
        this.recyclerViewPl = recyclerViewPl;
        this.rootView = rootView;
        this.tvBgNo = tvBgNo;
        this.tvIsRefund = tvIsRefund;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvRefundNum = tvRefundNum;
        this.tvRefundNumTitle = tvRefundNumTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecyclerRefundProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no layout parameters from a parent
        // and its own layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerRefundProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only shapes the layout parameters. The later addView
        // attaches the root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recycler_refund_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerRefundProductBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the exception after the block reports the first
        // view that failed. For example, if only tvBgNo is absent, the four earlier lookups
        // succeed, the break happens with id equal to R.id.tvBgNo, and the views already found are
        // discarded.
        missingId: {
            id = R.id.addView;
            CommonAdderView addView = (CommonAdderView) rootView.findViewById(id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            RoundedImageView ivPicture = (RoundedImageView) rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.recyclerViewPl;
            RecyclerView recyclerViewPl = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewPl == null) {
                break missingId;
            }

            // The root is not looked up by id, so no null check follows. This cast runs before
            // tvBgNo is searched, so a non-ConstraintLayout root fails here with
            // ClassCastException, even if a later child is missing.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tvBgNo;
            TextView tvBgNo = (TextView) rootView.findViewById(id);
            if (tvBgNo == null) {
                break missingId;
            }

            id = R.id.tvIsRefund;
            TextView tvIsRefund = (TextView) rootView.findViewById(id);
            if (tvIsRefund == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            TextView tvOldPrice = (TextView) rootView.findViewById(id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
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

            // The first argument and rootView2 are the same View with the same cast, which is why
            // the root and rootView fields always match.
            return new ItemRecyclerRefundProductBinding((ConstraintLayout) rootView, addView,
                    ivCheck, ivPicture, recyclerViewPl, rootView2, tvBgNo, tvIsRefund, tvName,
                    tvNum, tvOldPrice, tvPrice, tvRefundNum, tvRefundNumTitle);
        }
        // The resource name of the failed id makes the exception message readable instead of
        // showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
