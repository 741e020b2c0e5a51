/*
 * Gives typed access to the views of the item_recycler_product_search layout, whose
 * ConstraintLayout root holds a divider View, two ImageViews, a ProductInfoView and two TextViews.
 * Its ivMore, ivSelect, productInfoView, tvEdit and tvUnShelf fields are looked up by the same
 * R.id values as in ItemRecyclerProductManageBinding; only the layout resource and the extra
 * divider differ. Callers inflate or bind once and then read the public final fields. getRoot
 * returns the ConstraintLayout so it can be attached.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.product.view.ProductInfoView;

public final class ItemRecyclerProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ProductInfoView productInfoView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUnShelf;

  private ItemRecyclerProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivMore, @NonNull ImageView ivSelect,
      @NonNull ProductInfoView productInfoView, @NonNull TextView tvEdit,
      @NonNull TextView tvUnShelf) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.productInfoView = productInfoView;
    this.tvEdit = tvEdit;
    this.tvUnShelf = tvUnShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, parent.addView is called
    // explicitly, so parent must then be non-null. When it is false, the caller attaches getRoot()
    // itself.
    View root = inflater.inflate(R.layout.item_recycler_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with divider. On the first null, break skips the
    // constructor and id names the missing view. For instance, a layout without divider fails at
    // once with divider's name, and the other five views are never looked up.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.productInfoView;
      ProductInfoView productInfoView = rootView.findViewById(id);
      if (productInfoView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvUnShelf;
      TextView tvUnShelf = rootView.findViewById(id);
      if (tvUnShelf == null) {
        break missingId;
      }

      // All six lookups succeeded here, so every argument passed to the constructor is non-null.
      return new ItemRecyclerProductSearchBinding((ConstraintLayout) rootView, divider, ivMore,
          ivSelect, productInfoView, tvEdit, tvUnShelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
