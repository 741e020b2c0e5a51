/*
 * Gives typed access to six children of the view_discount_status_tipe layout under a LinearLayout
 * root: two ConstraintLayout containers, two image views and two text views. Every path to an
 * instance runs through bind, which checks the children in alphabetical id order and throws on the
 * first one the tree lacks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewDiscountStatusTipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout downLayout;

  @NonNull
  public final ImageView ivDow;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextDown;

  @NonNull
  public final ConstraintLayout upLayout;

  /**
   * Private; bind is the only caller and passes only references it has found.
   */
  private ViewDiscountStatusTipeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout downLayout, @NonNull ImageView ivDow, @NonNull ImageView ivUp,
      @NonNull TextView tvText, @NonNull TextView tvTextDown, @NonNull ConstraintLayout upLayout) {
    this.rootView = rootView;
    this.downLayout = downLayout;
    this.ivDow = ivDow;
    this.ivUp = ivUp;
    this.tvText = tvText;
    this.tvTextDown = tvTextDown;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountStatusTipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes in the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscountStatusTipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps a single attach path; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_discount_status_tipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscountStatusTipeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id first, so if upLayout alone is missing, the other five lookups succeed and
    // the exception names upLayout.
    missingId: {
      id = R.id.downLayout;
      ConstraintLayout downLayout = rootView.findViewById(id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.ivDow;
      ImageView ivDow = rootView.findViewById(id);
      if (ivDow == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextDown;
      TextView tvTextDown = rootView.findViewById(id);
      if (tvTextDown == null) {
        break missingId;
      }

      id = R.id.upLayout;
      ConstraintLayout upLayout = rootView.findViewById(id);
      if (upLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ViewDiscountStatusTipeBinding((LinearLayout) rootView, downLayout, ivDow, ivUp,
          tvText, tvTextDown, upLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
