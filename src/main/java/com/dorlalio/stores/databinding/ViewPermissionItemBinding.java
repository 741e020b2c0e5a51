/*
 * Binds the five views of the permission item layout, whose root must be a ConstraintLayout.
 * inflate creates a new root view, attaches it to a parent only when asked, and then binds that
 * root. The one-argument form yields a detached root. bind finds each child in order, stops at the
 * first missing id, and casts the root only after all lookups succeed.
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

public final class ViewPermissionItemBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return that type; the cast in bind enforces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout forwordLayout;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStatus;

  private ViewPermissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout forwordLayout, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvRightTitle, @NonNull TextView tvSecondTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.forwordLayout = forwordLayout;
    this.tvFirstTitle = tvFirstTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view; attaching is then done explicitly. attachToParent true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, not a descendant or a wrapper.
   */
  @NonNull
  public static ViewPermissionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.forwordLayout;
      LinearLayout forwordLayout = rootView.findViewById(id);
      if (forwordLayout == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so a missing child is reported before any
      // cast failure. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewPermissionItemBinding((ConstraintLayout) rootView, forwordLayout, tvFirstTitle,
          tvRightTitle, tvSecondTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
