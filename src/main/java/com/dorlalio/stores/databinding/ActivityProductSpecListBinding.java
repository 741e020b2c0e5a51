/*
 * Gives typed access to the spec-list layout. inflate creates the tree from
 * R.layout.activity_product_spec_list, and bind looks up a toolbar, a RecyclerView and two text
 * views in it, throwing as soon as one is absent. The root stays private and is returned by
 * getRoot, while the four children are public final fields set once in the constructor.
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

import com.dorlalio.stores.R;

public final class ActivityProductSpecListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearch;

  private ActivityProductSpecListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull RecyclerView recyclerView, @NonNull TextView tvSave,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSpecListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so the root's layout_ attributes produce no layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSpecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_spec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSpecListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported. If base_toolbar
      // and recyclerView are found but tvSave is not, id holds R.id.tvSave when the block is left,
      // and tvSearch is never searched.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(R.id.base_toolbar);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityProductSpecListBinding((LinearLayout) rootView, baseToolbar, recyclerView,
          tvSave, tvSearch);
    }
    // getResourceName turns the int id into its full name, in the form package:id/tvSave, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
