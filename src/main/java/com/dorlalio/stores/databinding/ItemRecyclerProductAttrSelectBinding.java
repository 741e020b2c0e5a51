/*
 * Holds typed references to the views of the product attribute selection item, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds the check icon and the two text views by ID, and fails fast with the missing
 * resource's name if any of them is absent. The root also serves as llRoot, so getRoot and llRoot
 * return the same LinearLayout.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * 商品属性选择
 */
public final class ItemRecyclerProductAttrSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as the root: bind assigns it by casting rootView, not through an ID lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private ItemRecyclerProductAttrSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llRoot, @NonNull TextView tvName,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductAttrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductAttrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params but leaves the
    // add for later. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_product_attr_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductAttrSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it still names the view that
    // was not found, and the exception below can report it.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. This happens before
      // the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      return new ItemRecyclerProductAttrSelectBinding((LinearLayout) rootView, ivCheck, llRoot,
          tvName, tvSubName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
