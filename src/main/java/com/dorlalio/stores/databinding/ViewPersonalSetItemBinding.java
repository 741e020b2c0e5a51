/*
 * Holds typed references to the ten views of the view_personal_set_item layout, including a nested
 * ConstraintLayout and a StoreInputTextView. Callers inflate the layout through an inflate
 * overload, which forwards the new root to bind, or call bind on an already inflated view. bind
 * searches the root and its descendants for each ID in a fixed order and throws on the first one
 * not found. A returned instance therefore has every public field set.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

public final class ViewPersonalSetItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's outer ConstraintLayout. It is distinct from mobileLayout,
   * which bind finds by ID inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final StoreInputTextView inputTextView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextView showTextView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  private ViewPersonalSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText editContent,
      @NonNull EditText inputEdit, @NonNull StoreInputTextView inputTextView,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout mobileLayout,
      @NonNull TextView showTextView, @NonNull TextView tvCode, @NonNull TextView tvMust,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editContent = editContent;
    this.inputEdit = inputEdit;
    this.inputTextView = inputTextView;
    this.ivClear = ivClear;
    this.mobileLayout = mobileLayout;
    this.showTextView = showTextView;
    this.tvCode = tvCode;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes yield no
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent create
    // matching LayoutParams. The manual addView that follows requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_personal_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalSetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found.
    // Lookups run in field order, so only the first gap is reported. If both ivClear and tvMust
    // were missing, the message would name ivClear.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      // findViewById returns whatever view has this ID. If that view is not a StoreInputTextView,
      // the assignment throws ClassCastException rather than breaking out with a missing-view
      // error.
      StoreInputTextView inputTextView = rootView.findViewById(id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.showTextView;
      TextView showTextView = rootView.findViewById(id);
      if (showTextView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast requires the bound view itself to be a
      // ConstraintLayout.
      return new ViewPersonalSetItemBinding((ConstraintLayout) rootView, contentLayout, editContent,
          inputEdit, inputTextView, ivClear, mobileLayout, showTextView, tvCode, tvMust, tvTitle);
    }
    // getResourceName turns the leftover id into its package:type/entry name for the message. The
    // NullPointerException reports a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
