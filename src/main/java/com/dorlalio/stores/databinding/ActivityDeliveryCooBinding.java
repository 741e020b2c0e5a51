/*
 * Binds the delivery layout: two DeliveryInfoView fields, one for the station and one for the
 * store, and two TextViews for delivery time and tips, under a LinearLayout root. Inflating goes
 * through inflate, which ends in bind. bind finds each of the four views by id and stores it, or
 * throws naming the first id it could not find.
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
import com.dorlalio.stores.module.store.delivery.view.DeliveryInfoView;

public final class ActivityDeliveryCooBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both info views share a type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final DeliveryInfoView stationDeliveryInfoView;

  @NonNull
  public final DeliveryInfoView storeDeliveryInfoView;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTips;

  private ActivityDeliveryCooBinding(@NonNull LinearLayout rootView,
      @NonNull DeliveryInfoView stationDeliveryInfoView,
      @NonNull DeliveryInfoView storeDeliveryInfoView, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDeliveryTips) {
    this.rootView = rootView;
    this.stationDeliveryInfoView = stationDeliveryInfoView;
    this.storeDeliveryInfoView = storeDeliveryInfoView;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTips = tvDeliveryTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryCooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryCooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so that inflate returns the layout root, which bind
    // expects as its argument.
    View root = inflater.inflate(R.layout.activity_delivery_coo, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryCooBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw below; only
    // a block that runs to its end returns a binding.
    missingId: {
      id = R.id.stationDeliveryInfoView;
      DeliveryInfoView stationDeliveryInfoView = rootView.findViewById(id);
      if (stationDeliveryInfoView == null) {
        break missingId;
      }

      id = R.id.storeDeliveryInfoView;
      DeliveryInfoView storeDeliveryInfoView = rootView.findViewById(id);
      if (storeDeliveryInfoView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTips;
      TextView tvDeliveryTips = rootView.findViewById(id);
      if (tvDeliveryTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityDeliveryCooBinding((LinearLayout) rootView, stationDeliveryInfoView,
          storeDeliveryInfoView, tvDeliveryTime, tvDeliveryTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
