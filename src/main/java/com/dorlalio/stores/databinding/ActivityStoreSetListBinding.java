/*
 * Binds the store settings list layout, whose one required child is a list item view, into a
 * holder exposing that view and the LinearLayout root. The inflate overloads inflate the layout
 * and call bind, which throws a NullPointerException naming the missing resource when the item
 * view is not found and otherwise wraps the root and child. Code that needs the item view should
 * read it from the itemView field rather than look it up again.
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
import com.dorlalio.stores.module.store.set.view.StoreSetlistItemView;

public final class ActivityStoreSetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoreSetlistItemView itemView;

  private ActivityStoreSetListBinding(@NonNull LinearLayout rootView,
      @NonNull StoreSetlistItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind always start from the layout root, whether or not the
    // root is then added to parent.
    View root = inflater.inflate(R.layout.activity_store_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemView;
      StoreSetlistItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root even though only the child was checked above.
      return new ActivityStoreSetListBinding((LinearLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
