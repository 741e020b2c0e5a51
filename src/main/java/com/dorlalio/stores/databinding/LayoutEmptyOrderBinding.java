/*
 * Binds a layout made of a single FrameLayout that has no children to look up, so orderEmpty and
 * the root are one and the same object. Unlike the other bindings here, bind calls no
 * findViewById. Its only failures are a null argument or a root that is not a FrameLayout.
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

/**
 * A view binding for {@link android.widget.FrameLayout}.
 */
public final class LayoutEmptyOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout orderEmpty;

  private LayoutEmptyOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout orderEmpty) {
    this.rootView = rootView;
    this.orderEmpty = orderEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the inflated FrameLayout because attaching is done apart from inflation.
    View root = inflater.inflate(R.layout.layout_empty_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyOrderBinding bind(@NonNull View rootView) {
    // A null cast would pass without error, so the null is rejected here and reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // orderEmpty is the root itself, not a child found by id, so both fields point to the same
    // view.
    FrameLayout orderEmpty = (FrameLayout) rootView;

    return new LayoutEmptyOrderBinding((FrameLayout) rootView, orderEmpty);
  }
}
