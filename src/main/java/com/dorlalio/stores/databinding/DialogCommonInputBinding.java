/*
 * Binds a text-input dialog with a ConstraintLayout root. The layout holds an edit field, a
 * content container, a counter, a title, cancel and confirm text views, and a divider. inflate
 * loads the layout and calls bind, which fetches the seven children in declaration order and
 * throws on the first one not found. The private constructor is reached only from bind, so a
 * returned instance always has every reference set.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private DialogCommonInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCounter, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be generated from the
    // parent. If attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etContent;
      // findViewById matches the root itself as well as its descendants and returns the first
      // match. Duplicate ids in the layout therefore resolve to one view only.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type passes all lookups and then fails
      // on this cast.
      return new DialogCommonInputBinding((ConstraintLayout) rootView, etContent, llContent,
          tvCancel, tvConfirm, tvCounter, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
