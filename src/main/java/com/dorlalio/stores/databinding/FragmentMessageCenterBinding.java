/*
 * Binds the fragment_message_center layout, giving typed access to its LinearLayout root, an
 * ImageView and a RecyclerView. inflate builds the tree and passes it to bind, which resolves both
 * children by id. bind returns an instance only when both are found.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class FragmentMessageCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView messageCenterRv;

    private FragmentMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
            @NonNull RecyclerView messageCenterRv) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.messageCenterRv = messageCenterRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout parameters; attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
        // A null parent with attachToParent true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A missing child breaks out with id left on that child, so the return inside runs only
        // when both lookups succeed.
        missingId: {
            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.messageCenterRv;
            RecyclerView messageCenterRv = rootView.findViewById(id);
            if (messageCenterRv == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of another type throws here.
            return new FragmentMessageCenterBinding((LinearLayout) rootView, ivClear,
                messageCenterRv);
        }
        // If ivClear is absent, messageCenterRv is never looked up and the message names ivClear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
