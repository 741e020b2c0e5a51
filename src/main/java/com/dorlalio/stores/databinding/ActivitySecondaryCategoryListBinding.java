/*
 * Binds the activity_secondary_category_list layout, giving typed access to its status view,
 * RecyclerView, SmartRefreshLayout and four TextViews. Creation always goes through bind, either
 * directly or through an inflate overload. bind checks all seven views before the private
 * constructor stores them, so no field is ever null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySecondaryCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Stores the references as given; bind is the only caller and has already null-checked each one.
   */
  private ActivitySecondaryCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvDelete, @NonNull TextView tvManage, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the inflated root
    // rather than the parent. Attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_secondary_category_list, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryCategoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and the first null exits the block with id naming that view. For
    // example, it is R.id.tvDelete when the first four views exist and tvDelete does not.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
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

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the root to be a LinearLayout.
      return new ActivitySecondaryCategoryListBinding((LinearLayout) rootView, multipleStatusView,
          recyclerView, refreshLayout, tvAdd, tvDelete, tvManage, tvSelectAll);
    }
    // Converts the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
