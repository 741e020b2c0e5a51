/*
 * Binds the delivery routes layout: an ImageView named ivGuide and a CustomMapView under a
 * LinearLayout root. Both inflate methods inflate the layout and pass the root to bind. bind looks
 * the two views up by id, keeps them as fields, and throws naming the first missing id.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.map.CustomMapView;

public final class ActivityDelivreyRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final CustomMapView mapView;

  private ActivityDelivreyRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuide, @NonNull CustomMapView mapView) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelivreyRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelivreyRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout's own root; the parent, if
    // given, only supplies layout params before the addView below.
    View root = inflater.inflate(R.layout.activity_delivrey_routes, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivGuide is checked before mapView, so if both are missing the error names ivGuide.
   */
  @NonNull
  public static ActivityDelivreyRoutesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityDelivreyRoutesBinding((LinearLayout) rootView, ivGuide, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
