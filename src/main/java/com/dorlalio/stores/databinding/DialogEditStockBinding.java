/*
 * Binds the dialog_edit_stock layout, holding its LinearLayout root, an included button layout, an
 * EditText and several text views and layouts as final fields. The inflate overloads create the
 * view tree, and bind resolves each child by id in a fixed sequence. bind returns a populated
 * instance only when all ten children are present; otherwise it throws, naming the first one
 * missing. Callers therefore never see a partly bound object.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogEditStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over an included layout, so its inner views come from that object rather than
     * from ids on this root.
     */
    @NonNull
    public final LayoutCommonBtnBinding commonConfirmBtn;

    @NonNull
    public final TextView commonConfirmTitle;

    @NonNull
    public final LinearLayout commonConfirmTitleLayout;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final EditText editStock;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvPromotionType;

    @NonNull
    public final TextView tvPromotionValue;

    private DialogEditStockBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonBtnBinding commonConfirmBtn,
            @NonNull TextView commonConfirmTitle,
            @NonNull LinearLayout commonConfirmTitleLayout,
            @NonNull LinearLayout discountLayout, @NonNull EditText editStock,
            @NonNull TextView tvDiscountPrice, @NonNull TextView tvOldPrice,
            @NonNull TextView tvProductName, @NonNull TextView tvPromotionType,
            @NonNull TextView tvPromotionValue) {
        this.rootView = rootView;
        this.commonConfirmBtn = commonConfirmBtn;
        this.commonConfirmTitle = commonConfirmTitle;
        this.commonConfirmTitleLayout = commonConfirmTitleLayout;
        this.discountLayout = discountLayout;
        this.editStock = editStock;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvProductName = tvProductName;
        this.tvPromotionType = tvPromotionType;
        this.tvPromotionValue = tvPromotionValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the caller decides where getRoot() ends up.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached in every case; the parent, if any, supplies only layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.dialog_edit_stock, parent, false);
        // attachToParent true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id naming that view; only a complete set of
        // lookups reaches the return inside.
        missingId: {
            id = R.id.commonConfirmBtn;
            View commonConfirmBtn = rootView.findViewById(id);
            if (commonConfirmBtn == null) {
                break missingId;
            }
            // Bound immediately, before any of the later lookups.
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

            // discountLayout is required like every other child, so a layout without this id
            // cannot be bound at all.
            id = R.id.discountLayout;
            LinearLayout discountLayout = rootView.findViewById(id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.editStock;
            EditText editStock = rootView.findViewById(id);
            if (editStock == null) {
                break missingId;
            }

            id = R.id.tvDiscountPrice;
            TextView tvDiscountPrice = rootView.findViewById(id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            TextView tvOldPrice = rootView.findViewById(id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvPromotionType;
            TextView tvPromotionType = rootView.findViewById(id);
            if (tvPromotionType == null) {
                break missingId;
            }

            id = R.id.tvPromotionValue;
            TextView tvPromotionValue = rootView.findViewById(id);
            if (tvPromotionValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogEditStockBinding((LinearLayout) rootView, binding_commonConfirmBtn,
                commonConfirmTitle, commonConfirmTitleLayout, discountLayout, editStock,
                tvDiscountPrice, tvOldPrice, tvProductName, tvPromotionType, tvPromotionValue);
        }
        // Reached only via break. For example, if tvOldPrice and tvProductName are both missing,
        // the block exits at tvOldPrice, tvProductName is never looked up, and only tvOldPrice's
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
