/*
 * Binds the one content text view of a share-list row, held under a FrameLayout root. inflate
 * loads the row layout and calls bind. bind throws with the id's resource name when tvContent is
 * absent, so a binding is returned only with a non-null view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerShareContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemRecyclerShareContentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerShareContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerShareContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens through addView below, and
        // only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_share_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerShareContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Requires the layout's top element to be a FrameLayout, otherwise the cast throws
            // ClassCastException.
            return new ItemRecyclerShareContentBinding((FrameLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
