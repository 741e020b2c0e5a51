/*
 * Gives typed access to the destroyMobile and tvTime text views inside the view_destroy_success
 * layout, rooted at a LinearLayout. The one-argument inflate delegates with no parent; the
 * three-argument form inflates, optionally attaches, then calls bind, which is also the entry
 * point for an already inflated tree.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewDestroySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destroyMobile;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private ViewDestroySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destroyMobile, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.destroyMobile = destroyMobile;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDestroySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDestroySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater even when a parent is given, so the addView below
    // is the single attach step and runs only for attachToParent.
    View root = inflater.inflate(R.layout.view_destroy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDestroySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.destroyMobile;
      TextView destroyMobile = rootView.findViewById(id);
      if (destroyMobile == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when bind is given a tree whose root
      // is another view type.
      return new ViewDestroySuccessBinding((LinearLayout) rootView, destroyMobile, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
