/*
 * Gives typed access to a dialog layout holding a check box and a bottom area bound as a
 * LayoutCommonBtnBinding. inflate loads the layout and calls bind, which requires both ids to be
 * present and throws naming the first one missing.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogApplyAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LayoutCommonBtnBinding llBottom;

  private DialogApplyAuthBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull LayoutCommonBtnBinding llBottom) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // attachToParent true adds the root afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apply_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyAuthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.llBottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      LayoutCommonBtnBinding binding_llBottom = LayoutCommonBtnBinding.bind(llBottom);

      // The cast assumes the layout's root is a LinearLayout. Binding a view of another type fails
      // here with a ClassCastException, after all lookups have succeeded.
      return new DialogApplyAuthBinding((LinearLayout) rootView, cbCheck, binding_llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
