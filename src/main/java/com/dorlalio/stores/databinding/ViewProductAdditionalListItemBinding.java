/*
 * Gives typed access to the nine child views of view_product_additional_list_item, including two
 * dividers and a LinearLayout content container. inflate adds the layout's views directly into the
 * supplied parent and hands that parent to bind, so the fields are found under a view the caller
 * already owns. bind resolves each view by ID in declaration order and throws on the first one
 * that is absent, so a binding that gets built never holds a null field.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

import java.util.Objects;

public final class ViewProductAdditionalListItemBinding implements ViewBinding {
  /**
   * Typed as plain View because bind makes no cast; it is the parent from inflate or whatever view
   * was passed to bind.
   */
  @NonNull
  private final View rootView;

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
  public final TextView tvMulti;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvSelectAttr;

  @NonNull
  public final TextView tvTitle;

  private ViewProductAdditionalListItemBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout llContent, @NonNull TextView tvAddItem,
      @NonNull TextView tvDeleteGroup, @NonNull TextView tvMulti,
      @NonNull StoreInputTextView tvName, @NonNull TextView tvSelectAttr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llContent = llContent;
    this.tvAddItem = tvAddItem;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvMulti = tvMulti;
    this.tvName = tvName;
    this.tvSelectAttr = tvSelectAttr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAdditionalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, with a NullPointerException whose message is
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // Because a root is supplied, the views are attached to parent, and the inflater's return
    // value is ignored.
    inflater.inflate(R.layout.view_product_additional_list_item, parent);
    // bind searches parent and all its descendants, so a view with one of these IDs that was
    // already inside parent may be found instead.
    return bind(parent);
  }

  @NonNull
  public static ViewProductAdditionalListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error code below with id still set,
    // while full success returns from inside the block.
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

      id = R.id.tvMulti;
      TextView tvMulti = rootView.findViewById(id);
      if (tvMulti == null) {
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

      // Reached only when all nine lookups returned non-null views.
      return new ViewProductAdditionalListItemBinding(rootView, divider1, divider2, llContent,
          tvAddItem, tvDeleteGroup, tvMulti, tvName, tvSelectAttr, tvTitle);
    }
    // For example, if tvMulti is missing, the message ends with that ID's resource name, and the
    // IDs after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
