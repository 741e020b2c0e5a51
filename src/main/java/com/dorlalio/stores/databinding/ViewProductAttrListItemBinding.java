/*
 * Binds the views of view_product_attr_list_item, whose root must be a ConstraintLayout. Unlike
 * bindings that inflate into a parent, inflate creates a separate root: the parent, if given, only
 * supplies layout parameters, and the root is added to it only when asked. bind checks eight child
 * IDs in order, throws on the first one missing, and casts the root only after all of them are
 * found.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

public final class ViewProductAttrListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvSelectAttr;

  @NonNull
  public final TextView tvTitle;

  private ViewProductAttrListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout llContent,
      @NonNull TextView tvAddItem, @NonNull TextView tvDeleteGroup,
      @NonNull StoreInputTextView tvName, @NonNull TextView tvSelectAttr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llContent = llContent;
    this.tvAddItem = tvAddItem;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvName = tvName;
    this.tvSelectAttr = tvSelectAttr;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAttrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductAttrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so parent only supplies layout parameters and any
    // attaching happens below under the caller's control.
    View root = inflater.inflate(R.layout.view_product_attr_list_item, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the newly inflated root, not parent, so views that were already in parent are
    // never picked up.
    return bind(root);
  }

  @NonNull
  public static ViewProductAttrListItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID whose lookup returned null, so the first missing view in
    // declaration order is the one reported.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAddItem;
      TextView tvAddItem = rootView.findViewById(id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tvDeleteGroup;
      TextView tvDeleteGroup = rootView.findViewById(id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      StoreInputTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectAttr;
      TextView tvSelectAttr = rootView.findViewById(id);
      if (tvSelectAttr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type that has all eight children
      // throws ClassCastException rather than the missing-view error.
      return new ViewProductAttrListItemBinding((ConstraintLayout) rootView, divider1, divider2,
          llContent, tvAddItem, tvDeleteGroup, tvName, tvSelectAttr, tvTitle);
    }
    // The resource name of the failing ID makes the message readable, for example naming
    // tvSelectAttr when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
