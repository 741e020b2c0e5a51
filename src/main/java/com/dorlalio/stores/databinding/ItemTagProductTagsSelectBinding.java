/*
 * Holds a typed reference to the single TextView of a LinearLayout item. inflate loads the layout,
 * adds it to the parent only on request, and passes the root to bind. bind either wraps the root
 * and the TextView or throws NullPointerException with the TextView id's resource name.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * Generated from layout file item_tag_product_tags_select.xml.
 */
public final class ItemTagProductTagsSelectBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot for the lifetime of the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemTagProductTagsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagProductTagsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagProductTagsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the call returns the item's root, not the parent.
    View root = inflater.inflate(R.layout.item_tag_product_tags_select, parent, false);
    // Needs a non-null parent here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagProductTagsSelectBinding bind(@NonNull View rootView) {
    // Reports the id of the view if it is missing.
    int id;
    // With one lookup, a break always means R.id.tvName was not found.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, throwing ClassCastException if the layout root is another
      // type.
      return new ItemTagProductTagsSelectBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
