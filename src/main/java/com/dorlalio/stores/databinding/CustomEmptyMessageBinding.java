/*
 * Gives typed access to the custom_empty_message layout, whose only bound view is its root
 * FrameLayout. bind does no lookups, so it can fail only on a null root or a root that is not a
 * FrameLayout.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class CustomEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout addressEmpty;

  private CustomEmptyMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addressEmpty) {
    this.rootView = rootView;
    this.addressEmpty = addressEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_empty_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyMessageBinding bind(@NonNull View rootView) {
    // Needed because a null root would otherwise pass both casts unchanged and yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout addressEmpty = (FrameLayout) rootView;

    return new CustomEmptyMessageBinding((FrameLayout) rootView, addressEmpty);
  }
}
