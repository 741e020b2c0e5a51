/*
 * Holds typed references to an item whose root is a LinearLayoutCompat holding an ImageView and a
 * TextView. inflate loads the layout, attaches it to the parent only when asked, and passes the
 * root to bind. bind finds both children by id, or throws NullPointerException with the resource
 * name of the first one absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * Generated from layout file item_tab_product_tag.xml.
 */
public final class ItemTabProductTagBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, the class bind casts its argument to, so getRoot returns that
   * type without a further cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTagName;

  private ItemTabProductTagBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivTips,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvTagName = tvTagName;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabProductTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned root is the item; the parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_tab_product_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabProductTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ivTips is looked up first, so when both views are absent the message names ivTips.
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // Runs after both lookups succeed; throws ClassCastException if rootView is not a
      // LinearLayoutCompat.
      return new ItemTabProductTagBinding((LinearLayoutCompat) rootView, ivTips, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
