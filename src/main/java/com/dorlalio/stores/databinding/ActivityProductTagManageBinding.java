/*
 * Binds the activity_product_tag_manage layout: a LinearLayout root with a MultipleStatusView, two
 * RecyclerViews, a SmartRefreshLayout and a TabLayout. inflate creates the view tree and passes it
 * to bind. bind walks the ids in order and constructs the binding only when each lookup finds a
 * view, otherwise throwing with the first missing id's resource name. The resulting fields are
 * final references into the one root that getRoot returns.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductTagManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerViewCate;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only bind calls this, so every argument has passed a null check.
   */
  private ActivityProductTagManageBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerViewCate,
      @NonNull RecyclerView recyclerViewProduct, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerViewCate = recyclerViewCate;
    this.recyclerViewProduct = recyclerViewProduct;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTagManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes LayoutParams; attachment happens after inflation and fails
    // with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_product_tag_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTagManageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break carries the failing id out of this block
    // to the error below.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCate;
      RecyclerView recyclerViewCate = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCate == null) {
        break missingId;
      }

      id = R.id.recyclerViewProduct;
      RecyclerView recyclerViewProduct = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // TabLayout is checked last, so a layout lacking only tabLayout passes the four earlier
      // lookups and still throws, naming tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; the TabLayout and other views may sit
      // anywhere below it, since findViewById searches the whole tree.
      return new ActivityProductTagManageBinding((LinearLayout) rootView, multipleStatusView,
          recyclerViewCate, recyclerViewProduct, refreshLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
