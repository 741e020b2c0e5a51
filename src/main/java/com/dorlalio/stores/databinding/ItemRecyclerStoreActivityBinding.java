/*
 * Holds typed references to a LinearLayout item containing one StoreActivityItemView and a line
 * view. inflate loads the layout and hands the root to bind. bind finds both children by id and
 * either builds the object or throws, naming the first id it could not find.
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
import com.dorlalio.stores.module.store.activity.view.StoreActivityItemView;

/**
 * Generated from layout file item_recycler_store_activity.xml.
 */
public final class ItemRecyclerStoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned straight to this type, so a view under R.id.itemView of any
   * other class fails with ClassCastException inside bind.
   */
  @NonNull
  public final StoreActivityItemView itemView;

  @NonNull
  public final View line;

  private ItemRecyclerStoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StoreActivityItemView itemView, @NonNull View line) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.line = line;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the item itself; attaching happens just below, and only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerStoreActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress; a break leaves it on the missing view's id for the message
    // below.
    missingId: {
      id = R.id.itemView;
      StoreActivityItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemRecyclerStoreActivityBinding((LinearLayout) rootView, itemView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
