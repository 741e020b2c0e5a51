/*
 * Gives typed access to every view of the activity_order_detail layout that carries one of the
 * listed ids, so callers read fields instead of calling findViewById. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up each id under that root in a fixed
 * order and stops at the first one that is missing; if none is missing, it hands all views to the
 * private constructor. The result holds final references that never change, so one instance stays
 * tied to one inflated tree. The title bar is held as its own BaseStatusBarBinding, reached
 * through the titleBar field rather than as a plain view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderDeliveryInfoView;
import com.dorlalio.stores.module.order.view.OrderDetailMapView;
import com.dorlalio.stores.module.order.view.OrderItemRefundView;
import com.dorlalio.stores.module.order.view.OrderItemTimeoutTipsView;
import com.dorlalio.stores.module.order.view.OrderOperationView;
import com.dorlalio.stores.module.order.view.OrderPayInfoView;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.module.order.view.OrderTopInfoView;
import com.dorlalio.stores.widget.CommonKeyValueView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose contract is getRoot; instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout because bind casts the view it is given to that
   * class; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDeliveryInfoView deliveryInfoView;

  @NonNull
  public final CommonKeyValueView discountTotal;

  @NonNull
  public final View dividerPromotions;

  @NonNull
  public final FrameLayout llBottomAction;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final TableLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderTime;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPromotions;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final OrderOperationView operationView;

  @NonNull
  public final CommonKeyValueView orderDetailBoxFee;

  @NonNull
  public final ImageView orderDetailCashOnDelivery;

  @NonNull
  public final TextView orderDetailDeliveryMethod;

  @NonNull
  public final OrderDetailMapView orderDetailMap;

  @NonNull
  public final SmartRefreshLayout orderDetailRefreshLayout;

  @NonNull
  public final OrderItemRefundView orderDetailRefundTips;

  @NonNull
  public final CommonKeyValueView orderDetailSubsidyDeliveryFeeStore;

  @NonNull
  public final OrderItemTimeoutTipsView orderDetailTimeoutTips;

  @NonNull
  public final CommonKeyValueView orderDetailUserPayDeliveryFee;

  @NonNull
  public final CommonKeyValueView orderDetailVat;

  @NonNull
  public final TextView orderListItemOrderNo;

  @NonNull
  public final TextView orderListItemOrderTime;

  @NonNull
  public final TextView orderListItemPayMethod;

  @NonNull
  public final OrderProductView orderListItemProductInfoValue;

  @NonNull
  public final TextView orderListItemReceiveTime;

  @NonNull
  public final OrderTopInfoView orderTopInfoView;

  @NonNull
  public final OrderPayInfoView payInfoView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonKeyValueView subTotal;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the view with id titleBar
   * and passes it to BaseStatusBarBinding.bind, so the title bar's children are read through the
   * fields of this object.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final LinearLayout titleBarHolder;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvReceiveTimeTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Only stores the views it is given and checks nothing, so the non-null guarantee of every field
   * comes from bind, which stops on any missing id before reaching this call. The argument order
   * must match the call in bind exactly, because many parameters share a type and a swapped pair
   * would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDeliveryInfoView deliveryInfoView, @NonNull CommonKeyValueView discountTotal,
      @NonNull View dividerPromotions, @NonNull FrameLayout llBottomAction,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llDeliveryTime,
      @NonNull LinearLayout llDeliveryType, @NonNull TableLayout llOrderNo,
      @NonNull LinearLayout llOrderTime, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llPromotions, @NonNull LinearLayout llReason,
      @NonNull OrderOperationView operationView, @NonNull CommonKeyValueView orderDetailBoxFee,
      @NonNull ImageView orderDetailCashOnDelivery, @NonNull TextView orderDetailDeliveryMethod,
      @NonNull OrderDetailMapView orderDetailMap,
      @NonNull SmartRefreshLayout orderDetailRefreshLayout,
      @NonNull OrderItemRefundView orderDetailRefundTips,
      @NonNull CommonKeyValueView orderDetailSubsidyDeliveryFeeStore,
      @NonNull OrderItemTimeoutTipsView orderDetailTimeoutTips,
      @NonNull CommonKeyValueView orderDetailUserPayDeliveryFee,
      @NonNull CommonKeyValueView orderDetailVat, @NonNull TextView orderListItemOrderNo,
      @NonNull TextView orderListItemOrderTime, @NonNull TextView orderListItemPayMethod,
      @NonNull OrderProductView orderListItemProductInfoValue,
      @NonNull TextView orderListItemReceiveTime, @NonNull OrderTopInfoView orderTopInfoView,
      @NonNull OrderPayInfoView payInfoView, @NonNull NestedScrollView scrollView,
      @NonNull CommonKeyValueView subTotal, @NonNull BaseStatusBarBinding titleBar,
      @NonNull LinearLayout titleBarHolder, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCopyOrderNo, @NonNull TextView tvReceiveTimeTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.deliveryInfoView = deliveryInfoView;
    this.discountTotal = discountTotal;
    this.dividerPromotions = dividerPromotions;
    this.llBottomAction = llBottomAction;
    this.llCancelReason = llCancelReason;
    this.llDeliveryTime = llDeliveryTime;
    this.llDeliveryType = llDeliveryType;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPayType = llPayType;
    this.llPromotions = llPromotions;
    this.llReason = llReason;
    this.operationView = operationView;
    this.orderDetailBoxFee = orderDetailBoxFee;
    this.orderDetailCashOnDelivery = orderDetailCashOnDelivery;
    this.orderDetailDeliveryMethod = orderDetailDeliveryMethod;
    this.orderDetailMap = orderDetailMap;
    this.orderDetailRefreshLayout = orderDetailRefreshLayout;
    this.orderDetailRefundTips = orderDetailRefundTips;
    this.orderDetailSubsidyDeliveryFeeStore = orderDetailSubsidyDeliveryFeeStore;
    this.orderDetailTimeoutTips = orderDetailTimeoutTips;
    this.orderDetailUserPayDeliveryFee = orderDetailUserPayDeliveryFee;
    this.orderDetailVat = orderDetailVat;
    this.orderListItemOrderNo = orderListItemOrderNo;
    this.orderListItemOrderTime = orderListItemOrderTime;
    this.orderListItemPayMethod = orderListItemPayMethod;
    this.orderListItemProductInfoValue = orderListItemProductInfoValue;
    this.orderListItemReceiveTime = orderListItemReceiveTime;
    this.orderTopInfoView = orderTopInfoView;
    this.payInfoView = payInfoView;
    this.scrollView = scrollView;
    this.subTotal = subTotal;
    this.titleBar = titleBar;
    this.titleBarHolder = titleBarHolder;
    this.tvCancelReason = tvCancelReason;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvReceiveTimeTitle = tvReceiveTimeTitle;
    this.tvTips = tvTips;
  }

  /**
   * Returns the view that bind received, the top of the tree all other fields sit in; the same
   * object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached tree: with no parent the inflated root gets no layout params from a
   * container and is not added anywhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_order_detail and binds it; parent may be null only when attachToParent is
   * false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout's
    // own root rather than parent; parent is still passed so the root's layout params are
    // generated for that container type.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching afterwards adds the root as the last child of parent; with attachToParent true and
    // a null parent this line throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as rootView is a
   * ConstraintLayout holding every listed id; otherwise it throws and returns nothing, so callers
   * never receive a partly filled binding.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: every null check breaks to the code after it, where
    // id still holds the id that failed, and only full success reaches the return inside.
    missingId: {
      // Lookups run in the order of the fields, so when several ids are missing only the first in
      // this order is reported; for example, if both subTotal and tvTips were absent, the message
      // would name subTotal.
      id = R.id.deliveryInfoView;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // Its generic result is cast to the declared type here, so a view with the right id but
      // another class fails with ClassCastException rather than the missing-view error.
      OrderDeliveryInfoView deliveryInfoView = rootView.findViewById(id);
      if (deliveryInfoView == null) {
        break missingId;
      }

      id = R.id.discountTotal;
      CommonKeyValueView discountTotal = rootView.findViewById(id);
      if (discountTotal == null) {
        break missingId;
      }

      id = R.id.dividerPromotions;
      View dividerPromotions = rootView.findViewById(id);
      if (dividerPromotions == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      FrameLayout llBottomAction = rootView.findViewById(id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.llCancelReason;
      LinearLayout llCancelReason = rootView.findViewById(id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.llDeliveryTime;
      LinearLayout llDeliveryTime = rootView.findViewById(id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.llDeliveryType;
      LinearLayout llDeliveryType = rootView.findViewById(id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.llOrderNo;
      TableLayout llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.llOrderTime;
      LinearLayout llOrderTime = rootView.findViewById(id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llPromotions;
      LinearLayout llPromotions = rootView.findViewById(id);
      if (llPromotions == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.operationView;
      OrderOperationView operationView = rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.orderDetailBoxFee;
      CommonKeyValueView orderDetailBoxFee = rootView.findViewById(id);
      if (orderDetailBoxFee == null) {
        break missingId;
      }

      id = R.id.orderDetailCashOnDelivery;
      ImageView orderDetailCashOnDelivery = rootView.findViewById(id);
      if (orderDetailCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.orderDetailDeliveryMethod;
      TextView orderDetailDeliveryMethod = rootView.findViewById(id);
      if (orderDetailDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.orderDetailMap;
      OrderDetailMapView orderDetailMap = rootView.findViewById(id);
      if (orderDetailMap == null) {
        break missingId;
      }

      id = R.id.orderDetailRefreshLayout;
      SmartRefreshLayout orderDetailRefreshLayout = rootView.findViewById(id);
      if (orderDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailRefundTips;
      OrderItemRefundView orderDetailRefundTips = rootView.findViewById(id);
      if (orderDetailRefundTips == null) {
        break missingId;
      }

      id = R.id.orderDetailSubsidyDeliveryFeeStore;
      CommonKeyValueView orderDetailSubsidyDeliveryFeeStore = rootView.findViewById(id);
      if (orderDetailSubsidyDeliveryFeeStore == null) {
        break missingId;
      }

      id = R.id.orderDetailTimeoutTips;
      OrderItemTimeoutTipsView orderDetailTimeoutTips = rootView.findViewById(id);
      if (orderDetailTimeoutTips == null) {
        break missingId;
      }

      id = R.id.orderDetailUserPayDeliveryFee;
      CommonKeyValueView orderDetailUserPayDeliveryFee = rootView.findViewById(id);
      if (orderDetailUserPayDeliveryFee == null) {
        break missingId;
      }

      id = R.id.orderDetailVat;
      CommonKeyValueView orderDetailVat = rootView.findViewById(id);
      if (orderDetailVat == null) {
        break missingId;
      }

      id = R.id.orderListItemOrderNo;
      TextView orderListItemOrderNo = rootView.findViewById(id);
      if (orderListItemOrderNo == null) {
        break missingId;
      }

      id = R.id.orderListItemOrderTime;
      TextView orderListItemOrderTime = rootView.findViewById(id);
      if (orderListItemOrderTime == null) {
        break missingId;
      }

      id = R.id.orderListItemPayMethod;
      TextView orderListItemPayMethod = rootView.findViewById(id);
      if (orderListItemPayMethod == null) {
        break missingId;
      }

      id = R.id.orderListItemProductInfoValue;
      OrderProductView orderListItemProductInfoValue = rootView.findViewById(id);
      if (orderListItemProductInfoValue == null) {
        break missingId;
      }

      id = R.id.orderListItemReceiveTime;
      TextView orderListItemReceiveTime = rootView.findViewById(id);
      if (orderListItemReceiveTime == null) {
        break missingId;
      }

      id = R.id.orderTopInfoView;
      OrderTopInfoView orderTopInfoView = rootView.findViewById(id);
      if (orderTopInfoView == null) {
        break missingId;
      }

      id = R.id.payInfoView;
      OrderPayInfoView payInfoView = rootView.findViewById(id);
      if (payInfoView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTotal;
      CommonKeyValueView subTotal = rootView.findViewById(id);
      if (subTotal == null) {
        break missingId;
      }

      // Fetched as a plain View because it is wrapped in its own binding below; a null here is
      // reported like any other missing id.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from BaseStatusBarBinding.bind leaves this method directly, skipping the
      // remaining lookups and the missing-id message below.
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.titleBarHolder;
      LinearLayout titleBarHolder = rootView.findViewById(id);
      if (titleBarHolder == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = rootView.findViewById(id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNo;
      TextView tvCopyOrderNo = rootView.findViewById(id);
      if (tvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.tvReceiveTimeTitle;
      TextView tvReceiveTimeTitle = rootView.findViewById(id);
      if (tvReceiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the root itself to be a
      // ConstraintLayout; otherwise ClassCastException is thrown even though all children exist.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, deliveryInfoView,
          discountTotal, dividerPromotions, llBottomAction, llCancelReason, llDeliveryTime,
          llDeliveryType, llOrderNo, llOrderTime, llPayType, llPromotions, llReason, operationView,
          orderDetailBoxFee, orderDetailCashOnDelivery, orderDetailDeliveryMethod, orderDetailMap,
          orderDetailRefreshLayout, orderDetailRefundTips, orderDetailSubsidyDeliveryFeeStore,
          orderDetailTimeoutTips, orderDetailUserPayDeliveryFee, orderDetailVat,
          orderListItemOrderNo, orderListItemOrderTime, orderListItemPayMethod,
          orderListItemProductInfoValue, orderListItemReceiveTime, orderTopInfoView, payInfoView,
          scrollView, subTotal, binding_titleBar, titleBarHolder, tvCancelReason, tvCopyOrderNo,
          tvReceiveTimeTitle, tvTips);
    }
    // Turns the failing numeric id into its full resource name of the form package:id/entry, so a
    // failure with subTotal missing ends in id/subTotal rather than a bare integer. The local name
    // reuses the block's label, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull promise on each field: no binding is
    // returned when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
