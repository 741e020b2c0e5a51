/*
 * Binds the store category layout, whose only required child is a category list view, to a holder
 * exposing that view and the LinearLayout root. Callers get the holder from either inflate method,
 * which then calls bind, or by calling bind on a root they inflated themselves. When the list view
 * is not found under the root, bind throws a NullPointerException naming that id's resource.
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
import com.dorlalio.stores.module.mine.view.CategoryListView;

public final class ActivityStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryListView listView;

  private ActivityStoreCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching
    // directly, while keeping bind's input the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      CategoryListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when the
      // list view lookup succeeded.
      return new ActivityStoreCategoryBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
