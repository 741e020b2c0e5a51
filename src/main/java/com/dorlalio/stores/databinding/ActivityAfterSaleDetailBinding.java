/*
 * Holds typed references to every view with an id in the activity_after_sale_detail layout, so
 * callers read them as fields instead of calling findViewById themselves. Either inflate overload
 * builds the view tree and hands its root to bind. bind can also be called on a tree inflated
 * elsewhere. bind looks up each required view once and passes them all to the private constructor.
 * The lookups run in a fixed order and stop at the first missing view, which is reported by name
 * in a NullPointerException. Once built, the instance only holds the references and never changes
 * them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.widget.PictureLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAfterSaleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must be
   * one, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final PictureLayout pictureLayout;

  /**
   * productInfoValue and pictureLayout are view classes from this app. bind assigns whatever
   * findViewById returns for their ids, so the layout must declare those exact classes or the
   * assignment fails with a cast error.
   */
  @NonNull
  public final OrderProductView productInfoValue;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAfterSaleNo;

  @NonNull
  public final TextView tvAfterSaleNoTitle;

  @NonNull
  public final TextView tvCopyAfterOrderNo;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvLossTitle;

  @NonNull
  public final TextView tvMao;

  @NonNull
  public final TextView tvNoPicture;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvPlatformLoss;

  @NonNull
  public final TextView tvPlatformLossTitle;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReasonTitle;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeTitle;

  @NonNull
  public final TextView tvShopLoss;

  @NonNull
  public final TextView tvShopLossTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already passed a
   * null check there, and each final field is assigned exactly once here.
   */
  private ActivityAfterSaleDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivExpand, @NonNull ImageView ivTips,
      @NonNull MultipleStatusView multipleStatusView, @NonNull PictureLayout pictureLayout,
      @NonNull OrderProductView productInfoValue, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAfterSaleNo,
      @NonNull TextView tvAfterSaleNoTitle, @NonNull TextView tvCopyAfterOrderNo,
      @NonNull TextView tvCopyOrderNo, @NonNull TextView tvLossTitle, @NonNull TextView tvMao,
      @NonNull TextView tvNoPicture, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTitle,
      @NonNull TextView tvPictureTitle, @NonNull TextView tvPlatformLoss,
      @NonNull TextView tvPlatformLossTitle, @NonNull TextView tvProductInfo,
      @NonNull TextView tvProductTitle, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundReasonTitle, @NonNull TextView tvReportTime,
      @NonNull TextView tvReportTimeTitle, @NonNull TextView tvShopLoss,
      @NonNull TextView tvShopLossTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivExpand = ivExpand;
    this.ivTips = ivTips;
    this.multipleStatusView = multipleStatusView;
    this.pictureLayout = pictureLayout;
    this.productInfoValue = productInfoValue;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAfterSaleNo = tvAfterSaleNo;
    this.tvAfterSaleNoTitle = tvAfterSaleNoTitle;
    this.tvCopyAfterOrderNo = tvCopyAfterOrderNo;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvLossTitle = tvLossTitle;
    this.tvMao = tvMao;
    this.tvNoPicture = tvNoPicture;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvPictureTitle = tvPictureTitle;
    this.tvPlatformLoss = tvPlatformLoss;
    this.tvPlatformLossTitle = tvPlatformLossTitle;
    this.tvProductInfo = tvProductInfo;
    this.tvProductTitle = tvProductTitle;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonTitle = tvRefundReasonTitle;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeTitle = tvReportTimeTitle;
    this.tvShopLoss = tvShopLoss;
    this.tvShopLossTitle = tvShopLossTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, so the caller can
   * install it as the activity's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the parent only supplies the root's layout params.
   * When attachToParent is true the root is then added with addView, which means parent must be
   * non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_after_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks each required id with findViewById, which searches rootView and all its descendants.
   * For example, if tvMao were absent, the fourteen lookups before it succeed and its null check
   * breaks out. The rest are skipped, and the message names tvMao's resource even if later views
   * are also missing.
   */
  @NonNull
  public static ActivityAfterSaleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The labeled block lets each null check jump straight to the error code after it with break.
    // Reaching the return means all thirty views were found.
    missingId: {
      // id is reassigned before every lookup so that, whichever check breaks, it names the view
      // that was not found.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // A typed lookup like this one also needs the view under this id to be of the declared
      // class; otherwise the assignment throws ClassCastException before the null check runs.
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.productInfoValue;
      OrderProductView productInfoValue = rootView.findViewById(id);
      if (productInfoValue == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAfterSaleNo;
      TextView tvAfterSaleNo = rootView.findViewById(id);
      if (tvAfterSaleNo == null) {
        break missingId;
      }

      id = R.id.tvAfterSaleNoTitle;
      TextView tvAfterSaleNoTitle = rootView.findViewById(id);
      if (tvAfterSaleNoTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyAfterOrderNo;
      TextView tvCopyAfterOrderNo = rootView.findViewById(id);
      if (tvCopyAfterOrderNo == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNo;
      TextView tvCopyOrderNo = rootView.findViewById(id);
      if (tvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.tvLossTitle;
      TextView tvLossTitle = rootView.findViewById(id);
      if (tvLossTitle == null) {
        break missingId;
      }

      id = R.id.tvMao;
      TextView tvMao = rootView.findViewById(id);
      if (tvMao == null) {
        break missingId;
      }

      id = R.id.tvNoPicture;
      TextView tvNoPicture = rootView.findViewById(id);
      if (tvNoPicture == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitle;
      TextView tvOrderNoTitle = rootView.findViewById(id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvPictureTitle;
      TextView tvPictureTitle = rootView.findViewById(id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tvPlatformLoss;
      TextView tvPlatformLoss = rootView.findViewById(id);
      if (tvPlatformLoss == null) {
        break missingId;
      }

      id = R.id.tvPlatformLossTitle;
      TextView tvPlatformLossTitle = rootView.findViewById(id);
      if (tvPlatformLossTitle == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = rootView.findViewById(id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvRefundReasonTitle;
      TextView tvRefundReasonTitle = rootView.findViewById(id);
      if (tvRefundReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      TextView tvReportTime = rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvReportTimeTitle;
      TextView tvReportTimeTitle = rootView.findViewById(id);
      if (tvReportTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvShopLoss;
      TextView tvShopLoss = rootView.findViewById(id);
      if (tvShopLoss == null) {
        break missingId;
      }

      id = R.id.tvShopLossTitle;
      TextView tvShopLossTitle = rootView.findViewById(id);
      if (tvShopLossTitle == null) {
        break missingId;
      }

      // Last of the thirty lookups. Once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAfterSaleDetailBinding((LinearLayout) rootView, divider1, divider2,
          ivExpand, ivTips, multipleStatusView, pictureLayout, productInfoValue, refreshLayout,
          scrollView, tvAfterSaleNo, tvAfterSaleNoTitle, tvCopyAfterOrderNo, tvCopyOrderNo,
          tvLossTitle, tvMao, tvNoPicture, tvOrderNo, tvOrderNoTitle, tvPictureTitle, tvPlatformLoss,
          tvPlatformLossTitle, tvProductInfo, tvProductTitle, tvRefundReason, tvRefundReasonTitle,
          tvReportTime, tvReportTimeTitle, tvShopLoss, tvShopLossTitle, tvTitle);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with a null field, keeps every public field of
    // a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
