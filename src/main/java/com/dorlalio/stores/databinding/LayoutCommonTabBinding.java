/*
 * Binds a layout rooted at a FrameLayout and exposes its single TextView, commonTabItem. Both
 * inflate overloads end in bind, which finds that TextView by id and then calls the private
 * constructor. The binding keeps only these two references.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for {@link android.widget.FrameLayout}.
 */
public final class LayoutCommonTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commonTabItem;

  private LayoutCommonTabBinding(@NonNull FrameLayout rootView, @NonNull TextView commonTabItem) {
    this.rootView = rootView;
    this.commonTabItem = commonTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view comes back detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that root is the inflated FrameLayout and not parent,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.layout_common_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // With only one lookup, a missing commonTabItem is the only way to reach the exception after
    // this block.
    missingId: {
      id = R.id.commonTabItem;
      TextView commonTabItem = rootView.findViewById(id);
      if (commonTabItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example another
      // container that happens to hold a view with id commonTabItem.
      return new LayoutCommonTabBinding((FrameLayout) rootView, commonTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
