/*
 * Binds the item_recycler_multi_shelve layout, whose root is a ConstraintLayout, to ten typed
 * child fields. These are a RoundedImageView, an ImageView, six TextViews, and two
 * CustomAutoSizeTextViews. Both inflate overloads build the tree unattached, add it to the parent
 * only when asked, and hand it to bind. bind finds each child by ID in declaration order and stops
 * at the first one that is absent. It then throws, naming that ID; otherwise it returns a holder
 * with all ten views, whose fields never change.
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
import com.dorlalio.stores.widget.CustomAutoSizeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerMultiShelveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is RoundedImageView from an external library, so the lookup below casts to that
   * class.
   */
  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Declared as CustomAutoSizeTextView, not TextView, so a plain TextView carrying this ID would
   * fail the cast in bind.
   */
  @NonNull
  public final CustomAutoSizeTextView tvSales;

  @NonNull
  public final TextView tvSalesTitle;

  @NonNull
  public final TextView tvShelfTag;

  /**
   * Like tvSales, this field requires the custom subclass, and the two are looked up separately.
   */
  @NonNull
  public final CustomAutoSizeTextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * This constructor is private, so instances come only from bind after every child has been found
   * non-null.
   */
  private ItemRecyclerMultiShelveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivProduct, @NonNull ImageView ivSelect,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull CustomAutoSizeTextView tvSales, @NonNull TextView tvSalesTitle,
      @NonNull TextView tvShelfTag, @NonNull CustomAutoSizeTextView tvStock,
      @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ivSelect = ivSelect;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSales = tvSales;
    this.tvSalesTitle = tvSalesTitle;
    this.tvShelfTag = tvShelfTag;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMultiShelveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMultiShelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_multi_shelve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMultiShelveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in declaration order, with id updated before each one. If both tvPrice
    // and tvStock were missing, for example, the block would break at tvPrice and the error would
    // name only tvPrice.
    missingId: {
      id = R.id.ivProduct;
      RoundedImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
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

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSales;
      // The generic findViewById casts at assignment, so a type mismatch here raises
      // ClassCastException instead of the missing-ID exception.
      CustomAutoSizeTextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvSalesTitle;
      TextView tvSalesTitle = rootView.findViewById(id);
      if (tvSalesTitle == null) {
        break missingId;
      }

      id = R.id.tvShelfTag;
      TextView tvShelfTag = rootView.findViewById(id);
      if (tvShelfTag == null) {
        break missingId;
      }

      id = R.id.tvStock;
      CustomAutoSizeTextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = rootView.findViewById(id);
      if (tvStockTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several arguments
      // share the type TextView, so the compiler would not catch a swap.
      return new ItemRecyclerMultiShelveBinding((ConstraintLayout) rootView, ivProduct, ivSelect,
          tvOldPrice, tvPrice, tvProductName, tvSales, tvSalesTitle, tvShelfTag, tvStock,
          tvStockTitle);
    }
    // This line is reached only through a break. getResourceName yields the package:type/entry
    // form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
