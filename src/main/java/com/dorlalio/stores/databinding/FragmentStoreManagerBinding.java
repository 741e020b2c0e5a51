/*
 * Binds the fragment_store_manager layout, holding its LinearLayout root and fourteen required
 * children as final fields, among them a BannerViewPager, three ConstraintLayouts, two plain View
 * dividers, a RecyclerView and several text and image views. The inflate overloads create the tree
 * and pass it to bind, which resolves every child by id in declaration order. Only a tree
 * containing all fourteen ids of the expected types yields an instance; otherwise bind throws,
 * naming the first absent id. The class holds only these references.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentStoreManagerBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the library's BannerViewPager, so the view with this id must be that class or bind
     * throws ClassCastException on assignment.
     */
    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final ConstraintLayout clFunds;

    @NonNull
    public final ConstraintLayout clIncome;

    @NonNull
    public final ConstraintLayout clOrder;

    /**
     * Typed as plain View, so any view class with this id is accepted; only its absence makes bind
     * fail.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View dividerOverview;

    @NonNull
    public final ImageView ivOrderNumTips;

    @NonNull
    public final ImageView ivTurnoverTips;

    @NonNull
    public final RecyclerView storeManagerContentList;

    @NonNull
    public final TextView storeManagerOrderNumTitle;

    @NonNull
    public final TextView storeManagerOrderNumValue;

    @NonNull
    public final TextView storeManagerTurnoverTitle;

    @NonNull
    public final TextView storeManagerTurnoverValue;

    @NonNull
    public final TextView tvOverView;

    private FragmentStoreManagerBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout clFunds,
            @NonNull ConstraintLayout clIncome, @NonNull ConstraintLayout clOrder,
            @NonNull View divider1, @NonNull View dividerOverview, @NonNull ImageView ivOrderNumTips,
            @NonNull ImageView ivTurnoverTips, @NonNull RecyclerView storeManagerContentList,
            @NonNull TextView storeManagerOrderNumTitle,
            @NonNull TextView storeManagerOrderNumValue,
            @NonNull TextView storeManagerTurnoverTitle,
            @NonNull TextView storeManagerTurnoverValue, @NonNull TextView tvOverView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.clFunds = clFunds;
        this.clIncome = clIncome;
        this.clOrder = clOrder;
        this.divider1 = divider1;
        this.dividerOverview = dividerOverview;
        this.ivOrderNumTips = ivOrderNumTips;
        this.ivTurnoverTips = ivTurnoverTips;
        this.storeManagerContentList = storeManagerContentList;
        this.storeManagerOrderNumTitle = storeManagerOrderNumTitle;
        this.storeManagerOrderNumValue = storeManagerOrderNumValue;
        this.storeManagerTurnoverTitle = storeManagerTurnoverTitle;
        this.storeManagerTurnoverValue = storeManagerTurnoverValue;
        this.tvOverView = tvOverView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; a non-null parent only supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.fragment_store_manager, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out of this block with id still naming that view; only when all
        // fourteen lookups succeed is the return inside reached.
        missingId: {
            id = R.id.bannerView;
            // findViewById takes its return type from this assignment, so a view of another class
            // under this id throws ClassCastException instead of producing null.
            BannerViewPager bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.clFunds;
            ConstraintLayout clFunds = rootView.findViewById(id);
            if (clFunds == null) {
                break missingId;
            }

            id = R.id.clIncome;
            ConstraintLayout clIncome = rootView.findViewById(id);
            if (clIncome == null) {
                break missingId;
            }

            id = R.id.clOrder;
            ConstraintLayout clOrder = rootView.findViewById(id);
            if (clOrder == null) {
                break missingId;
            }

            id = R.id.divider1;
            // No cast check applies to the two View-typed lookups, so only a missing id can fail
            // these steps.
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.dividerOverview;
            View dividerOverview = rootView.findViewById(id);
            if (dividerOverview == null) {
                break missingId;
            }

            id = R.id.ivOrderNumTips;
            ImageView ivOrderNumTips = rootView.findViewById(id);
            if (ivOrderNumTips == null) {
                break missingId;
            }

            id = R.id.ivTurnoverTips;
            ImageView ivTurnoverTips = rootView.findViewById(id);
            if (ivTurnoverTips == null) {
                break missingId;
            }

            // A RecyclerView is required here; a layout that lacks it stops the lookups at this
            // step.
            id = R.id.storeManagerContentList;
            RecyclerView storeManagerContentList = rootView.findViewById(id);
            if (storeManagerContentList == null) {
                break missingId;
            }

            id = R.id.storeManagerOrderNumTitle;
            TextView storeManagerOrderNumTitle = rootView.findViewById(id);
            if (storeManagerOrderNumTitle == null) {
                break missingId;
            }

            id = R.id.storeManagerOrderNumValue;
            TextView storeManagerOrderNumValue = rootView.findViewById(id);
            if (storeManagerOrderNumValue == null) {
                break missingId;
            }

            id = R.id.storeManagerTurnoverTitle;
            TextView storeManagerTurnoverTitle = rootView.findViewById(id);
            if (storeManagerTurnoverTitle == null) {
                break missingId;
            }

            id = R.id.storeManagerTurnoverValue;
            TextView storeManagerTurnoverValue = rootView.findViewById(id);
            if (storeManagerTurnoverValue == null) {
                break missingId;
            }

            id = R.id.tvOverView;
            TextView tvOverView = rootView.findViewById(id);
            if (tvOverView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentStoreManagerBinding((LinearLayout) rootView, bannerView, clFunds,
                clIncome, clOrder, divider1, dividerOverview, ivOrderNumTips, ivTurnoverTips,
                storeManagerContentList, storeManagerOrderNumTitle, storeManagerOrderNumValue,
                storeManagerTurnoverTitle, storeManagerTurnoverValue, tvOverView);
        }
        // Reached only through a break. For example, if clIncome and tvOverView are both missing,
        // bannerView and clFunds resolve, the block exits at clIncome, and only clIncome's
        // resource name appears in the message; tvOverView is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
