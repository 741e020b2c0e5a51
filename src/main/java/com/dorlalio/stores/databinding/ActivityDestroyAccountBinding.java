/*
 * Binds the destroy-account layout, keeping its LinearLayout root and a single LinearLayout child
 * named contentLayout. inflate builds the tree and passes it to bind, which finds that one child
 * by id and throws if it is absent.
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

public final class ActivityDestroyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityDestroyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyAccountBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the lookup, null check and message are
    // written out once and give the same error text as the other bindings.
    LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.contentLayout));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ActivityDestroyAccountBinding((LinearLayout) rootView, contentLayout);
  }
}
