/*
 * Binds the refund detail product item layout: a LinearLayout root containing a ConstraintLayout
 * content area, an indicator icon, a rounded picture, the tvName, tvPrice, tvBgNo, tvRefundNum and
 * tvRefundNumTitle text views, and a RecyclerView inside a LinearLayout. inflate creates the view
 * and passes it to bind. bind looks up ten children by ID and throws a NullPointerException naming
 * the first one missing. The root is exposed twice, through getRoot and through the public
 * rootView field, and both hold the same LinearLayout.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 退款订单商品列表
 */
public final class ItemRecyclerRefundDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llPl;

  /**
   * Only the reference is bound here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewPl;

  /**
   * Not found by ID: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBgNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvRefundNumTitle;

  private ItemRecyclerRefundDetailProductBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivIndicator,
      @NonNull RoundedImageView ivPicture, @NonNull LinearLayout llPl,
      @NonNull RecyclerView recyclerViewPl, @NonNull LinearLayout rootView,
      @NonNull TextView tvBgNo, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundNum, @NonNull TextView tvRefundNumTitle) {
    this.rootView_ = rootView_;
    this.clContent = clContent;
    this.ivIndicator = ivIndicator;
    this.ivPicture = ivPicture;
    this.llPl = llPl;
    this.recyclerViewPl = recyclerViewPl;
    this.rootView = rootView;
    this.tvBgNo = tvBgNo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRefundNum = tvRefundNum;
    this.tvRefundNumTitle = tvRefundNumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemRecyclerRefundDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerRefundDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means inflate returns the inflated root rather than parent, and bind
    // needs that root as its starting view.
    View root = inflater.inflate(R.layout.item_recycler_refund_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerRefundDetailProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label block gives every failed lookup one shared exit. id always holds the ID of the
    // lookup in progress.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llPl;
      LinearLayout llPl = rootView.findViewById(id);
      if (llPl == null) {
        break missingId;
      }

      id = R.id.recyclerViewPl;
      RecyclerView recyclerViewPl = rootView.findViewById(id);
      if (recyclerViewPl == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException only after the first five children were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvBgNo;
      TextView tvBgNo = rootView.findViewById(id);
      if (tvBgNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundNum;
      TextView tvRefundNum = rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tvRefundNumTitle;
      TextView tvRefundNumTitle = rootView.findViewById(id);
      if (tvRefundNumTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the private root and once as the public
      // rootView field.
      return new ItemRecyclerRefundDetailProductBinding((LinearLayout) rootView, clContent,
          ivIndicator, ivPicture, llPl, recyclerViewPl, rootView_, tvBgNo, tvName, tvPrice,
          tvRefundNum, tvRefundNumTitle);
    }
    // This local named missingId is distinct from the block label of the same name, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
