/*
 * Wraps the refund detail layout in an object that holds typed references to twenty-four named
 * child views plus the root LinearLayout. Both inflate overloads end in bind. bind looks up each
 * ID under the root in a fixed order and hands the results to the private constructor, so an
 * instance exists only once every view has been found. If any lookup returns null, bind stops at
 * that ID and throws a NullPointerException naming its resource entry instead of returning a
 * partly filled object. The fields are final, so a binding points at the same views for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.widget.PictureLayout;
import com.dorlalio.stores.widget.SettingLinearItemView;

public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once by the constructor and are never null after bind returns; each one
   * is filled from the ID that has the same name as the field.
   */
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivPriceTip;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llProgressInfo;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final OrderProductView orderProductView;

  @NonNull
  public final PictureLayout pictureLayout;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewProgress;

  /**
   * Declared as a plain View, so the layout may use any view class under this ID without breaking
   * the lookup or the field type.
   */
  @NonNull
  public final View refundProgressLine;

  @NonNull
  public final SettingLinearItemView slvArriveTime;

  @NonNull
  public final SettingLinearItemView slvIncome;

  @NonNull
  public final SettingLinearItemView slvPayAmount;

  @NonNull
  public final SettingLinearItemView slvPayType;

  @NonNull
  public final SettingLinearItemView slvRefundReason;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvViewProduct;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked against null.
   */
  private ActivityRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull ImageView ivPriceTip, @NonNull LinearLayout llAmount, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llProgressInfo,
      @NonNull MultipleStatusView multipleStatusView, @NonNull OrderProductView orderProductView,
      @NonNull PictureLayout pictureLayout, @NonNull RecyclerView recyclerViewProducts,
      @NonNull RecyclerView recyclerViewProgress, @NonNull View refundProgressLine,
      @NonNull SettingLinearItemView slvArriveTime, @NonNull SettingLinearItemView slvIncome,
      @NonNull SettingLinearItemView slvPayAmount, @NonNull SettingLinearItemView slvPayType,
      @NonNull SettingLinearItemView slvRefundReason, @NonNull TextView tvAgree,
      @NonNull TextView tvName, @NonNull TextView tvPictureTitle, @NonNull TextView tvProductTitle,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefuse, @NonNull TextView tvViewProduct) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivPriceTip = ivPriceTip;
    this.llAmount = llAmount;
    this.llBottom = llBottom;
    this.llOrderInfo = llOrderInfo;
    this.llProgressInfo = llProgressInfo;
    this.multipleStatusView = multipleStatusView;
    this.orderProductView = orderProductView;
    this.pictureLayout = pictureLayout;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewProgress = recyclerViewProgress;
    this.refundProgressLine = refundProgressLine;
    this.slvArriveTime = slvArriveTime;
    this.slvIncome = slvIncome;
    this.slvPayAmount = slvPayAmount;
    this.slvPayType = slvPayType;
    this.slvRefundReason = slvRefundReason;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvPictureTitle = tvPictureTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefuse = tvRefuse;
    this.tvViewProduct = tvViewProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater cannot build
   * LayoutParams from the root element's layout attributes, so the returned root carries none from
   * them.
   */
  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because it is dereferenced to add
   * the root.
   */
  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still supplies
    // LayoutParams for the root, and the call returns the layout root itself rather than the
    // parent, which is the view bind needs to search under.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds every ID looked up below; findViewById
   * also matches the root itself.
   */
  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each check breaks out of this block on the first null lookup, which skips the constructor
    // call and falls through to the exception below.
    missingId: {
      // The ID is stored before each lookup, so the order of these steps decides which ID is
      // reported when several are missing; for example, with both tvAgree and tvRefuse absent,
      // only tvAgree is named.
      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivPriceTip;
      ImageView ivPriceTip = rootView.findViewById(id);
      if (ivPriceTip == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = rootView.findViewById(id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llProgressInfo;
      LinearLayout llProgressInfo = rootView.findViewById(id);
      if (llProgressInfo == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.orderProductView;
      OrderProductView orderProductView = rootView.findViewById(id);
      if (orderProductView == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = rootView.findViewById(id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewProgress;
      RecyclerView recyclerViewProgress = rootView.findViewById(id);
      if (recyclerViewProgress == null) {
        break missingId;
      }

      id = R.id.refundProgressLine;
      View refundProgressLine = rootView.findViewById(id);
      if (refundProgressLine == null) {
        break missingId;
      }

      id = R.id.slvArriveTime;
      SettingLinearItemView slvArriveTime = rootView.findViewById(id);
      if (slvArriveTime == null) {
        break missingId;
      }

      id = R.id.slvIncome;
      SettingLinearItemView slvIncome = rootView.findViewById(id);
      if (slvIncome == null) {
        break missingId;
      }

      id = R.id.slvPayAmount;
      SettingLinearItemView slvPayAmount = rootView.findViewById(id);
      if (slvPayAmount == null) {
        break missingId;
      }

      id = R.id.slvPayType;
      SettingLinearItemView slvPayType = rootView.findViewById(id);
      if (slvPayType == null) {
        break missingId;
      }

      id = R.id.slvRefundReason;
      SettingLinearItemView slvRefundReason = rootView.findViewById(id);
      if (slvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPictureTitle;
      TextView tvPictureTitle = rootView.findViewById(id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvViewProduct;
      TextView tvViewProduct = rootView.findViewById(id);
      if (tvViewProduct == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRefundDetailBinding((LinearLayout) rootView, ivExpand, ivPriceTip,
          llAmount, llBottom, llOrderInfo, llProgressInfo, multipleStatusView, orderProductView,
          pictureLayout, recyclerViewProducts, recyclerViewProgress, refundProgressLine,
          slvArriveTime, slvIncome, slvPayAmount, slvPayType, slvRefundReason, tvAgree, tvName,
          tvPictureTitle, tvProductTitle, tvRefundAmount, tvRefuse, tvViewProduct);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
    // tvName yields a message ending in "id/tvName" preceded by the app package. This local String
    // can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of inflate or bind
    // never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
