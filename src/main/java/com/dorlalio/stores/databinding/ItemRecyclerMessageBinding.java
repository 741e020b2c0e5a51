/*
 * Wraps one message row: inflate builds R.layout.item_recycler_message and hands its root to bind.
 * bind finds the single CommonMessageItemView child and returns it together with the LinearLayout
 * root. bind can also be called alone on a view inflated elsewhere, and it fails with
 * NullPointerException if the child is absent.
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
import com.dorlalio.stores.module.message.view.CommonMessageItemView;

public final class ItemRecyclerMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonMessageItemView messageItemView;

    private ItemRecyclerMessageBinding(@NonNull LinearLayout rootView,
            @NonNull CommonMessageItemView messageItemView) {
        this.rootView = rootView;
        this.messageItemView = messageItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root that bind casts; addView
        // attaches it only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_recycler_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerMessageBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.messageItemView;
            CommonMessageItemView messageItemView = rootView.findViewById(id);
            if (messageItemView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemRecyclerMessageBinding((LinearLayout) rootView, messageItemView);
        }
        // Only one lookup exists, so this path always names R.id.messageItemView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
