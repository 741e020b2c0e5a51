/*
 * Wraps the view_settle_status layout so callers reach its ConstraintLayout root and eight child
 * views through typed final fields. Both inflate overloads build the tree and pass it to bind,
 * which looks up each required child by id, stops at the first one absent, and otherwise hands all
 * of them to the private constructor. The object holds nothing beyond these references.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewSettleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivStore;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout rejectLayout;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRejectRemake;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, so every field here has already passed a null check.
   */
  private ViewSettleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivStore, @NonNull LinearLayout line,
      @NonNull LinearLayout rejectLayout, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvRejectRemake, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.line = line;
    this.rejectLayout = rejectLayout;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvRejectRemake = tvRejectRemake;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params while
    // still returning this layout's root, which bind needs. Attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_settle_status, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettleStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is set before its lookup, so a failed check leaves id naming that view. For example,
    // with ivStore and line found but rejectLayout absent, the block exits holding rejectLayout's
    // id and the later views are not searched.
    missingId: {
      id = R.id.ivStore;
      RoundedImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rejectLayout;
      LinearLayout rejectLayout = rootView.findViewById(id);
      if (rejectLayout == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRejectRemake;
      TextView tvRejectRemake = rootView.findViewById(id);
      if (tvRejectRemake == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ViewSettleStatusBinding((ConstraintLayout) rootView, ivStore, line, rejectLayout,
          tvDetails, tvName, tvRejectRemake, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
