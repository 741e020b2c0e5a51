/*
 * Maps the item_recycler_product_stock layout onto eighteen typed fields: nested LinearLayouts, a
 * RoundedImageView, plain View lines, a ConstraintLayout group and many TextViews. Data flows one
 * way: a LayoutInflater builds the tree, bind walks it once by id, and the private constructor
 * stores every result in a final field that callers then fill with content. Paired names such as
 * discountLayout and discountLayout2, or tvReduce and tvReduce2, are distinct ids, each looked up
 * and stored separately. getRoot hands back the LinearLayout root for the caller to attach.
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

public final class ItemRecyclerProductStockBinding implements ViewBinding {
  /**
   * The outer LinearLayout is held apart from discountLayout and discountLayout2, which are
   * LinearLayouts found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout discountLayout2;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final ConstraintLayout salesLayout;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvDiscountValue2;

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
  public final TextView tvReduce2;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSalesTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * Private, so instances come only from bind, which guarantees all nineteen arguments are
   * non-null. The parameter order here must match the call at the end of bind, because several
   * neighbouring arguments share a type and would silently swap.
   */
  private ItemRecyclerProductStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull LinearLayout discountLayout2,
      @NonNull RoundedImageView ivPicture, @NonNull View line, @NonNull View lineBottom,
      @NonNull ConstraintLayout salesLayout, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvDiscountValue2, @NonNull TextView tvEditStock, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvReduce,
      @NonNull TextView tvReduce2, @NonNull TextView tvSales, @NonNull TextView tvSalesTitle,
      @NonNull TextView tvStock, @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountLayout2 = discountLayout2;
    this.ivPicture = ivPicture;
    this.line = line;
    this.lineBottom = lineBottom;
    this.salesLayout = salesLayout;
    this.tvDiscountValue = tvDiscountValue;
    this.tvDiscountValue2 = tvDiscountValue2;
    this.tvEditStock = tvEditStock;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
    this.tvReduce2 = tvReduce2;
    this.tvSales = tvSales;
    this.tvSalesTitle = tvSalesTitle;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout params. The explicit addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_product_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductStockBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in field order from discountLayout to tvStockTitle, and id is
    // overwritten before each one, so a break leaves it naming the first absent view. For example,
    // if only tvReduce2 and tvSales are missing, id is R.id.tvReduce2 at the break and tvSales is
    // never searched.
    missingId: {
      id = R.id.discountLayout;
      // findViewById casts to the declared type at this assignment. A view with this id but a
      // different class throws ClassCastException instead of reaching the missing-view message.
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout2;
      LinearLayout discountLayout2 = rootView.findViewById(id);
      if (discountLayout2 == null) {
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

      id = R.id.salesLayout;
      ConstraintLayout salesLayout = rootView.findViewById(id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue2;
      TextView tvDiscountValue2 = rootView.findViewById(id);
      if (tvDiscountValue2 == null) {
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

      id = R.id.tvReduce2;
      TextView tvReduce2 = rootView.findViewById(id);
      if (tvReduce2 == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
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

      // Reached only after all eighteen lookups succeed. The root is then cast to LinearLayout for
      // the rootView field.
      return new ItemRecyclerProductStockBinding((LinearLayout) rootView, discountLayout,
          discountLayout2, ivPicture, line, lineBottom, salesLayout, tvDiscountValue,
          tvDiscountValue2, tvEditStock, tvName, tvOldPrice, tvPrice, tvReduce, tvReduce2, tvSales,
          tvSalesTitle, tvStock, tvStockTitle);
    }
    // Turns the saved id into its resource name so the NullPointerException message tells which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
