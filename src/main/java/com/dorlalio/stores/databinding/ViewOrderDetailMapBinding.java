/*
 * Binds a layout with a single required SlideMapBoxView child that is inflated into a parent
 * supplied by the caller. inflate attaches the view to the parent and binds the parent, so getRoot
 * returns that parent. bind either returns a binding holding the child or throws naming its ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.order.view.SlideMapBoxView;

import java.util.Objects;

public final class ViewOrderDetailMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SlideMapBoxView orderDetailMapView;

  private ViewOrderDetailMapBinding(@NonNull View rootView,
      @NonNull SlideMapBoxView orderDetailMapView) {
    this.rootView = rootView;
    this.orderDetailMapView = orderDetailMapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent". Otherwise the map view is added under
    // parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_detail_map, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderDetailMapBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report its ID.
    int id;
    missingId: {
      id = R.id.orderDetailMapView;
      SlideMapBoxView orderDetailMapView = rootView.findViewById(id);
      if (orderDetailMapView == null) {
        break missingId;
      }

      return new ViewOrderDetailMapBinding(rootView, orderDetailMapView);
    }
    // With a single lookup, id can only be R.id.orderDetailMapView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
