/*
 * Wraps the operation overview screen's activity_operation_overview layout, exposing a TabLayout
 * and a ViewPager2 under a LinearLayout root. inflate builds the layout and calls bind, which
 * looks up the tab layout and then the pager. It throws a NullPointerException naming the first
 * one it cannot find and returns a binding only when both exist.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOperationOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout operationOverviewTabsLayout;

  @NonNull
  public final ViewPager2 operationOverviewVpContent;

  private ActivityOperationOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout operationOverviewTabsLayout,
      @NonNull ViewPager2 operationOverviewVpContent) {
    this.rootView = rootView;
    this.operationOverviewTabsLayout = operationOverviewTabsLayout;
    this.operationOverviewVpContent = operationOverviewVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.activity_operation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If the tabs are missing, the pager is never looked up and
    // the message names operationOverviewTabsLayout.
    missingId: {
      id = R.id.operationOverviewTabsLayout;
      TabLayout operationOverviewTabsLayout = rootView.findViewById(id);
      if (operationOverviewTabsLayout == null) {
        break missingId;
      }

      id = R.id.operationOverviewVpContent;
      ViewPager2 operationOverviewVpContent = rootView.findViewById(id);
      if (operationOverviewVpContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityOperationOverviewBinding((LinearLayout) rootView,
          operationOverviewTabsLayout, operationOverviewVpContent);
    }
    // The numeric id becomes its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
