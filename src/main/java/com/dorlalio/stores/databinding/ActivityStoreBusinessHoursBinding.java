/*
 * Binds the activity_store_business_hours layout: three MineBodyItemView rows, an ImageView, two
 * SwitchMaterial toggles and a TextView, all held in final public fields under a LinearLayout
 * root. Inflate calls and direct calls all arrive at bind, which searches the root for each view
 * in declaration order. It builds the binding only when all seven are found, and the binding keeps
 * no state beyond these references.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.mine.view.MineBodyItemView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityStoreBusinessHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineBodyItemView itemProtection;

  @NonNull
  public final MineBodyItemView itemReservation;

  @NonNull
  public final MineBodyItemView itemSet;

  @NonNull
  public final ImageView ivClosingBookingTips;

  @NonNull
  public final SwitchMaterial switchClosingBooking;

  @NonNull
  public final SwitchMaterial switchClosingBookingTakeOrder;

  @NonNull
  public final TextView tvShopTimeNewDesc;

  /**
   * Private, reached only from bind once all seven views are known to exist.
   */
  private ActivityStoreBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull MineBodyItemView itemProtection, @NonNull MineBodyItemView itemReservation,
      @NonNull MineBodyItemView itemSet, @NonNull ImageView ivClosingBookingTips,
      @NonNull SwitchMaterial switchClosingBooking,
      @NonNull SwitchMaterial switchClosingBookingTakeOrder, @NonNull TextView tvShopTimeNewDesc) {
    this.rootView = rootView;
    this.itemProtection = itemProtection;
    this.itemReservation = itemReservation;
    this.itemSet = itemSet;
    this.ivClosingBookingTips = ivClosingBookingTips;
    this.switchClosingBooking = switchClosingBooking;
    this.switchClosingBookingTakeOrder = switchClosingBookingTakeOrder;
    this.tvShopTimeNewDesc = tvShopTimeNewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the inflater has no parent from which to
    // build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so root is the layout root that bind must search.
    // The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_store_business_hours, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBusinessHoursBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The target ID is stored in id before each findViewById, so a null result breaks out with id
    // naming that view. If both switches are missing, only switchClosingBooking is reported,
    // because the search stops at the first gap.
    missingId: {
      id = R.id.itemProtection;
      MineBodyItemView itemProtection = rootView.findViewById(id);
      if (itemProtection == null) {
        break missingId;
      }

      id = R.id.itemReservation;
      MineBodyItemView itemReservation = rootView.findViewById(id);
      if (itemReservation == null) {
        break missingId;
      }

      id = R.id.itemSet;
      MineBodyItemView itemSet = rootView.findViewById(id);
      if (itemSet == null) {
        break missingId;
      }

      id = R.id.ivClosingBookingTips;
      ImageView ivClosingBookingTips = rootView.findViewById(id);
      if (ivClosingBookingTips == null) {
        break missingId;
      }

      id = R.id.switchClosingBooking;
      SwitchMaterial switchClosingBooking = rootView.findViewById(id);
      if (switchClosingBooking == null) {
        break missingId;
      }

      id = R.id.switchClosingBookingTakeOrder;
      SwitchMaterial switchClosingBookingTakeOrder = rootView.findViewById(id);
      if (switchClosingBookingTakeOrder == null) {
        break missingId;
      }

      id = R.id.tvShopTimeNewDesc;
      TextView tvShopTimeNewDesc = rootView.findViewById(id);
      if (tvShopTimeNewDesc == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new ActivityStoreBusinessHoursBinding((LinearLayout) rootView, itemProtection,
          itemReservation, itemSet, ivClosingBookingTips, switchClosingBooking,
          switchClosingBookingTakeOrder, tvShopTimeNewDesc);
    }
    // getResourceName gives the readable name of the missing ID for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
