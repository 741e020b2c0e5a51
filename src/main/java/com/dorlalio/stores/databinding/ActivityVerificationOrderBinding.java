/*
 * Gives typed access to the views of the activity_verification_order layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the eleven child views
 * by id in a fixed order and passes them all to the private constructor, so a binding exists only
 * when every one of them was found. The root must be a LinearLayout because bind casts it to one,
 * and getRoot returns that root unchanged.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.OrderProductView;
import com.dorlalio.stores.widget.CommonKeyValueView;

public final class ActivityVerificationOrderBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so the root held by a binding cannot be
   * swapped after bind has checked its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPromotions;

  @NonNull
  public final CommonKeyValueView orderDetailBoxFee;

  @NonNull
  public final CommonKeyValueView orderDetailRemark;

  @NonNull
  public final CommonKeyValueView orderDetailVat;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CommonKeyValueView verificationCustomerName;

  @NonNull
  public final CommonKeyValueView verificationPhone;

  @NonNull
  public final CommonKeyValueView verificationProductInfo;

  /**
   * Typed as OrderProductView, so bind's generic findViewById result is cast to it at assignment;
   * a view of another class under that id throws ClassCastException there rather than reporting a
   * missing view.
   */
  @NonNull
  public final OrderProductView verificationProductInfoValue;

  @NonNull
  public final CommonKeyValueView verificationSettlement;

  @NonNull
  public final CommonKeyValueView verificationTotal;

  /**
   * Private so that instances come only from bind, which passes this constructor only views it has
   * already checked for null.
   */
  private ActivityVerificationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPromotions, @NonNull CommonKeyValueView orderDetailBoxFee,
      @NonNull CommonKeyValueView orderDetailRemark, @NonNull CommonKeyValueView orderDetailVat,
      @NonNull TextView tvConfirm, @NonNull CommonKeyValueView verificationCustomerName,
      @NonNull CommonKeyValueView verificationPhone,
      @NonNull CommonKeyValueView verificationProductInfo,
      @NonNull OrderProductView verificationProductInfoValue,
      @NonNull CommonKeyValueView verificationSettlement,
      @NonNull CommonKeyValueView verificationTotal) {
    this.rootView = rootView;
    this.llPromotions = llPromotions;
    this.orderDetailBoxFee = orderDetailBoxFee;
    this.orderDetailRemark = orderDetailRemark;
    this.orderDetailVat = orderDetailVat;
    this.tvConfirm = tvConfirm;
    this.verificationCustomerName = verificationCustomerName;
    this.verificationPhone = verificationPhone;
    this.verificationProductInfo = verificationProductInfo;
    this.verificationProductInfoValue = verificationProductInfoValue;
    this.verificationSettlement = verificationSettlement;
    this.verificationTotal = verificationTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root itself rather than
    // the parent, which is the view bind needs; attaching, when asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_verification_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the one to report.
    int id;
    // Each step stores its id before the lookup, so a break leaves the id of the view that failed.
    // For example, if verificationPhone is absent, the first six lookups succeed, id equals
    // R.id.verificationPhone, and the lookups after it never run.
    missingId: {
      id = R.id.llPromotions;
      LinearLayout llPromotions = rootView.findViewById(id);
      if (llPromotions == null) {
        break missingId;
      }

      id = R.id.orderDetailBoxFee;
      CommonKeyValueView orderDetailBoxFee = rootView.findViewById(id);
      if (orderDetailBoxFee == null) {
        break missingId;
      }

      id = R.id.orderDetailRemark;
      CommonKeyValueView orderDetailRemark = rootView.findViewById(id);
      if (orderDetailRemark == null) {
        break missingId;
      }

      id = R.id.orderDetailVat;
      CommonKeyValueView orderDetailVat = rootView.findViewById(id);
      if (orderDetailVat == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.verificationCustomerName;
      CommonKeyValueView verificationCustomerName = rootView.findViewById(id);
      if (verificationCustomerName == null) {
        break missingId;
      }

      id = R.id.verificationPhone;
      CommonKeyValueView verificationPhone = rootView.findViewById(id);
      if (verificationPhone == null) {
        break missingId;
      }

      id = R.id.verificationProductInfo;
      CommonKeyValueView verificationProductInfo = rootView.findViewById(id);
      if (verificationProductInfo == null) {
        break missingId;
      }

      id = R.id.verificationProductInfoValue;
      OrderProductView verificationProductInfoValue = rootView.findViewById(id);
      if (verificationProductInfoValue == null) {
        break missingId;
      }

      id = R.id.verificationSettlement;
      CommonKeyValueView verificationSettlement = rootView.findViewById(id);
      if (verificationSettlement == null) {
        break missingId;
      }

      id = R.id.verificationTotal;
      CommonKeyValueView verificationTotal = rootView.findViewById(id);
      if (verificationTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast requires the layout root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityVerificationOrderBinding((LinearLayout) rootView, llPromotions,
          orderDetailBoxFee, orderDetailRemark, orderDetailVat, tvConfirm,
          verificationCustomerName, verificationPhone, verificationProductInfo,
          verificationProductInfoValue, verificationSettlement, verificationTotal);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message names the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
