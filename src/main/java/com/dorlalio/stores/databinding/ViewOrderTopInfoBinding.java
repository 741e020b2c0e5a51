/*
 * Holds final references to fourteen views of the order top-info layout, so callers reach them
 * without repeated findViewById calls. Instances come only from bind, which searches a given root
 * for each required id in a fixed order and stops at the first one absent. inflate adds the
 * layout's views into a caller-supplied parent and then binds that parent. As a result, getRoot
 * returns the parent itself rather than a new child view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewOrderTopInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clExtraInfo;

  @NonNull
  public final TextView compensateLayout;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView orderDetailRemark;

  @NonNull
  public final ImageView orderListItemCashOnDelivery;

  @NonNull
  public final TextView orderListItemStatusDesc;

  @NonNull
  public final TextView orderProductInfo;

  @NonNull
  public final ConstraintLayout statusView;

  @NonNull
  public final TextView tvAdvanceTag;

  @NonNull
  public final TextView tvDeliveryTag;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so a binding can only be obtained through bind, which passes a non-null view for
   * every argument.
   */
  private ViewOrderTopInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout clExtraInfo,
      @NonNull TextView compensateLayout, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llRemark, @NonNull TextView orderDetailRemark,
      @NonNull ImageView orderListItemCashOnDelivery, @NonNull TextView orderListItemStatusDesc,
      @NonNull TextView orderProductInfo, @NonNull ConstraintLayout statusView,
      @NonNull TextView tvAdvanceTag, @NonNull TextView tvDeliveryTag, @NonNull TextView tvNum,
      @NonNull TextView tvStatusMsg, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.clExtraInfo = clExtraInfo;
    this.compensateLayout = compensateLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.llRemark = llRemark;
    this.orderDetailRemark = orderDetailRemark;
    this.orderListItemCashOnDelivery = orderListItemCashOnDelivery;
    this.orderListItemStatusDesc = orderListItemStatusDesc;
    this.orderProductInfo = orderProductInfo;
    this.statusView = statusView;
    this.tvAdvanceTag = tvAdvanceTag;
    this.tvDeliveryTag = tvDeliveryTag;
    this.tvNum = tvNum;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater.inflate with a non-null root attaches the inflated views to that root, so
   * inflating and attaching happen in one step here.
   */
  @NonNull
  public static ViewOrderTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_top_info, parent);
    // bind searches the whole parent subtree, not only the views just added to it.
    return bind(parent);
  }

  /**
   * Each findViewById result is cast implicitly to the local's type. A view of an unrelated class
   * under a required id therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewOrderTopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the failing lookup's id. The code after
    // the block runs only when some view is absent.
    missingId: {
      id = R.id.clExtraInfo;
      ConstraintLayout clExtraInfo = rootView.findViewById(id);
      if (clExtraInfo == null) {
        break missingId;
      }

      id = R.id.compensateLayout;
      TextView compensateLayout = rootView.findViewById(id);
      if (compensateLayout == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.orderDetailRemark;
      TextView orderDetailRemark = rootView.findViewById(id);
      if (orderDetailRemark == null) {
        break missingId;
      }

      id = R.id.orderListItemCashOnDelivery;
      ImageView orderListItemCashOnDelivery = rootView.findViewById(id);
      if (orderListItemCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.orderListItemStatusDesc;
      TextView orderListItemStatusDesc = rootView.findViewById(id);
      if (orderListItemStatusDesc == null) {
        break missingId;
      }

      id = R.id.orderProductInfo;
      TextView orderProductInfo = rootView.findViewById(id);
      if (orderProductInfo == null) {
        break missingId;
      }

      id = R.id.statusView;
      ConstraintLayout statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvAdvanceTag;
      TextView tvAdvanceTag = rootView.findViewById(id);
      if (tvAdvanceTag == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTag;
      TextView tvDeliveryTag = rootView.findViewById(id);
      if (tvDeliveryTag == null) {
        break missingId;
      }

      // Example: if tvNum is absent, the eleven lookups before it succeed and id becomes
      // R.id.tvNum. The break then skips tvStatusMsg and tvTranslate, and the exception names
      // tvNum.
      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = rootView.findViewById(id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ViewOrderTopInfoBinding(rootView, clExtraInfo, compensateLayout, ivStatusIcon,
          llRemark, orderDetailRemark, orderListItemCashOnDelivery, orderListItemStatusDesc,
          orderProductInfo, statusView, tvAdvanceTag, tvDeliveryTag, tvNum, tvStatusMsg,
          tvTranslate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
