/*
 * Holds typed references to an item whose root is a FrameLayout holding a delete ImageView and a
 * name TextView. Both inflate overloads load the layout and call bind on the new root. bind
 * resolves the two children by id in order and throws NullPointerException with the first missing
 * id's resource name.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * Generated from layout file item_tag_category.xml.
 */
public final class ItemTagCategoryBinding implements ViewBinding {
  /**
   * The FrameLayout root; getRoot returns this same instance on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  private ItemTagCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the item itself and not the parent it may be
    // added to.
    View root = inflater.inflate(R.layout.item_tag_category, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id still names the view that failed, e.g. R.id.tvName when only ivDelete was
    // found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Cast requires the layout root to be a FrameLayout.
      return new ItemTagCategoryBinding((FrameLayout) rootView, ivDelete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
