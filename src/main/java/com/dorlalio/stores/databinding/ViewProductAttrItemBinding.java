/*
 * Binds the delete icon, name input and title of view_product_attr_item into typed fields. inflate
 * adds the layout into the given parent and binds against that parent, and bind throws if any of
 * the three IDs cannot be found.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

import java.util.Objects;

public final class ViewProductAttrItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ViewProductAttrItemBinding(@NonNull View rootView, @NonNull ImageView ivDelete,
      @NonNull StoreInputTextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAttrItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, since the views must be attached to it to be found.
    Objects.requireNonNull(parent, "parent");
    // The two-argument call with a non-null root attaches the views to parent.
    inflater.inflate(R.layout.view_product_attr_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductAttrItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the error path below can name it.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      StoreInputTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives only non-null values.
      return new ViewProductAttrItemBinding(rootView, ivDelete, tvName, tvTitle);
    }
    // For example, a missing tvName gives a message that names that ID, and tvTitle is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
