/*
 * Gives typed access to the base_status_bar layout, whose only bound view is its root
 * LinearLayout. bind performs no child lookups, so it cannot fail on a missing id; it fails only
 * on a null root or a root of another class.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class BaseStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout commonToolbarLayout;

  private BaseStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonToolbarLayout) {
    this.rootView = rootView;
    this.commonToolbarLayout = commonToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.base_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBarBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts unchanged, since casting null succeeds
    // in Java, and would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout commonToolbarLayout = (LinearLayout) rootView;

    return new BaseStatusBarBinding((LinearLayout) rootView, commonToolbarLayout);
  }
}
