/*
 * Binds the dialog_product_sku_edit layout, whose LinearLayout root holds two nested layouts: a
 * confirm button and an sku content block. Each nested view is found by id and then wrapped by its
 * own binding class, and these nested bindings are exposed in place of raw views. inflate builds
 * the view tree and delegates to bind, while bind alone is used when the tree already exists.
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

public final class DialogProductSkuEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  /**
   * Nested binding built from the view with id contentLayout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final IncludeSkuItem1Binding contentLayout;

  private DialogProductSkuEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn,
      @NonNull IncludeSkuItem1Binding contentLayout) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSkuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSkuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_sku_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSkuEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // The child binding is built before the next lookup, so any exception thrown by
      // LayoutCommonBtnBinding.bind propagates before contentLayout is even searched for.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.contentLayout;
      View contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      IncludeSkuItem1Binding binding_contentLayout = IncludeSkuItem1Binding.bind(contentLayout);

      return new DialogProductSkuEditBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          binding_contentLayout);
    }
    // Reached only through break; id is whichever of the two ids was assigned last, e.g.
    // R.id.contentLayout when the button was found but the content view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
