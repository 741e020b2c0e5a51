/*
 * Binds the activity_select_product layout, a LinearLayout root with seven required children: a
 * Toolbar, a LinearLayout, a MultipleStatusView, a CommonSearchInputView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate builds the tree and hands it to bind. bind looks up
 * each ID in order and passes all seven views to the private constructor, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonSearchInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ID base_toolbar, whose underscored name differs from this field's name; every
   * other field shares its ID's name.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final CommonSearchInputView orderSearchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvConfirmSelect;

  private ActivitySelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull LinearLayout llTitleBar,
      @NonNull MultipleStatusView multipleStatusView,
      @NonNull CommonSearchInputView orderSearchInput, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvConfirmSelect) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.llTitleBar = llTitleBar;
    this.multipleStatusView = multipleStatusView;
    this.orderSearchInput = orderSearchInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvConfirmSelect = tvConfirmSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is not yet part of any view hierarchy.
   */
  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // base_toolbar is checked first, so if it is missing it is reported before any other ID, and
      // the message then ends in id/base_toolbar.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.orderSearchInput;
      CommonSearchInputView orderSearchInput = rootView.findViewById(id);
      if (orderSearchInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirmSelect;
      TextView tvConfirmSelect = rootView.findViewById(id);
      if (tvConfirmSelect == null) {
        break missingId;
      }

      // Reached only when all seven views were found, and only then is rootView cast to
      // LinearLayout.
      return new ActivitySelectProductBinding((LinearLayout) rootView, baseToolbar, llTitleBar,
          multipleStatusView, orderSearchInput, recyclerView, refreshLayout, tvConfirmSelect);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
