/*
 * Binds the activity_select_location layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, to ten required children, including a map view, a search view and a floating
 * action button. bind checks each ID in a fixed order. The titleBar ID is found as a plain View
 * and wrapped by BaseToolbarBackBinding.bind, so that field holds a nested binding rather than a
 * view. Once every lookup succeeds, the private constructor stores the references; otherwise a
 * NullPointerException names the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.location.search.LocationSearchView;
import com.dorlalio.stores.widget.map.CustomMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectLocationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final FloatingActionButton ivRelocation;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final LocationSearchView searchView;

  /**
   * Holds a nested binding for the subtree found under the titleBar ID instead of the view itself,
   * so the views inside that subtree are reached through this object.
   */
  @NonNull
  public final BaseToolbarBackBinding titleBar;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewDot;

  private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivIndicator,
      @NonNull FloatingActionButton ivRelocation, @NonNull LinearLayout llHeader,
      @NonNull CustomMapView mapView, @NonNull LocationSearchView searchView,
      @NonNull BaseToolbarBackBinding titleBar, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvSearch, @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIndicator = ivIndicator;
    this.ivRelocation = ivRelocation;
    this.llHeader = llHeader;
    this.mapView = mapView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvSearch = tvSearch;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind casts to
    // ConstraintLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivRelocation;
      FloatingActionButton ivRelocation = rootView.findViewById(id);
      if (ivRelocation == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LocationSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a View because only its presence is checked here; the typed views inside it
      // are bound by the nested call below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by the nested bind surfaces
      // before tvCurrentLocation, tvSearch and viewDot are checked.
      BaseToolbarBackBinding binding_titleBar = BaseToolbarBackBinding.bind(titleBar);

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, btnConfirm, ivIndicator,
          ivRelocation, llHeader, mapView, searchView, binding_titleBar, tvCurrentLocation, tvSearch,
          viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
