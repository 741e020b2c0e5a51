/*
 * Wraps the store manager layout, whose root is a ConstraintLayout with no children exposed
 * through this holder. The inflate methods inflate that layout and pass the root to bind, which
 * only checks for null and casts, so getRoot is the single access point to the view tree.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityStoreManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStoreManagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_manager, parent, false);
    if (attachToParent) {
      // Attaching here keeps the layout params that the inflater derived from parent while still
      // returning a holder for the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagerBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failure reported is a null root, with the
    // message naming the parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ActivityStoreManagerBinding((ConstraintLayout) rootView);
  }
}
