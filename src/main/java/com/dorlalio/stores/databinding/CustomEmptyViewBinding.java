/*
 * Gives typed access to the custom_empty_view layout, whose only bound view is its root
 * FrameLayout. bind performs no child lookups, so it fails only on a null root or a root of
 * another class.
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

public final class CustomEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the one cast root to both fields.
   */
  @NonNull
  public final FrameLayout customEmpty;

  private CustomEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout customEmpty) {
    this.rootView = rootView;
    this.customEmpty = customEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_empty_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmptyViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout customEmpty = (FrameLayout) rootView;

    return new CustomEmptyViewBinding((FrameLayout) rootView, customEmpty);
  }
}
