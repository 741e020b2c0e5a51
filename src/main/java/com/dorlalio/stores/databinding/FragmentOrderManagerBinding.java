/*
 * Binds the order manager layout to typed fields for two images, a tab layout, a pager and two
 * text views. The inflate overloads build R.layout.fragment_order_manager and pass the root to
 * bind. bind fetches each child by id, throws on the first one absent, and otherwise returns a
 * binding whose getRoot is the LinearLayout root.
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

/**
 * Holds only final view references, so a new binding is needed whenever the layout is inflated
 * again.
 */
public final class FragmentOrderManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvance;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TabLayout orderListTabsLayout;

  @NonNull
  public final ViewPager2 orderListVpContent;

  @NonNull
  public final TextView tvAdvanceNum;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private and unchecked; bind guarantees that no argument is null before calling it.
   */
  private FragmentOrderManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvance,
      @NonNull ImageView ivScan, @NonNull TabLayout orderListTabsLayout,
      @NonNull ViewPager2 orderListVpContent, @NonNull TextView tvAdvanceNum,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivAdvance = ivAdvance;
    this.ivScan = ivScan;
    this.orderListTabsLayout = orderListTabsLayout;
    this.orderListVpContent = orderListVpContent;
    this.tvAdvanceNum = tvAdvanceNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; attaching is then done by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check leaves this block with id still set to the failing lookup, and
    // that id feeds the exception.
    missingId: {
      // findViewById searches the whole tree under the root; a view found under an id but of
      // another class than the variable type throws ClassCastException rather than being treated
      // as missing.
      id = R.id.ivAdvance;
      ImageView ivAdvance = rootView.findViewById(id);
      if (ivAdvance == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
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

      id = R.id.tvAdvanceNum;
      TextView tvAdvanceNum = rootView.findViewById(id);
      if (tvAdvanceNum == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentOrderManagerBinding((LinearLayout) rootView, ivAdvance, ivScan,
          orderListTabsLayout, orderListVpContent, tvAdvanceNum, tvSearch);
    }
    // Builds a name such as com.dorlalio.stores:id/tvSearch from the last id tried, so the message
    // points at the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
