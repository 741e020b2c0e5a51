/*
 * Wraps the view tree of the dialog_call_manager layout so callers reach its LinearLayout root and
 * five child views through final fields. Both inflate overloads build the tree and then defer to
 * bind, which also accepts a tree that already exists. bind resolves every child by id in a fixed
 * order, so a returned instance never holds a null view.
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

public final class DialogCallManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutCommonBtnBinding commonConfirmBtn;

    @NonNull
    public final TextView commonConfirmTitle;

    @NonNull
    public final LinearLayout commonConfirmTitleLayout;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvMobile;

    private DialogCallManagerBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonBtnBinding commonConfirmBtn,
            @NonNull TextView commonConfirmTitle,
            @NonNull LinearLayout commonConfirmTitleLayout, @NonNull TextView tvManager,
            @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.commonConfirmBtn = commonConfirmBtn;
        this.commonConfirmTitle = commonConfirmTitle;
        this.commonConfirmTitleLayout = commonConfirmTitleLayout;
        this.tvManager = tvManager;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only lends layout parameters to the
        // root, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.dialog_call_manager, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still set to that view's id; only a run
        // where every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.commonConfirmBtn;
            View commonConfirmBtn = rootView.findViewById(id);
            if (commonConfirmBtn == null) {
                break missingId;
            }
            // The included layout is bound at once, before the later lookups run.
            LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

            id = R.id.commonConfirmTitle;
            TextView commonConfirmTitle = rootView.findViewById(id);
            if (commonConfirmTitle == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitleLayout;
            LinearLayout commonConfirmTitleLayout = rootView.findViewById(id);
            if (commonConfirmTitleLayout == null) {
                break missingId;
            }

            id = R.id.tvManager;
            TextView tvManager = rootView.findViewById(id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new DialogCallManagerBinding((LinearLayout) rootView, binding_commonConfirmBtn,
                commonConfirmTitle, commonConfirmTitleLayout, tvManager, tvMobile);
        }
        // Reached only through a break. For example, if tvManager is absent, the block exits with
        // id equal to R.id.tvManager, tvMobile is never checked, and the exception names
        // tvManager's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
