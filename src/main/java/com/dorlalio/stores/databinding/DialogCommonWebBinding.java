/*
 * Holds the view tree of the dialog_common_web layout, with a CardView root and four required
 * children, one of them an DorlaLioWebView. The inflate overloads create the tree and hand it to
 * bind, which resolves each child by id. bind then either returns a fully populated instance or
 * throws naming the first id it could not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.webview.view.DorlaLioWebView;

public final class DialogCommonWebBinding implements ViewBinding {
    /**
     * Typed as CardView to match the cast that bind applies to the root.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LayoutCommonBtnBinding commonConfirmBtn;

    @NonNull
    public final TextView commonConfirmTitle;

    @NonNull
    public final LinearLayout commonConfirmTitleLayout;

    @NonNull
    public final DorlaLioWebView webView;

    private DialogCommonWebBinding(@NonNull CardView rootView,
            @NonNull LayoutCommonBtnBinding commonConfirmBtn,
            @NonNull TextView commonConfirmTitle,
            @NonNull LinearLayout commonConfirmTitleLayout, @NonNull DorlaLioWebView webView) {
        this.rootView = rootView;
        this.commonConfirmBtn = commonConfirmBtn;
        this.commonConfirmTitle = commonConfirmTitle;
        this.commonConfirmTitleLayout = commonConfirmTitleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control, while a given parent still
        // supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.dialog_common_web, parent, false);
        // A null parent combined with attachToParent true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.commonConfirmBtn;
            View commonConfirmBtn = rootView.findViewById(id);
            if (commonConfirmBtn == null) {
                break missingId;
            }
            // The nested binding is created before the title, layout and web view lookups run.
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

            id = R.id.webView;
            // findViewById returns whatever type the assignment expects, so a view with this id
            // that is not an DorlaLioWebView fails with ClassCastException here rather than returning
            // null.
            DorlaLioWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws.
            return new DialogCommonWebBinding((CardView) rootView, binding_commonConfirmBtn,
                commonConfirmTitle, commonConfirmTitleLayout, webView);
        }
        // Only a break reaches this line, and id then holds the first view in lookup order that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
