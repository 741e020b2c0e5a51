/*
 * Holds typed references to the views of the dialog_give_up_order layout: a LinearLayout root with
 * an included confirm button layout, a reason EditText and a reason RecyclerView. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each child by id in a fixed order and
 * builds the instance only when all of them are present, so every public field is non-null once
 * construction succeeds.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogGiveUpOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding built from the view with id commonConfirmBtn, so that view's
   * children are reached through this object rather than through another findViewById.
   */
  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final EditText giveUpOrderReasonInput;

  @NonNull
  public final RecyclerView giveUpOrderReasonRv;

  private DialogGiveUpOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn,
      @NonNull EditText giveUpOrderReasonInput, @NonNull RecyclerView giveUpOrderReasonRv) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.giveUpOrderReasonInput = giveUpOrderReasonInput;
    this.giveUpOrderReasonRv = giveUpOrderReasonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveUpOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveUpOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below through addView, so
    // here the parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_give_up_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveUpOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.giveUpOrderReasonInput;
      EditText giveUpOrderReasonInput = rootView.findViewById(id);
      if (giveUpOrderReasonInput == null) {
        break missingId;
      }

      id = R.id.giveUpOrderReasonRv;
      RecyclerView giveUpOrderReasonRv = rootView.findViewById(id);
      if (giveUpOrderReasonRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogGiveUpOrderBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          giveUpOrderReasonInput, giveUpOrderReasonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
