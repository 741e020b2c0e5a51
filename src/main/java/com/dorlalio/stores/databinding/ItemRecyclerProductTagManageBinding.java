/*
 * Binds the item_recycler_product_tag_manage layout, whose ConstraintLayout root contains a
 * ProductInfoView and a CustomTagsView. inflate creates the tree, optionally attaches it, and
 * hands it to bind, which requires both children to exist before it constructs the binding.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.product.view.ProductInfoView;
import com.dorlalio.stores.widget.CustomTagsView;

public final class ItemRecyclerProductTagManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductInfoView productInfoView;

  @NonNull
  public final CustomTagsView productTagsView;

  private ItemRecyclerProductTagManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductInfoView productInfoView, @NonNull CustomTagsView productTagsView) {
    this.rootView = rootView;
    this.productInfoView = productInfoView;
    this.productTagsView = productTagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductTagManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductTagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_product_tag_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductTagManageBinding bind(@NonNull View rootView) {
    int id;
    // If productInfoView is missing, the block is left before productTagsView is searched, and the
    // message names productInfoView. If only productTagsView is missing, id has already moved to
    // it, so that name is reported instead.
    missingId: {
      id = R.id.productInfoView;
      ProductInfoView productInfoView = rootView.findViewById(id);
      if (productInfoView == null) {
        break missingId;
      }

      id = R.id.productTagsView;
      CustomTagsView productTagsView = rootView.findViewById(id);
      if (productTagsView == null) {
        break missingId;
      }

      // Both children are non-null here, and the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemRecyclerProductTagManageBinding((ConstraintLayout) rootView, productInfoView,
          productTagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
