/*
 * Binds a layout rooted at a LinearLayout that holds a RecyclerView and a plain View, exposed as
 * recyclerView and spaceView. Either inflate overload ends in bind. bind looks up recyclerView
 * first, then spaceView, and builds the binding only when both exist. The fields are final and set
 * once in the private constructor.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 */
public final class LayoutProductsFiltrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View spaceView;

  private LayoutProductsFiltrateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View spaceView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the false flag keeps root as the inflated
    // LinearLayout so that the cast in bind holds.
    View root = inflater.inflate(R.layout.layout_products_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsFiltrateBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // If both views are missing, only recyclerView is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new LayoutProductsFiltrateBinding((LinearLayout) rootView, recyclerView, spaceView);
    }
    // id holds whichever lookup failed, so the message names exactly that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
