/*
 * Binds the order payment info layout to eight typed views: an icon, two row containers and five
 * text fields. inflate adds the content straight into the caller's parent and then binds that
 * parent, which becomes the root. bind checks the ids in order, fails on the first absent one with
 * a NullPointerException naming it, and otherwise returns a binding whose fields are all non-null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewOrderPayInfoBinding implements ViewBinding {
  /**
   * Plain View because it is the container given to bind; through inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llCustomerPay;

  @NonNull
  public final LinearLayout llEstimatedRevenue;

  @NonNull
  public final TextView orderListItemLargeTips;

  @NonNull
  public final TextView tvCustomerPay;

  @NonNull
  public final TextView tvCustomerPayLabel;

  @NonNull
  public final TextView tvEstimatedRevenue;

  @NonNull
  public final TextView tvSettled;

  /**
   * Private; only bind builds it, and only once every lookup has returned a view.
   */
  private ViewOrderPayInfoBinding(@NonNull View rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llCustomerPay, @NonNull LinearLayout llEstimatedRevenue,
      @NonNull TextView orderListItemLargeTips, @NonNull TextView tvCustomerPay,
      @NonNull TextView tvCustomerPayLabel, @NonNull TextView tvEstimatedRevenue,
      @NonNull TextView tvSettled) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llCustomerPay = llCustomerPay;
    this.llEstimatedRevenue = llEstimatedRevenue;
    this.orderListItemLargeTips = orderListItemLargeTips;
    this.tvCustomerPay = tvCustomerPay;
    this.tvCustomerPayLabel = tvCustomerPayLabel;
    this.tvEstimatedRevenue = tvEstimatedRevenue;
    this.tvSettled = tvSettled;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be null, because the layout is attached into it and the parent itself
   * becomes the root.
   */
  @NonNull
  public static ViewOrderPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_pay_info, parent);
    // Binds the parent rather than a new view, so the lookups cover parent's whole subtree.
    return bind(parent);
  }

  /**
   * Looks up each id on rootView in fixed order; the first one not found is the one named in the
   * exception.
   */
  @NonNull
  public static ViewOrderPayInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and reaches the throw, with id naming the view that
    // failed.
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llCustomerPay;
      LinearLayout llCustomerPay = rootView.findViewById(id);
      if (llCustomerPay == null) {
        break missingId;
      }

      id = R.id.llEstimatedRevenue;
      LinearLayout llEstimatedRevenue = rootView.findViewById(id);
      if (llEstimatedRevenue == null) {
        break missingId;
      }

      id = R.id.orderListItemLargeTips;
      TextView orderListItemLargeTips = rootView.findViewById(id);
      if (orderListItemLargeTips == null) {
        break missingId;
      }

      id = R.id.tvCustomerPay;
      TextView tvCustomerPay = rootView.findViewById(id);
      if (tvCustomerPay == null) {
        break missingId;
      }

      id = R.id.tvCustomerPayLabel;
      TextView tvCustomerPayLabel = rootView.findViewById(id);
      if (tvCustomerPayLabel == null) {
        break missingId;
      }

      id = R.id.tvEstimatedRevenue;
      TextView tvEstimatedRevenue = rootView.findViewById(id);
      if (tvEstimatedRevenue == null) {
        break missingId;
      }

      id = R.id.tvSettled;
      TextView tvSettled = rootView.findViewById(id);
      if (tvSettled == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new ViewOrderPayInfoBinding(rootView, ivTips, llCustomerPay, llEstimatedRevenue,
          orderListItemLargeTips, tvCustomerPay, tvCustomerPayLabel, tvEstimatedRevenue, tvSettled);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
