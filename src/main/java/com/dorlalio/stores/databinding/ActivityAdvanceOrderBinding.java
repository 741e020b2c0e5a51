/*
 * Binds the advance-order layout: a LinearLayout root holding a TabLayout and a ViewPager2, which
 * are exposed as final fields. inflate builds the view tree and passes it to bind. bind looks up
 * each child by id and constructs the binding only when both are found. Otherwise it throws an
 * exception naming the first missing id.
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

public final class ActivityAdvanceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout orderListTabsLayout;

  @NonNull
  public final ViewPager2 orderListVpContent;

  private ActivityAdvanceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout orderListTabsLayout, @NonNull ViewPager2 orderListVpContent) {
    this.rootView = rootView;
    this.orderListTabsLayout = orderListTabsLayout;
    this.orderListVpContent = orderListVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind receives the
    // layout's own LinearLayout. The parent still supplies layout params, and attaching happens
    // only afterwards.
    View root = inflater.inflate(R.layout.activity_advance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return, so the code after the block runs only when a lookup failed, with
    // id still holding the failing resource.
    missingId: {
      id = R.id.orderListTabsLayout;
      TabLayout orderListTabsLayout = rootView.findViewById(id);
      if (orderListTabsLayout == null) {
        break missingId;
      }

      id = R.id.orderListVpContent;
      ViewPager2 orderListVpContent = rootView.findViewById(id);
      if (orderListVpContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityAdvanceOrderBinding((LinearLayout) rootView, orderListTabsLayout,
          orderListVpContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only the ViewPager2 is absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
