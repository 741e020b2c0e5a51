/*
 * Keeps the image and title of one share-option row under a LinearLayout root. The inflate
 * overloads inflate the row and call bind. bind looks up shareItemImage first, then
 * shareItemTitle, and throws naming the first id it does not find.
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

public final class ItemRecyclerShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView shareItemImage;

    @NonNull
    public final TextView shareItemTitle;

    private ItemRecyclerShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView shareItemImage, @NonNull TextView shareItemTitle) {
        this.rootView = rootView;
        this.shareItemImage = shareItemImage;
        this.shareItemTitle = shareItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only gives layout parameters. The addView below
        // attaches the row and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerShareItemBinding bind(@NonNull View rootView) {
        int id;
        // If both views are absent, the break occurs at the first lookup, so the message names
        // shareItemImage only.
        missingId: {
            id = R.id.shareItemImage;
            ImageView shareItemImage = (ImageView) rootView.findViewById(id);
            if (shareItemImage == null) {
                break missingId;
            }

            id = R.id.shareItemTitle;
            TextView shareItemTitle = (TextView) rootView.findViewById(id);
            if (shareItemTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // top element is not a LinearLayout.
            return new ItemRecyclerShareItemBinding((LinearLayout) rootView, shareItemImage,
                    shareItemTitle);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
