/*
 * Binds a list dialog with a title, a CommonTagsView, a RecyclerView, a bottom action layout with
 * cancel and confirm text views, and two plain divider views. Callers inflate the layout or pass
 * an existing root to bind. bind looks up all eight children in a fixed order, stops at the first
 * one absent and throws naming it. Otherwise it returns a holder whose public fields are final and
 * never null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonTagsView;

public final class DialogCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View references, so the lookup only checks that the id exists, not what kind of view
   * carries it.
   */
  @NonNull
  public final View dividerAction;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as CommonTagsView, and the assignment from findViewById casts to that type. A different
   * view class with this id would throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CommonTagsView tagsView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonListBinding(@NonNull LinearLayout rootView, @NonNull View dividerAction,
      @NonNull View dividerTitle, @NonNull LinearLayout llBottomAction,
      @NonNull RecyclerView recyclerView, @NonNull CommonTagsView tagsView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerAction = dividerAction;
    this.dividerTitle = dividerTitle;
    this.llBottomAction = llBottomAction;
    this.recyclerView = recyclerView;
    this.tagsView = tagsView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root passed to bind is always this layout's root. With
    // attachToParent true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerAction;
      View dividerAction = rootView.findViewById(id);
      if (dividerAction == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      LinearLayout llBottomAction = rootView.findViewById(id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      CommonTagsView tagsView = rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonListBinding((LinearLayout) rootView, dividerAction, dividerTitle,
          llBottomAction, recyclerView, tagsView, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if every view through recyclerView is present but tagsView is absent, id still
    // holds R.id.tagsView when the block is left. That is the name reported, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
