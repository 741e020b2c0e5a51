/*
 * Binds the activity_store_activity_details layout, exposing a StoreActivityDetailsItemView, a
 * status view, a SmartRefreshLayout and a cancel TextView under a LinearLayout root. Every
 * instance comes from bind, which the inflate overloads call on the new root. bind requires all
 * four views and throws before anything is built if one is missing.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.activity.view.StoreActivityDetailsItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoreActivityDetailsItemView detailsItemView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  private ActivityStoreActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull StoreActivityDetailsItemView detailsItemView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.detailsItemView = detailsItemView;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_store_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreActivityDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each search, so breaking out leaves it on the missing view. If
    // detailsItemView is found and multipleStatusView is absent, the exception reports
    // multipleStatusView.
    missingId: {
      id = R.id.detailsItemView;
      StoreActivityDetailsItemView detailsItemView = rootView.findViewById(id);
      if (detailsItemView == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityStoreActivityDetailsBinding((LinearLayout) rootView, detailsItemView,
          multipleStatusView, refreshLayout, tvCancel);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
