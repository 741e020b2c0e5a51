/*
 * Wraps a layout with a ConstraintLayout root and exposes its required ivIcon and ivMask children
 * as final fields. Inflation and binding follow the same path as the store marker binding, but use
 * the view_marker_user layout. Callers get either a complete binding or an exception, never a
 * binding with missing fields.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMarkerUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivMask;

  private ViewMarkerUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivMask) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMask = ivMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and the caller must add it to a view hierarchy
   * itself.
   */
  @NonNull
  public static ViewMarkerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view yet.
    View root = inflater.inflate(R.layout.view_marker_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerUserBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      return new ViewMarkerUserBinding((ConstraintLayout) rootView, ivIcon, ivMask);
    }
    // The variable id still holds the ID that failed. For example, when ivIcon is found but ivMask
    // is not, the break leaves id at R.id.ivMask and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
