/*
 * Binds the order list layout to typed fields for its back image, search text, tab layout, pager
 * and date text. The inflate overloads build R.layout.fragment_order_list and hand the root to
 * bind. bind finds each child by id and either builds the binding or throws naming the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView orderListSearch;

  @NonNull
  public final TabLayout orderListTabsLayout;

  @NonNull
  public final ViewPager2 orderListVpContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so a binding is only produced by bind after every view has passed its null check.
   */
  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView orderListSearch, @NonNull TabLayout orderListTabsLayout,
      @NonNull ViewPager2 orderListVpContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.orderListSearch = orderListSearch;
    this.orderListTabsLayout = orderListTabsLayout;
    this.orderListVpContent = orderListVpContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the new root instead of the parent; when
    // attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the exception after the block names exactly the view
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null; for example, a layout lacking
      // both orderListSearch and tvDate reports only orderListSearch.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.orderListSearch;
      TextView orderListSearch = rootView.findViewById(id);
      if (orderListSearch == null) {
        break missingId;
      }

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

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new FragmentOrderListBinding((LinearLayout) rootView, ivBack, orderListSearch,
          orderListTabsLayout, orderListVpContent, tvDate);
    }
    // Converts the failing id into its resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
