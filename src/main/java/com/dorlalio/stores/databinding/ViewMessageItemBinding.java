/*
 * Holds typed references to the eight views of the message item layout, so callers need not repeat
 * findViewById searches. inflate adds the layout's views straight into the given parent and then
 * hands that parent to bind, so the parent itself becomes the root. bind looks up each required id
 * in a fixed order and either builds the instance or throws, naming the first id it could not
 * find. Every field is final and set only by the private constructor, so a binding never changes
 * which views it points to.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewMessageItemBinding implements ViewBinding {
  /**
   * The root is whatever view bind was given; after inflate this is the parent, which can hold
   * children besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TableLayout tlTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewMessageItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTips, @NonNull TableLayout tlTitle,
      @NonNull TextView tvNum, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivTips = ivTips;
    this.tlTitle = tlTitle;
    this.tvNum = tvNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached to it and it then serves as the root; a
    // null parent fails here with the message parent rather than inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.view_message_item, parent);
    return ViewMessageItemBinding.bind(parent);
  }

  @NonNull
  public static ViewMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups run in field order: if both ivIcon and tvTime are absent, the break at ivIcon fires
    // first and only ivIcon is named.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TableLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMessageItemBinding(rootView, divider, ivIcon, ivTips, tlTitle, tvNum,
          tvSubtitle, tvTime, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
