/*
 * Binds the order list item layout used in the chat screen to fifteen typed view fields. inflate
 * puts the layout's children straight into the given parent and binds that parent, so the caller's
 * container becomes the root. bind checks each required id in declaration order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore holds a
 * non-null reference for every field. It holds no other state.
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
import com.dorlalio.stores.module.order.view.OrderItemTimeoutTipsView;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.module.order.view.OrderTopInfoView;
import com.dorlalio.stores.widget.CommonKeyValueView;

import java.util.Objects;

public final class ViewOrderListItemForImBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent the caller passed in, not a view
   * this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDeliveryInfoView deliveryInfoView;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView orderDetailRemark2;

  @NonNull
  public final View orderListItemOperationLine;

  @NonNull
  public final TextView orderListItemOperationSend;

  @NonNull
  public final TextView orderListItemOrderNo;

  @NonNull
  public final TextView orderListItemOrderTime;

  @NonNull
  public final CommonKeyValueView orderListItemProductInfo;

  @NonNull
  public final OrderProductView orderListItemProductInfoValue;

  @NonNull
  public final TextView orderListItemReceiveTime;

  @NonNull
  public final OrderItemTimeoutTipsView orderListItemTimeoutTips;

  @NonNull
  public final OrderTopInfoView orderTopInfoView;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvReceiveTimeTitle;

  @NonNull
  public final TextView tvTranslateIm;

  /**
   * Only bind calls this, and only once all fifteen lookups have returned non-null views.
   * Positional order matters because most parameters are TextView and a mix-up would compile
   * silently.
   */
  private ViewOrderListItemForImBinding(@NonNull View rootView,
      @NonNull OrderDeliveryInfoView deliveryInfoView, @NonNull LinearLayout llRemark,
      @NonNull TextView orderDetailRemark2, @NonNull View orderListItemOperationLine,
      @NonNull TextView orderListItemOperationSend, @NonNull TextView orderListItemOrderNo,
      @NonNull TextView orderListItemOrderTime,
      @NonNull CommonKeyValueView orderListItemProductInfo,
      @NonNull OrderProductView orderListItemProductInfoValue,
      @NonNull TextView orderListItemReceiveTime,
      @NonNull OrderItemTimeoutTipsView orderListItemTimeoutTips,
      @NonNull OrderTopInfoView orderTopInfoView, @NonNull TextView tvCopyOrderNo,
      @NonNull TextView tvReceiveTimeTitle, @NonNull TextView tvTranslateIm) {
    this.rootView = rootView;
    this.deliveryInfoView = deliveryInfoView;
    this.llRemark = llRemark;
    this.orderDetailRemark2 = orderDetailRemark2;
    this.orderListItemOperationLine = orderListItemOperationLine;
    this.orderListItemOperationSend = orderListItemOperationSend;
    this.orderListItemOrderNo = orderListItemOrderNo;
    this.orderListItemOrderTime = orderListItemOrderTime;
    this.orderListItemProductInfo = orderListItemProductInfo;
    this.orderListItemProductInfoValue = orderListItemProductInfoValue;
    this.orderListItemReceiveTime = orderListItemReceiveTime;
    this.orderListItemTimeoutTips = orderListItemTimeoutTips;
    this.orderTopInfoView = orderTopInfoView;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvReceiveTimeTitle = tvReceiveTimeTitle;
    this.tvTranslateIm = tvTranslateIm;
  }

  /**
   * Returns the stored root as is, with no lookup or inflation.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory: the content is always attached to it, and it becomes the binding's
   * root. Callers cannot inflate this layout detached.
   */
  @NonNull
  public static ViewOrderListItemForImBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.view_order_list_item_for_im, parent);
    // Binding on parent means the lookups search everything inside parent's subtree.
    return bind(parent);
  }

  /**
   * Each required view is fetched with findViewById from rootView's hierarchy. A single absence
   * aborts the whole bind; nothing is returned partly filled.
   */
  @NonNull
  public static ViewOrderListItemForImBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check jumps straight to the code after this block, keeping the failing id
    // for the error message.
    missingId: {
      id = R.id.deliveryInfoView;
      OrderDeliveryInfoView deliveryInfoView = rootView.findViewById(id);
      if (deliveryInfoView == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.orderDetailRemark2;
      TextView orderDetailRemark2 = rootView.findViewById(id);
      if (orderDetailRemark2 == null) {
        break missingId;
      }

      id = R.id.orderListItemOperationLine;
      View orderListItemOperationLine = rootView.findViewById(id);
      if (orderListItemOperationLine == null) {
        break missingId;
      }

      id = R.id.orderListItemOperationSend;
      TextView orderListItemOperationSend = rootView.findViewById(id);
      if (orderListItemOperationSend == null) {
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

      // orderListItemProductInfo and orderListItemProductInfoValue are separate ids, each checked
      // on its own. Either one missing fails the bind, and whichever comes first in this order is
      // the one reported.
      id = R.id.orderListItemProductInfo;
      CommonKeyValueView orderListItemProductInfo = rootView.findViewById(id);
      if (orderListItemProductInfo == null) {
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

      id = R.id.tvTranslateIm;
      TextView tvTranslateIm = rootView.findViewById(id);
      if (tvTranslateIm == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups broke out; the arguments follow the
      // constructor's parameter order.
      return new ViewOrderListItemForImBinding(rootView, deliveryInfoView, llRemark,
          orderDetailRemark2, orderListItemOperationLine, orderListItemOperationSend,
          orderListItemOrderNo, orderListItemOrderTime, orderListItemProductInfo,
          orderListItemProductInfoValue, orderListItemReceiveTime, orderListItemTimeoutTips,
          orderTopInfoView, tvCopyOrderNo, tvReceiveTimeTitle, tvTranslateIm);
    }
    // Converts the failing numeric id into its resource entry name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
