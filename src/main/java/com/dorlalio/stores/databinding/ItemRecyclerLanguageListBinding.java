/*
 * Wraps one language-list row: inflate builds the view tree from
 * R.layout.item_recycler_language_list and passes its root to bind. bind finds the two ImageViews
 * and the TextView and returns an object that holds them as final fields. The root LinearLayout is
 * stored twice, as rootView for getRoot and as llRoot. Callers either inflate a fresh row or call
 * bind on a view they already inflated.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerLanguageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvText;

    private ItemRecyclerLanguageListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull LinearLayout llRoot,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.llRoot = llRoot;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerLanguageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row's own root rather than the parent,
        // which bind needs because it casts that root; adding is done by hand only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.item_recycler_language_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerLanguageListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            // llRoot is the root itself, not a lookup; this cast throws ClassCastException for a
            // non-LinearLayout root before tvText is even checked.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvText;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new ItemRecyclerLanguageListBinding((LinearLayout) rootView, ivIcon, ivSelect,
                    llRoot, tvText);
        }
        // id still holds the last id tried; e.g. with ivIcon found and ivSelect absent it is
        // R.id.ivSelect, which getResourceName turns into a "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
