/*
 * Binds the view_common_message layout to six children under a LinearLayout root: two ImageViews,
 * a nested LinearLayout and three TextViews. The inflate methods create the hierarchy and hand its
 * root to bind. bind resolves the six children by ID in declaration order and builds the binding
 * only when all are found. The first missing ID is reported by resource name in a
 * NullPointerException, and no listeners or data are attached here.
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

import com.dorlalio.stores.R;

public final class ViewCommonMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSpot;

  /**
   * Looked up by ID, unlike the root, which is the inflated view itself.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewCommonMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSpot, @NonNull LinearLayout moreLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSpot = ivSpot;
    this.moreLayout = moreLayout;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with tvTime and tvTitle both missing, ivSelect
    // through tvMessage succeed, id ends as R.id.tvTime, and only tvTime is named.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivSpot;
      ImageView ivSpot = rootView.findViewById(id);
      if (ivSpot == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewCommonMessageBinding((LinearLayout) rootView, ivSelect, ivSpot, moreLayout,
          tvMessage, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
