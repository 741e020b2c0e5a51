/*
 * Binds the dialog_edit_multi_stock layout, giving typed access to its LinearLayout root, an
 * included button layout, an EditText, two LinearLayout and ImageView pairs, and text views.
 * inflate builds the tree and passes it to bind, which looks up each child by id in declaration
 * order. The private constructor is reached only when all nine lookups succeed, so every public
 * field is non-null. The fields are final and never reassigned.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogEditMultiStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over an included layout; its own views are reached through this object, not
     * by ids on this root.
     */
    @NonNull
    public final LayoutCommonBtnBinding commonConfirmBtn;

    @NonNull
    public final TextView commonConfirmTitle;

    @NonNull
    public final LinearLayout commonConfirmTitleLayout;

    @NonNull
    public final EditText editView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView tvUsed;

    private DialogEditMultiStockBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonBtnBinding commonConfirmBtn,
            @NonNull TextView commonConfirmTitle,
            @NonNull LinearLayout commonConfirmTitleLayout, @NonNull EditText editView,
            @NonNull LinearLayout firstLayout, @NonNull ImageView ivFirst,
            @NonNull ImageView ivSecond, @NonNull LinearLayout secondLayout,
            @NonNull TextView tvUsed) {
        this.rootView = rootView;
        this.commonConfirmBtn = commonConfirmBtn;
        this.commonConfirmTitle = commonConfirmTitle;
        this.commonConfirmTitleLayout = commonConfirmTitleLayout;
        this.editView = editView;
        this.firstLayout = firstLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.secondLayout = secondLayout;
        this.tvUsed = tvUsed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditMultiStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditMultiStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when parent is non-null it only provides layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.dialog_edit_multi_stock, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditMultiStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null result breaks out of this block with id left on the failing view; the return
        // inside is reached only when every lookup succeeds.
        missingId: {
            id = R.id.commonConfirmBtn;
            View commonConfirmBtn = rootView.findViewById(id);
            if (commonConfirmBtn == null) {
                break missingId;
            }
            // The included layout is wrapped at once, before the remaining lookups run.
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

            id = R.id.editView;
            EditText editView = rootView.findViewById(id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.ivFirst;
            ImageView ivFirst = rootView.findViewById(id);
            if (ivFirst == null) {
                break missingId;
            }

            id = R.id.ivSecond;
            ImageView ivSecond = rootView.findViewById(id);
            if (ivSecond == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.tvUsed;
            TextView tvUsed = rootView.findViewById(id);
            if (tvUsed == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other type throws ClassCastException
            // here.
            return new DialogEditMultiStockBinding((LinearLayout) rootView, binding_commonConfirmBtn,
                commonConfirmTitle, commonConfirmTitleLayout, editView, firstLayout, ivFirst,
                ivSecond, secondLayout, tvUsed);
        }
        // For example, if both ivFirst and ivSecond are absent, firstLayout resolves, the ivFirst
        // lookup breaks out, and only ivFirst's resource name appears in the message; ivSecond is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
