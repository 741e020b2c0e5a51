/*
 * Binds the views of the operation overview layout to typed final fields, so callers can reach
 * them without looking them up again. Both inflate overloads build
 * R.layout.fragment_operation_overview and pass the root to bind. bind resolves each required
 * child by id and throws a NullPointerException naming the first id it cannot find. If every
 * lookup succeeds, bind passes all views to the private constructor. The root itself must be a
 * SmartRefreshLayout, because bind casts it and also stores it as the refresh field.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonKeyValueView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is assigned once in the constructor and never changes, so a binding stays
 * tied to the single view tree that bind received.
 */
public final class FragmentOperationOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; it is the same object as
   * operationOverviewRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivIncomeTips;

  @NonNull
  public final ImageView ivOrderTips;

  @NonNull
  public final ImageView ivShopTips;

  /**
   * Each CommonKeyValueView field must be that class or a subclass in the layout, because bind
   * assigns the lookup result directly to this type and a different class fails with
   * ClassCastException.
   */
  @NonNull
  public final CommonKeyValueView operationOverviewArrivalOrder;

  @NonNull
  public final CommonKeyValueView operationOverviewCancelRefundOrder;

  @NonNull
  public final CommonKeyValueView operationOverviewComplaintTime;

  @NonNull
  public final CommonKeyValueView operationOverviewConsumePersonTime;

  @NonNull
  public final CommonKeyValueView operationOverviewCustomerUnitPrice;

  @NonNull
  public final CommonKeyValueView operationOverviewEnterStoreRate;

  @NonNull
  public final CommonKeyValueView operationOverviewEstimatedRevenue;

  @NonNull
  public final CommonKeyValueView operationOverviewExposure;

  @NonNull
  public final LinearLayout operationOverviewFlowStatistics;

  @NonNull
  public final CommonKeyValueView operationOverviewPlaceOrderRate;

  /**
   * Not found by id: bind stores the root view here, so this field and getRoot() return one and
   * the same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout operationOverviewRefresh;

  @NonNull
  public final CommonKeyValueView operationOverviewRefundOrder;

  @NonNull
  public final CommonKeyValueView operationOverviewTransactionOrder;

  @NonNull
  public final CommonKeyValueView operationOverviewTransactionOrder2;

  @NonNull
  public final CommonKeyValueView operationOverviewTurnover;

  @NonNull
  public final RatingBar operationOverviewUserEvaluateBar;

  @NonNull
  public final TextView operationOverviewUserEvaluateKey;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them without further checks.
   */
  private FragmentOperationOverviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivIncomeTips, @NonNull ImageView ivOrderTips,
      @NonNull ImageView ivShopTips, @NonNull CommonKeyValueView operationOverviewArrivalOrder,
      @NonNull CommonKeyValueView operationOverviewCancelRefundOrder,
      @NonNull CommonKeyValueView operationOverviewComplaintTime,
      @NonNull CommonKeyValueView operationOverviewConsumePersonTime,
      @NonNull CommonKeyValueView operationOverviewCustomerUnitPrice,
      @NonNull CommonKeyValueView operationOverviewEnterStoreRate,
      @NonNull CommonKeyValueView operationOverviewEstimatedRevenue,
      @NonNull CommonKeyValueView operationOverviewExposure,
      @NonNull LinearLayout operationOverviewFlowStatistics,
      @NonNull CommonKeyValueView operationOverviewPlaceOrderRate,
      @NonNull SmartRefreshLayout operationOverviewRefresh,
      @NonNull CommonKeyValueView operationOverviewRefundOrder,
      @NonNull CommonKeyValueView operationOverviewTransactionOrder,
      @NonNull CommonKeyValueView operationOverviewTransactionOrder2,
      @NonNull CommonKeyValueView operationOverviewTurnover,
      @NonNull RatingBar operationOverviewUserEvaluateBar,
      @NonNull TextView operationOverviewUserEvaluateKey) {
    this.rootView = rootView;
    this.ivIncomeTips = ivIncomeTips;
    this.ivOrderTips = ivOrderTips;
    this.ivShopTips = ivShopTips;
    this.operationOverviewArrivalOrder = operationOverviewArrivalOrder;
    this.operationOverviewCancelRefundOrder = operationOverviewCancelRefundOrder;
    this.operationOverviewComplaintTime = operationOverviewComplaintTime;
    this.operationOverviewConsumePersonTime = operationOverviewConsumePersonTime;
    this.operationOverviewCustomerUnitPrice = operationOverviewCustomerUnitPrice;
    this.operationOverviewEnterStoreRate = operationOverviewEnterStoreRate;
    this.operationOverviewEstimatedRevenue = operationOverviewEstimatedRevenue;
    this.operationOverviewExposure = operationOverviewExposure;
    this.operationOverviewFlowStatistics = operationOverviewFlowStatistics;
    this.operationOverviewPlaceOrderRate = operationOverviewPlaceOrderRate;
    this.operationOverviewRefresh = operationOverviewRefresh;
    this.operationOverviewRefundOrder = operationOverviewRefundOrder;
    this.operationOverviewTransactionOrder = operationOverviewTransactionOrder;
    this.operationOverviewTransactionOrder2 = operationOverviewTransactionOrder2;
    this.operationOverviewTurnover = operationOverviewTurnover;
    this.operationOverviewUserEvaluateBar = operationOverviewUserEvaluateBar;
    this.operationOverviewUserEvaluateKey = operationOverviewUserEvaluateKey;
  }

  /**
   * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers can use
   * refresh-layout methods on the root without casting.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentOperationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies matching layout params; attaching happens
    // below, so bind always receives the inflated root rather than the parent that inflating with
    // attachToRoot true would return.
    View root = inflater.inflate(R.layout.fragment_operation_overview, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationOverviewBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step, so after a break it still identifies the view
    // that was missing.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the exception below.
    missingId: {
      // findViewById checks the root and all its descendants. Lookups run in the order written
      // here, so this order decides which missing id gets reported.
      id = R.id.ivIncomeTips;
      ImageView ivIncomeTips = rootView.findViewById(id);
      if (ivIncomeTips == null) {
        break missingId;
      }

      id = R.id.ivOrderTips;
      ImageView ivOrderTips = rootView.findViewById(id);
      if (ivOrderTips == null) {
        break missingId;
      }

      id = R.id.ivShopTips;
      ImageView ivShopTips = rootView.findViewById(id);
      if (ivShopTips == null) {
        break missingId;
      }

      id = R.id.operationOverviewArrivalOrder;
      CommonKeyValueView operationOverviewArrivalOrder = rootView.findViewById(id);
      if (operationOverviewArrivalOrder == null) {
        break missingId;
      }

      id = R.id.operationOverviewCancelRefundOrder;
      CommonKeyValueView operationOverviewCancelRefundOrder = rootView.findViewById(id);
      if (operationOverviewCancelRefundOrder == null) {
        break missingId;
      }

      id = R.id.operationOverviewComplaintTime;
      CommonKeyValueView operationOverviewComplaintTime = rootView.findViewById(id);
      if (operationOverviewComplaintTime == null) {
        break missingId;
      }

      id = R.id.operationOverviewConsumePersonTime;
      CommonKeyValueView operationOverviewConsumePersonTime = rootView.findViewById(id);
      if (operationOverviewConsumePersonTime == null) {
        break missingId;
      }

      id = R.id.operationOverviewCustomerUnitPrice;
      CommonKeyValueView operationOverviewCustomerUnitPrice = rootView.findViewById(id);
      if (operationOverviewCustomerUnitPrice == null) {
        break missingId;
      }

      id = R.id.operationOverviewEnterStoreRate;
      CommonKeyValueView operationOverviewEnterStoreRate = rootView.findViewById(id);
      if (operationOverviewEnterStoreRate == null) {
        break missingId;
      }

      id = R.id.operationOverviewEstimatedRevenue;
      CommonKeyValueView operationOverviewEstimatedRevenue = rootView.findViewById(id);
      if (operationOverviewEstimatedRevenue == null) {
        break missingId;
      }

      id = R.id.operationOverviewExposure;
      CommonKeyValueView operationOverviewExposure = rootView.findViewById(id);
      if (operationOverviewExposure == null) {
        break missingId;
      }

      id = R.id.operationOverviewFlowStatistics;
      LinearLayout operationOverviewFlowStatistics = rootView.findViewById(id);
      if (operationOverviewFlowStatistics == null) {
        break missingId;
      }

      id = R.id.operationOverviewPlaceOrderRate;
      CommonKeyValueView operationOverviewPlaceOrderRate = rootView.findViewById(id);
      if (operationOverviewPlaceOrderRate == null) {
        break missingId;
      }

      // The refresh view is the root itself, so there is no lookup and no null check. A root of
      // another class throws ClassCastException at this cast, after the earlier lookups but before
      // the remaining ones.
      SmartRefreshLayout operationOverviewRefresh = (SmartRefreshLayout) rootView;

      id = R.id.operationOverviewRefundOrder;
      CommonKeyValueView operationOverviewRefundOrder = rootView.findViewById(id);
      if (operationOverviewRefundOrder == null) {
        break missingId;
      }

      id = R.id.operationOverviewTransactionOrder;
      CommonKeyValueView operationOverviewTransactionOrder = rootView.findViewById(id);
      if (operationOverviewTransactionOrder == null) {
        break missingId;
      }

      id = R.id.operationOverviewTransactionOrder2;
      CommonKeyValueView operationOverviewTransactionOrder2 = rootView.findViewById(id);
      if (operationOverviewTransactionOrder2 == null) {
        break missingId;
      }

      id = R.id.operationOverviewTurnover;
      CommonKeyValueView operationOverviewTurnover = rootView.findViewById(id);
      if (operationOverviewTurnover == null) {
        break missingId;
      }

      id = R.id.operationOverviewUserEvaluateBar;
      RatingBar operationOverviewUserEvaluateBar = rootView.findViewById(id);
      if (operationOverviewUserEvaluateBar == null) {
        break missingId;
      }

      id = R.id.operationOverviewUserEvaluateKey;
      TextView operationOverviewUserEvaluateKey = rootView.findViewById(id);
      if (operationOverviewUserEvaluateKey == null) {
        break missingId;
      }

      // Reached only when every id lookup above returned a view; the root is cast again here for
      // the private rootView field.
      return new FragmentOperationOverviewBinding((SmartRefreshLayout) rootView, ivIncomeTips,
          ivOrderTips, ivShopTips, operationOverviewArrivalOrder, operationOverviewCancelRefundOrder,
          operationOverviewComplaintTime, operationOverviewConsumePersonTime,
          operationOverviewCustomerUnitPrice, operationOverviewEnterStoreRate,
          operationOverviewEstimatedRevenue, operationOverviewExposure,
          operationOverviewFlowStatistics, operationOverviewPlaceOrderRate, operationOverviewRefresh,
          operationOverviewRefundOrder, operationOverviewTransactionOrder,
          operationOverviewTransactionOrder2, operationOverviewTurnover,
          operationOverviewUserEvaluateBar, operationOverviewUserEvaluateKey);
    }
    // getResourceName turns the stored id into a qualified name such as
    // com.dorlalio.stores:id/ivOrderTips. If both ivOrderTips and ivShopTips are absent, only
    // ivOrderTips is reported, because the first failure breaks out immediately.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.dorlalio.stores:id/ivOrderTips", which tells the maintainer which layout id to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
