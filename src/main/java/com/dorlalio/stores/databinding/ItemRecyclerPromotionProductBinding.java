/*
 * Binds the promotion product item layout, a ConstraintLayout root holding a rounded product
 * image, name and price text views, and four LinearLayout groups for amount, frequency, inventory
 * and sale. Callers get a binding through inflate, optionally attaching it to a parent, or through
 * bind on an existing view. bind resolves all thirteen child views in alphabetical field order. It
 * constructs the binding only when every lookup succeeds, so an instance never holds a null child.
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
 * 活动商品列表
 */
public final class ItemRecyclerPromotionProductBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which is typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout frequencyLayout;

  @NonNull
  public final LinearLayout inventoryLayout;

  /**
   * Declared as RoundedImageView, so the layout's ivImage element must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSale;

  private ItemRecyclerPromotionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout frequencyLayout,
      @NonNull LinearLayout inventoryLayout, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout saleLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvInventory, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOldPrice, @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.frequencyLayout = frequencyLayout;
    this.inventoryLayout = inventoryLayout;
    this.ivImage = ivImage;
    this.saleLayout = saleLayout;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvFinalPrice = tvFinalPrice;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPromotionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPromotionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root. Attachment is left to addView, so the
    // inflater returns the inflated root itself rather than parent, and that root is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_recycler_promotion_product, parent, false);
    // Requires a non-null parent. The single-argument inflate passes null with false and never
    // reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPromotionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in sequence, and id is reassigned before each so a break carries the
    // failing ID out. A missing view ends the scan at once, so later lookups are not attempted and
    // only the first gap in the order below is reported.
    missingId: {
      id = R.id.amountLayout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.frequencyLayout;
      LinearLayout frequencyLayout = rootView.findViewById(id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.inventoryLayout;
      LinearLayout inventoryLayout = rootView.findViewById(id);
      if (inventoryLayout == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.saleLayout;
      LinearLayout saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ItemRecyclerPromotionProductBinding((ConstraintLayout) rootView, amountLayout,
          frequencyLayout, inventoryLayout, ivImage, saleLayout, tvAmount, tvAmountTitle,
          tvFinalPrice, tvInventory, tvName, tvNum, tvOldPrice, tvSale);
    }
    // For example, if tvOldPrice is absent, id equals R.id.tvOldPrice here and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
