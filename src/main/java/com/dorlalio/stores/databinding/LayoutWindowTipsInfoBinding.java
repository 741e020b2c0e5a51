/*
 * Binds a layout rooted at a LinearLayout that holds a FrameLayout container and two ImageViews,
 * exposed as flContainer, ivIndicatorDown and ivIndicatorUp. Both inflate overloads end in bind,
 * which resolves the three views in that order and constructs the binding only when all are found.
 * The private constructor stores the references once and nothing changes them afterwards.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 */
public final class LayoutWindowTipsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIndicatorDown;

  @NonNull
  public final ImageView ivIndicatorUp;

  private LayoutWindowTipsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivIndicatorDown,
      @NonNull ImageView ivIndicatorUp) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIndicatorDown = ivIndicatorDown;
    this.ivIndicatorUp = ivIndicatorUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view that carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own LinearLayout, and attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.layout_window_tips_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order flContainer, ivIndicatorDown, ivIndicatorUp. If ivIndicatorDown and
    // ivIndicatorUp are both missing, the block exits at ivIndicatorDown, and that is the only id
    // reported.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivIndicatorDown;
      ImageView ivIndicatorDown = rootView.findViewById(id);
      if (ivIndicatorDown == null) {
        break missingId;
      }

      id = R.id.ivIndicatorUp;
      ImageView ivIndicatorUp = rootView.findViewById(id);
      if (ivIndicatorUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all three
      // lookups have already succeeded.
      return new LayoutWindowTipsInfoBinding((LinearLayout) rootView, flContainer, ivIndicatorDown,
          ivIndicatorUp);
    }
    // Turns the last assigned id into its resource name, which tells the caller exactly which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
