/*
 * Holds typed references to the twelve child views of one item layout: a picture, name, price, old
 * price, discount block, stock text and edit-stock control. Both inflate overloads load the layout
 * and pass its root to bind. bind looks up every child by id in a fixed order and builds the
 * object only when all of them are found. The references are final and set once, so a caller can
 * keep the object beside the item view and reuse it instead of repeating findViewById.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generated from layout file item_recycler_search_product_stock.xml.
 */
public final class ItemRecyclerSearchProductStockBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvEditStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking it is
   * non-null.
   */
  private ItemRecyclerSearchProductStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull RoundedImageView ivPicture,
      @NonNull View line, @NonNull View lineBottom, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvEditStock, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvReduce, @NonNull TextView tvStock,
      @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.ivPicture = ivPicture;
    this.line = line;
    this.lineBottom = lineBottom;
    this.tvDiscountValue = tvDiscountValue;
    this.tvEditStock = tvEditStock;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to build layout
   * params from; use the three-argument overload when they matter.
   */
  @NonNull
  public static ItemRecyclerSearchProductStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSearchProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the item's own root rather than the
    // parent; a non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_recycler_search_product_stock, parent, false);
    // Adding the view after inflation keeps root pointing at the item, so bind searches the item's
    // own subtree; passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success returns a binding over all twelve views; otherwise throws NullPointerException
   * naming the first id that could not be found.
   */
  @NonNull
  public static ItemRecyclerSearchProductStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; e.g. if
    // discountLayout and ivPicture are found but line is absent, id equals R.id.line when control
    // leaves the block.
    missingId: {
      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvEditStock;
      TextView tvEditStock = rootView.findViewById(id);
      if (tvEditStock == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = rootView.findViewById(id);
      if (tvStockTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemRecyclerSearchProductStockBinding((LinearLayout) rootView, discountLayout,
          ivPicture, line, lineBottom, tvDiscountValue, tvEditStock, tvName, tvOldPrice, tvPrice,
          tvReduce, tvStock, tvStockTitle);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
