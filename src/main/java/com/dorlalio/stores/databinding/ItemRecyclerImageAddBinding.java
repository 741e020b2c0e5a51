/*
 * Binds the image-add row, a FrameLayout root with an addLayout container child. It has the same
 * shape as the image-add-1 holder but inflates its own layout resource, so the two cannot be
 * swapped without changing which layout is shown.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerImageAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  private ItemRecyclerImageAddBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root reaches bind; an attach request with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.item_recycler_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerImageAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Only addLayout is checked, so the error path can only ever name that one id.
    missingId: {
      id = R.id.addLayout;
      RelativeLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      // Needs the layout's top element to be a FrameLayout, or the cast throws ClassCastException.
      return new ItemRecyclerImageAddBinding((FrameLayout) rootView, addLayout);
    }
    // A missing addLayout raises a NullPointerException whose message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
