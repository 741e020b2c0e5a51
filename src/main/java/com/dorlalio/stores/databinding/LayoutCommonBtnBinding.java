/*
 * Wraps a layout rooted at a LinearLayout and exposes its two TextViews and one plain View as
 * final fields, so callers avoid repeated lookups. Both inflate overloads lead into bind, which
 * finds every child by id in a fixed order and only then calls the private constructor. Once
 * built, the binding holds no state beyond these four view references, and they never change.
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
 * A view binding for {@link android.widget.LinearLayout}.
 */
public final class LayoutCommonBtnBinding implements ViewBinding {
  @NonNull
  public final TextView commonConfirmCancel;

  @NonNull
  public final TextView commonConfirmConfirm;

  @NonNull
  public final View commonConfirmLine;

  @NonNull
  private final LinearLayout rootView;

  private LayoutCommonBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonConfirmCancel, @NonNull TextView commonConfirmConfirm,
      @NonNull View commonConfirmLine) {
    this.rootView = rootView;
    this.commonConfirmCancel = commonConfirmCancel;
    this.commonConfirmConfirm = commonConfirmConfirm;
    this.commonConfirmLine = commonConfirmLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no layout params from any container, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout's own LinearLayout
    // rather than parent, which bind needs for its cast; parent only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_common_btn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBtnBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if commonConfirmConfirm is absent, id holds R.id.commonConfirmConfirm and
    // commonConfirmLine is never searched.
    missingId: {
      id = R.id.commonConfirmCancel;
      TextView commonConfirmCancel = rootView.findViewById(id);
      if (commonConfirmCancel == null) {
        break missingId;
      }

      id = R.id.commonConfirmConfirm;
      TextView commonConfirmConfirm = rootView.findViewById(id);
      if (commonConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.commonConfirmLine;
      View commonConfirmLine = rootView.findViewById(id);
      if (commonConfirmLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new LayoutCommonBtnBinding((LinearLayout) rootView, commonConfirmCancel,
          commonConfirmConfirm, commonConfirmLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
