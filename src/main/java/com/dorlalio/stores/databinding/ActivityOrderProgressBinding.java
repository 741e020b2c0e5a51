/*
 * Gives typed access to the views of the order progress layout. The inflate methods build the view
 * tree from R.layout.activity_order_progress and hand its root to bind. bind looks up the status
 * view, the RecyclerView and the refresh layout by id and passes them to the private constructor.
 * bind can also be called on a view tree that already exists, and getRoot returns whichever root
 * was used.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView orderProgressRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOrderProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView orderProgressRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.orderProgressRv = orderProgressRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is left to
    // the next step so that bind receives the inflated root itself, not the parent that inflate
    // would return if it attached.
    View root = inflater.inflate(R.layout.activity_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.orderProgressRv;
      RecyclerView orderProgressRv = rootView.findViewById(id);
      if (orderProgressRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new ActivityOrderProgressBinding((LinearLayout) rootView, multipleStatusView,
          orderProgressRv, refreshLayout);
    }
    // Reached only when a lookup returned null. id still holds that lookup's id, which
    // getResourceName turns into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
