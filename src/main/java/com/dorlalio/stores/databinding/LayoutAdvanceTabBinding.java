/*
 * Binds the layout_advance_tab layout, a FrameLayout root with one TextView, advanceTabItem.
 * inflate creates the view, and bind returns the holder once the label is found.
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

public final class LayoutAdvanceTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advanceTabItem;

  private LayoutAdvanceTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView advanceTabItem) {
    this.rootView = rootView;
    this.advanceTabItem = advanceTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. addView attaches afterwards, so
    // attaching with a null parent fails.
    View root = inflater.inflate(R.layout.layout_advance_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvanceTabBinding bind(@NonNull View rootView) {
    // With only one child to find, bind checks it directly instead of using a labelled block. A
    // missing advanceTabItem throws a NullPointerException naming package:id/advanceTabItem.
    TextView advanceTabItem = rootView.findViewById(R.id.advanceTabItem);
    if (advanceTabItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.advanceTabItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutAdvanceTabBinding((FrameLayout) rootView, advanceTabItem);
  }
}
