/*
 * Binds the fragment_comm_list layout for a list screen: a status view from com.classic.common, a
 * RecyclerView, and a SmartRefreshLayout from the smart refresh library. inflate creates the
 * ConstraintLayout root and calls bind. bind resolves the three children by ID in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCommListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is left to addView, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_comm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at a break it always holds the ID that failed. If
    // only refreshLayout is absent, the message names refreshLayout.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException on assignment rather than being treated as missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three children are known non-null here. The only remaining failure is a root that is
      // not a ConstraintLayout.
      return new FragmentCommListBinding((ConstraintLayout) rootView, multipleStatusView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
