/*
 * Binds the map view and the navigation address, button and button container from the
 * activity_navigation_location layout to typed fields under a LinearLayout root. inflate delegates
 * to bind, which needs all four ids to resolve before it builds the binding. If one is missing,
 * bind throws an exception that names its resource.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.map.CustomMapView;

public final class ActivityNavigationLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final TextView navigationAddress;

  @NonNull
  public final ImageView navigationBtn;

  @NonNull
  public final FrameLayout navigationBtnLayout;

  /**
   * Reached only from bind, so all four views are known to be non-null. The project's
   * CustomMapView type has to match what the layout places at its id.
   */
  private ActivityNavigationLocationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMapView mapView, @NonNull TextView navigationAddress,
      @NonNull ImageView navigationBtn, @NonNull FrameLayout navigationBtnLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.navigationAddress = navigationAddress;
    this.navigationBtn = navigationBtn;
    this.navigationBtnLayout = navigationBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params while still returning this
    // layout's root. An attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_navigation_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Looks up mapView, then the address, then the button and its container, in that order. The
    // first view that is missing ends the block, and id keeps its value for the error.
    missingId: {
      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigationAddress;
      TextView navigationAddress = rootView.findViewById(id);
      if (navigationAddress == null) {
        break missingId;
      }

      id = R.id.navigationBtn;
      ImageView navigationBtn = rootView.findViewById(id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.navigationBtnLayout;
      FrameLayout navigationBtnLayout = rootView.findViewById(id);
      if (navigationBtnLayout == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException. Every other
      // view was already checked for null above.
      return new ActivityNavigationLocationBinding((LinearLayout) rootView, mapView,
          navigationAddress, navigationBtn, navigationBtnLayout);
    }
    // The error message uses the resource name of the missing id, and it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
