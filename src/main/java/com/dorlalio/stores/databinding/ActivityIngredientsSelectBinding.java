/*
 * Binds the activity_ingredients_select layout: a LinearLayout root holding a status view, a
 * RecyclerView, a refresh layout and a TextView with id tvSave. inflate builds the tree and passes
 * its root to bind. bind looks each child up by id and throws naming the first missing one.
 * Otherwise it creates a binding whose final fields stay fixed to those views.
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

public final class ActivityIngredientsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MultipleStatusView and SmartRefreshLayout come from external libraries; this class only holds
   * them, so adapters, listeners and status changes are set by the caller.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSave;

  private ActivityIngredientsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the parent only supplies layout params, and
    // the explicit addView below attaches when requested.
    View root = inflater.inflate(R.layout.activity_ingredients_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientsSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order multipleStatusView, recyclerView, refreshLayout, tvSave; if
      // refreshLayout and tvSave are both missing, the exception names refreshLayout because it
      // fails first.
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

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityIngredientsSelectBinding((LinearLayout) rootView, multipleStatusView,
          recyclerView, refreshLayout, tvSave);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
