/*
 * Wraps the main screen's activity_main layout: a LinearLayout root holding a FrameLayout content
 * area and four MainTabItemView tabs, each kept as a final, non-null field. inflate builds the
 * layout and hands it to bind. bind resolves the five ids in order and either returns a complete
 * binding or throws a NullPointerException naming the first missing one.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.view.MainTabItemView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContentLayout;

  @NonNull
  public final MainTabItemView mainTabMessage;

  @NonNull
  public final MainTabItemView mainTabMineView;

  @NonNull
  public final MainTabItemView mainTabOrderManagerView;

  @NonNull
  public final MainTabItemView mainTabStoreManagerView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContentLayout, @NonNull MainTabItemView mainTabMessage,
      @NonNull MainTabItemView mainTabMineView,
      @NonNull MainTabItemView mainTabOrderManagerView,
      @NonNull MainTabItemView mainTabStoreManagerView) {
    this.rootView = rootView;
    this.mainContentLayout = mainContentLayout;
    this.mainTabMessage = mainTabMessage;
    this.mainTabMineView = mainTabMineView;
    this.mainTabOrderManagerView = mainTabOrderManagerView;
    this.mainTabStoreManagerView = mainTabStoreManagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the error code below, with id still set to
    // that lookup. So a layout lacking both mainTabMessage and mainTabMineView reports
    // mainTabMessage.
    missingId: {
      id = R.id.mainContentLayout;
      FrameLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.mainTabMessage;
      MainTabItemView mainTabMessage = rootView.findViewById(id);
      if (mainTabMessage == null) {
        break missingId;
      }

      id = R.id.mainTabMineView;
      MainTabItemView mainTabMineView = rootView.findViewById(id);
      if (mainTabMineView == null) {
        break missingId;
      }

      id = R.id.mainTabOrderManagerView;
      MainTabItemView mainTabOrderManagerView = rootView.findViewById(id);
      if (mainTabOrderManagerView == null) {
        break missingId;
      }

      id = R.id.mainTabStoreManagerView;
      MainTabItemView mainTabStoreManagerView = rootView.findViewById(id);
      if (mainTabStoreManagerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mainContentLayout, mainTabMessage,
          mainTabMineView, mainTabOrderManagerView, mainTabStoreManagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
