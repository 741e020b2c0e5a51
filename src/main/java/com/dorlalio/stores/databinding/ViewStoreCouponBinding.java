/*
 * Wraps the view_store_coupon layout, giving typed access to its ConstraintLayout root, two
 * Guideline views and four text views. inflate builds the tree and calls bind. bind finds the six
 * children in order, then either constructs the binding from all of them or throws naming the
 * first one absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewStoreCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held like the text views, so the layout must give both guidelines these ids or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvFullAmount;

  @NonNull
  public final TextView tvUnit;

  private ViewStoreCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineFirst, @NonNull TextView tvAmount, @NonNull TextView tvExpire,
      @NonNull TextView tvFullAmount, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineFirst = guidelineFirst;
    this.tvAmount = tvAmount;
    this.tvExpire = tvExpire;
    this.tvFullAmount = tvFullAmount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns this layout's root, which bind needs,
    // while still using the parent for layout params.
    View root = inflater.inflate(R.layout.view_store_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If both guidelines are found but tvAmount is not, id keeps tvAmount's value at the break and
    // the last three text views are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineFirst;
      Guideline guidelineFirst = rootView.findViewById(id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvFullAmount;
      TextView tvFullAmount = rootView.findViewById(id);
      if (tvFullAmount == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The cast requires the bound view to be a
      // ConstraintLayout.
      return new ViewStoreCouponBinding((ConstraintLayout) rootView, guideline, guidelineFirst,
          tvAmount, tvExpire, tvFullAmount, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
