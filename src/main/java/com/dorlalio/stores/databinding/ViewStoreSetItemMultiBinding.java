/*
 * Binds the view_store_set_item_multi layout: a ConstraintLayout root with a RecyclerView and four
 * TextViews. The text IDs tvBottomHint, tvHint, tvMust and tvTitle match those in
 * ViewStoreSetItemBinding, but here a RecyclerView takes the place of that layout's single picture
 * area. Either inflate overload creates the views and calls bind. bind checks all five children
 * before building the binding.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for the view_store_set_item_multi layout file. It contains references to the views
 * that are part of the layout.
 */
public final class ViewStoreSetItemMultiBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is cast from the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  private ViewStoreSetItemMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBottomHint,
      @NonNull TextView tvHint, @NonNull TextView tvMust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBottomHint = tvBottomHint;
    this.tvHint = tvHint;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSetItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no LayoutParams from XML, so callers must provide
    // them when they add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSetItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching LayoutParams. Attaching happens in the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_set_item_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSetItemMultiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so leaving the block early reports the first missing
    // view in the order recyclerView, tvBottomHint, tvHint, tvMust, tvTitle.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once every view has been found.
      return new ViewStoreSetItemMultiBinding((ConstraintLayout) rootView, recyclerView,
          tvBottomHint, tvHint, tvMust, tvTitle);
    }
    // For example, if tvHint is absent, the message ends with that ID's full resource name of the
    // form package:id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
