/*
 * Binds base_toolbar_back, whose root LinearLayout is also exposed as commonToolbarLayout. With no
 * children to look up, bind only null-checks and casts the given view, and both inflate overloads
 * end there.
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

public final class BaseToolbarBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbarLayout;

  private BaseToolbarBackBinding(@NonNull LinearLayout rootView,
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
  public static BaseToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBackBinding bind(@NonNull View rootView) {
    // A runtime guard, since the @NonNull annotation alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // commonToolbarLayout and the root are the same view. The cast throws ClassCastException if
    // the root is not a LinearLayout.
    LinearLayout commonToolbarLayout = (LinearLayout) rootView;
    return new BaseToolbarBackBinding((LinearLayout) rootView, commonToolbarLayout);
  }
}
