/*
 * Binds the dialog_revenue_tips layout, whose only exposed view is its LinearLayout root; no child
 * is looked up by id. inflate creates the tree and passes it to bind, which wraps the root.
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

public final class DialogRevenueTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogRevenueTipsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRevenueTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRevenueTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_revenue_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRevenueTipsBinding bind(@NonNull View rootView) {
        // This null check is the only validation bind makes, since there are no child ids to
        // resolve.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new DialogRevenueTipsBinding((LinearLayout) rootView);
    }
}
