/*
 * Holds typed references into the item_recycler_product_manage layout: two ImageViews, a
 * ProductInfoView and two TextViews under a ConstraintLayout root. Both inflate overloads end in
 * bind, which also works on a tree that already exists. bind finds each child by id, from ivMore
 * first to tvUnShelf last. It either returns an instance with every field filled or throws, so no
 * field is ever null.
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

public final class ItemRecyclerProductManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemRecyclerProductManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelect,
      @NonNull ProductInfoView productInfoView, @NonNull TextView tvEdit,
      @NonNull TextView tvUnShelf) {
    this.rootView = rootView;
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
  public static ItemRecyclerProductManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_product_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductManageBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block early. id then still holds that view's resource id,
    // which the throw below resolves to a name such as package:id/tvEdit when tvEdit is the view
    // that is absent.
    missingId: {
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

      // The root is cast to ConstraintLayout here, so a layout whose top element is another type
      // ends in a ClassCastException once all the children are found.
      return new ItemRecyclerProductManageBinding((ConstraintLayout) rootView, ivMore, ivSelect,
          productInfoView, tvEdit, tvUnShelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
