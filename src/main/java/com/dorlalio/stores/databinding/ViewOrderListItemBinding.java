/*
 * Binds the order list item layout's views to typed fields so callers reach them without doing
 * their own lookups. The two-argument inflate adds the layout's children straight into a
 * caller-supplied parent and hands that parent to bind, which makes it the root. bind looks up
 * seventeen views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. A binding that is returned therefore always has every field
 * non-null. Fields are final, so an instance never changes after it is built.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderDeliveryInfoView;
import com.dorlalio.stores.module.order.view.OrderItemRefundView;
import com.dorlalio.stores.module.order.view.OrderItemTimeoutTipsView;
import com.dorlalio.stores.module.order.view.OrderOperationView;
import com.dorlalio.stores.module.order.view.OrderPayInfoView;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.module.order.view.OrderTopInfoView;

import java.util.Objects;

public final class ViewOrderListItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given. After inflate it is the
   * caller's parent, so getRoot returns that same container rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDeliveryInfoView deliveryInfoView;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final View orderListItemOperationLine;

  @NonNull
  public final OrderOperationView orderListItemOperationView;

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
  public final OrderItemRefundView orderListItemRefundTips;

  @NonNull
  public final OrderItemTimeoutTipsView orderListItemTimeoutTips;

  @NonNull
  public final OrderTopInfoView orderTopInfoView;

  @NonNull
  public final OrderPayInfoView payInfoView;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvReceiveTimeTitle;

  @NonNull
  public final View viewDividerReason;

  /**
   * Private so that only bind can construct it, after every lookup has succeeded; that is what
   * makes the NonNull promise on each public field hold. Argument order must match the call in
   * bind, because many parameters share the TextView type and a swapped pair would still compile.
   */
  private ViewOrderListItemBinding(@NonNull View rootView,
      @NonNull OrderDeliveryInfoView deliveryInfoView, @NonNull LinearLayout llCancelReason,
      @NonNull View orderListItemOperationLine,
      @NonNull OrderOperationView orderListItemOperationView, @NonNull TextView orderListItemOrderNo,
      @NonNull TextView orderListItemOrderTime, @NonNull TextView orderListItemPayMethod,
      @NonNull OrderProductView orderListItemProductInfoValue,
      @NonNull TextView orderListItemReceiveTime,
      @NonNull OrderItemRefundView orderListItemRefundTips,
      @NonNull OrderItemTimeoutTipsView orderListItemTimeoutTips,
      @NonNull OrderTopInfoView orderTopInfoView, @NonNull OrderPayInfoView payInfoView,
      @NonNull TextView tvCancelReason, @NonNull TextView tvCopyOrderNo,
      @NonNull TextView tvReceiveTimeTitle, @NonNull View viewDividerReason) {
    this.rootView = rootView;
    this.deliveryInfoView = deliveryInfoView;
    this.llCancelReason = llCancelReason;
    this.orderListItemOperationLine = orderListItemOperationLine;
    this.orderListItemOperationView = orderListItemOperationView;
    this.orderListItemOrderNo = orderListItemOrderNo;
    this.orderListItemOrderTime = orderListItemOrderTime;
    this.orderListItemPayMethod = orderListItemPayMethod;
    this.orderListItemProductInfoValue = orderListItemProductInfoValue;
    this.orderListItemReceiveTime = orderListItemReceiveTime;
    this.orderListItemRefundTips = orderListItemRefundTips;
    this.orderListItemTimeoutTips = orderListItemTimeoutTips;
    this.orderTopInfoView = orderTopInfoView;
    this.payInfoView = payInfoView;
    this.tvCancelReason = tvCancelReason;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvReceiveTimeTitle = tvReceiveTimeTitle;
    this.viewDividerReason = viewDividerReason;
  }

  /**
   * Returns the view passed to bind unchanged; no inflation or lookup happens here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the binding's root is the parent itself. The layout is
   * inflated into parent and bind then searches parent's subtree. There is no attachToParent flag,
   * so the content is always added.
   */
  @NonNull
  public static ViewOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument overload attaches the inflated content to parent.
    // Its return value is not needed because the binding is built on parent.
    inflater.inflate(R.layout.view_order_list_item, parent);
    return bind(parent);
  }

  /**
   * Runs findViewById on rootView for each required id; the search covers rootView and its
   * descendants. The lookup order decides which id is reported when several are absent, because
   * only the first missing one is named.
   */
  @NonNull
  public static ViewOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and lands on the throw below, with id still holding the
    // id that failed. Reaching the return means all seventeen views were found.
    missingId: {
      id = R.id.deliveryInfoView;
      OrderDeliveryInfoView deliveryInfoView = rootView.findViewById(id);
      if (deliveryInfoView == null) {
        break missingId;
      }

      // Example: if deliveryInfoView is found but llCancelReason is not, id holds
      // R.id.llCancelReason when the break fires, and the error names that entry.
      id = R.id.llCancelReason;
      LinearLayout llCancelReason = rootView.findViewById(id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.orderListItemOperationLine;
      View orderListItemOperationLine = rootView.findViewById(id);
      if (orderListItemOperationLine == null) {
        break missingId;
      }

      id = R.id.orderListItemOperationView;
      OrderOperationView orderListItemOperationView = rootView.findViewById(id);
      if (orderListItemOperationView == null) {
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

      id = R.id.orderListItemRefundTips;
      OrderItemRefundView orderListItemRefundTips = rootView.findViewById(id);
      if (orderListItemRefundTips == null) {
        break missingId;
      }

      id = R.id.orderListItemTimeoutTips;
      OrderItemTimeoutTipsView orderListItemTimeoutTips = rootView.findViewById(id);
      if (orderListItemTimeoutTips == null) {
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

      id = R.id.viewDividerReason;
      View viewDividerReason = rootView.findViewById(id);
      if (viewDividerReason == null) {
        break missingId;
      }

      // Reached only when every local above is non-null; the arguments follow the constructor's
      // parameter order.
      return new ViewOrderListItemBinding(rootView, deliveryInfoView, llCancelReason,
          orderListItemOperationLine, orderListItemOperationView, orderListItemOrderNo,
          orderListItemOrderTime, orderListItemPayMethod, orderListItemProductInfoValue,
          orderListItemReceiveTime, orderListItemRefundTips, orderListItemTimeoutTips,
          orderTopInfoView, payInfoView, tvCancelReason, tvCopyOrderNo, tvReceiveTimeTitle,
          viewDividerReason);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial binding or fallback: one missing view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
