/*
 * Binds a customer-info layout that is inflated into a parent supplied by the caller. Ten required
 * children become final fields: four ImageViews, one LinearLayout (llOp) and five TextViews.
 * inflate attaches the layout's views to the parent and binds the parent, so getRoot returns that
 * parent. bind looks up each child once by ID and either builds the complete binding or throws
 * naming the first missing ID.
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

public final class ViewOrderCustomerInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. When created through inflate, this is the parent the layout was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivOrderNumTri;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final TextView orderListItemDistance;

  @NonNull
  public final TextView orderListItemPickAddress;

  @NonNull
  public final TextView orderListItemUserName;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvOrderNum;

  private ViewOrderCustomerInfoBinding(@NonNull View rootView, @NonNull ImageView ivContact,
      @NonNull ImageView ivGuide, @NonNull ImageView ivOrderNumTri, @NonNull ImageView ivPrint,
      @NonNull LinearLayout llOp, @NonNull TextView orderListItemDistance,
      @NonNull TextView orderListItemPickAddress, @NonNull TextView orderListItemUserName,
      @NonNull TextView tvNewUser, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.ivGuide = ivGuide;
    this.ivOrderNumTri = ivOrderNumTri;
    this.ivPrint = ivPrint;
    this.llOp = llOp;
    this.orderListItemDistance = orderListItemDistance;
    this.orderListItemPickAddress = orderListItemPickAddress;
    this.orderListItemUserName = orderListItemUserName;
    this.tvNewUser = tvNewUser;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null, because the layout's views are added to it. A null is rejected by
   * requireNonNull before inflation starts.
   */
  @NonNull
  public static ViewOrderCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent whenever parent is non-null, so no
    // separate addView call is needed.
    inflater.inflate(R.layout.view_order_customer_info, parent);
    // Binding searches below parent, so any view already under parent that reuses one of these IDs
    // may be found in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCustomerInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookup order is ivContact first and tvOrderNum last; that order decides which ID is reported
    // when several views are missing.
    missingId: {
      id = R.id.ivContact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivOrderNumTri;
      ImageView ivOrderNumTri = rootView.findViewById(id);
      if (ivOrderNumTri == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = rootView.findViewById(id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.llOp;
      LinearLayout llOp = rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.orderListItemDistance;
      TextView orderListItemDistance = rootView.findViewById(id);
      if (orderListItemDistance == null) {
        break missingId;
      }

      id = R.id.orderListItemPickAddress;
      TextView orderListItemPickAddress = rootView.findViewById(id);
      if (orderListItemPickAddress == null) {
        break missingId;
      }

      id = R.id.orderListItemUserName;
      TextView orderListItemUserName = rootView.findViewById(id);
      if (orderListItemUserName == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = rootView.findViewById(id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Several parameters share the same type, so
      // their order must match the constructor exactly.
      return new ViewOrderCustomerInfoBinding(rootView, ivContact, ivGuide, ivOrderNumTri, ivPrint,
          llOp, orderListItemDistance, orderListItemPickAddress, orderListItemUserName, tvNewUser,
          tvOrderNum);
    }
    // Example: if only llOp is missing, the first four ImageView lookups succeed, the fifth check
    // breaks with id equal to R.id.llOp, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
