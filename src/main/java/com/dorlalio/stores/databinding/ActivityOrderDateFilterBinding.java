/*
 * Wraps the order date filter screen's activity_order_date_filter layout, holding its LinearLayout
 * root, a TabLayout and a ViewPager2 as final, non-null fields. bind is reached directly or from
 * inflate. It requires both child ids and throws a NullPointerException naming the first missing
 * one.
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

public final class ActivityOrderDateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout orderDateFilterTabsLayout;

  @NonNull
  public final ViewPager2 orderDateFilterVpContent;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityOrderDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout orderDateFilterTabsLayout,
      @NonNull ViewPager2 orderDateFilterVpContent) {
    this.rootView = rootView;
    this.orderDateFilterTabsLayout = orderDateFilterTabsLayout;
    this.orderDateFilterVpContent = orderDateFilterVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does when attachToParent is true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_order_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When orderDateFilterTabsLayout is found but orderDateFilterVpContent is not, id has moved on
    // to the pager's id, so the message names the pager.
    missingId: {
      id = R.id.orderDateFilterTabsLayout;
      TabLayout orderDateFilterTabsLayout = rootView.findViewById(id);
      if (orderDateFilterTabsLayout == null) {
        break missingId;
      }

      id = R.id.orderDateFilterVpContent;
      ViewPager2 orderDateFilterVpContent = rootView.findViewById(id);
      if (orderDateFilterVpContent == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityOrderDateFilterBinding((LinearLayout) rootView, orderDateFilterTabsLayout,
          orderDateFilterVpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
