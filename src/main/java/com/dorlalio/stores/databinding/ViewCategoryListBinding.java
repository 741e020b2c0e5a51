/*
 * Binds the view_category_list layout, a LinearLayout root with two RecyclerView children, to
 * typed fields. Inflating hands the new root to bind, which requires both lists to be present and
 * throws a NullPointerException naming the first one missing. No adapter or layout manager is set
 * here.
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

public final class ViewCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  private ViewCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRecycler, @NonNull RecyclerView rightRecycler) {
    this.rootView = rootView;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the resulting root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // If leftRecycler is missing, rightRecycler is never looked up and the message names
    // leftRecycler.
    missingId: {
      id = R.id.leftRecycler;
      RecyclerView leftRecycler = rootView.findViewById(id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = rootView.findViewById(id);
      if (rightRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewCategoryListBinding((LinearLayout) rootView, leftRecycler, rightRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
