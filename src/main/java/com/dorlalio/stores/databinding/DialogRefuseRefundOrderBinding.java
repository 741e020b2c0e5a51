/*
 * Binds the dialog_refuse_refund_order layout: a LinearLayout root with a nested confirm button
 * layout, an EditText for the refusal reason and a CommonTagsView. Both inflate overloads build
 * the tree and funnel into bind, which checks each child in turn and otherwise throws
 * NullPointerException naming the absent id. After construction all four references are final and
 * non-null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonTagsView;

public final class DialogRefuseRefundOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final EditText refuseRefundReasonInputTxt;

  @NonNull
  public final CommonTagsView tagsView;

  private DialogRefuseRefundOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn,
      @NonNull EditText refuseRefundReasonInputTxt, @NonNull CommonTagsView tagsView) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.refuseRefundReasonInputTxt = refuseRefundReasonInputTxt;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root are not turned into LayoutParams
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_refuse_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseRefundOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.refuseRefundReasonInputTxt;
      EditText refuseRefundReasonInputTxt = rootView.findViewById(id);
      if (refuseRefundReasonInputTxt == null) {
        break missingId;
      }

      id = R.id.tagsView;
      // findViewById is generic, so this assignment casts; a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      CommonTagsView tagsView = rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which keeps the @NonNull promises
      // on the fields.
      return new DialogRefuseRefundOrderBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          refuseRefundReasonInputTxt, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
