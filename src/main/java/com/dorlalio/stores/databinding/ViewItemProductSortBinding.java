/*
 * Holds typed references to the nine child views of a LinearLayout item: a picture, name, price,
 * old price, a sales block, stock texts and an edit-stock control. Both inflate overloads load the
 * layout and pass its root to bind. bind looks each child up by id in a fixed order and builds the
 * object only when all are found; otherwise it throws NullPointerException naming the first
 * missing id. The references are final, so the object can be kept with the item view and reused.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generated from layout file view_item_product_sort.xml.
 */
public final class ViewItemProductSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * Must be a ConstraintLayout under R.id.salesLayout; a view of another class under that id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout salesLayout;

  @NonNull
  public final TextView tvEditStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ViewItemProductSortBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPicture, @NonNull ConstraintLayout salesLayout,
      @NonNull TextView tvEditStock, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSalesTitle, @NonNull TextView tvStock,
      @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.salesLayout = salesLayout;
    this.tvEditStock = tvEditStock;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSalesTitle = tvSalesTitle;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static ViewItemProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's own root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_item_product_sort, parent, false);
    // Attaching after inflation keeps root on the item for bind; requires a non-null parent when
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding over all nine views, or throws NullPointerException naming the first id not
   * found under rootView.
   */
  @NonNull
  public static ViewItemProductSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves the failing id; e.g. if ivPicture,
    // salesLayout and tvEditStock are found but tvName is not, the message names R.id.tvName.
    missingId: {
      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      ConstraintLayout salesLayout = rootView.findViewById(id);
      if (salesLayout == null) {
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

      id = R.id.tvSalesTitle;
      TextView tvSalesTitle = rootView.findViewById(id);
      if (tvSalesTitle == null) {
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

      // Reached only after all nine lookups succeed; requires rootView to be a LinearLayout.
      return new ViewItemProductSortBinding((LinearLayout) rootView, ivPicture, salesLayout,
          tvEditStock, tvName, tvOldPrice, tvPrice, tvSalesTitle, tvStock, tvStockTitle);
    }
    // Converts the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
