/*
 * Binds the item_recycler_withdraw_progress row, which holds a dot image, two plain line views and
 * title, time and reason labels under a ConstraintLayout. inflate feeds the inflated tree to bind,
 * which resolves the six ids in turn. The first id not found stops the search and is reported by
 * name in a NullPointerException, so a returned holder has every field set.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerWithdrawProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  /**
   * lineBottom and lineTop are typed as View, so any view class with these ids satisfies the
   * lookup. Only their absence makes bind fail.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerWithdrawProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDot, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView tvReason, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. addView then attaches
    // when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.item_recycler_withdraw_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerWithdrawProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters only for the message. With lineTop and tvTime both absent, lineTop is checked
    // first and is the one named.
    missingId: {
      ImageView ivDot = rootView.findViewById(R.id.ivDot);
      if (ivDot == null) {
        id = R.id.ivDot;
        break missingId;
      }
      View lineBottom = rootView.findViewById(R.id.lineBottom);
      if (lineBottom == null) {
        id = R.id.lineBottom;
        break missingId;
      }
      View lineTop = rootView.findViewById(R.id.lineTop);
      if (lineTop == null) {
        id = R.id.lineTop;
        break missingId;
      }
      TextView tvReason = rootView.findViewById(R.id.tvReason);
      if (tvReason == null) {
        id = R.id.tvReason;
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // All six locals are non-null here, which lets the constructor fill its @NonNull fields
      // without further checks.
      return new ItemRecyclerWithdrawProgressBinding((ConstraintLayout) rootView, ivDot, lineBottom,
          lineTop, tvReason, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
