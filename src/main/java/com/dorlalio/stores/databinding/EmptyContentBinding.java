/*
 * Binds the empty_content layout, whose root FrameLayout is also its only named view, storeEmpty.
 * There are no child lookups, so bind cannot fail for a missing ID, only for a null or
 * non-FrameLayout root.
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

public final class EmptyContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout storeEmpty;

  private EmptyContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout storeEmpty) {
    this.rootView = rootView;
    this.storeEmpty = storeEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one has no ID lookup that could report a missing view, so a
    // null root is rejected explicitly with the name of the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // storeEmpty and rootView end up as the same object, so getRoot() and storeEmpty return one
    // view. A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout storeEmpty = (FrameLayout) rootView;

    return new EmptyContentBinding((FrameLayout) rootView, storeEmpty);
  }
}
