/*
 * Builds a holder for a dialog layout with two price text views, a remark input and a shared
 * confirm-button layout. Callers either use inflate, which loads the layout and forwards its root
 * to bind, or call bind on an existing view. bind finds the four children in order and wraps the
 * button container in its own LayoutCommonBtnBinding. It throws on the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class DialogAgreeRefundOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeRefundOrderPickPrice;

  @NonNull
  public final TextView agreeRefundOrderRefundPrice;

  @NonNull
  public final EditText agreeRefundOrderRemark;

  /**
   * Holds a nested binding rather than a view.
   */
  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  private DialogAgreeRefundOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeRefundOrderPickPrice, @NonNull TextView agreeRefundOrderRefundPrice,
      @NonNull EditText agreeRefundOrderRemark, @NonNull LayoutCommonBtnBinding commonConfirmBtn) {
    this.rootView = rootView;
    this.agreeRefundOrderPickPrice = agreeRefundOrderPickPrice;
    this.agreeRefundOrderRefundPrice = agreeRefundOrderRefundPrice;
    this.agreeRefundOrderRemark = agreeRefundOrderRemark;
    this.commonConfirmBtn = commonConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, so bind always receives the layout's own root. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_agree_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeRefundOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.agreeRefundOrderPickPrice;
      TextView agreeRefundOrderPickPrice = rootView.findViewById(id);
      if (agreeRefundOrderPickPrice == null) {
        break missingId;
      }

      id = R.id.agreeRefundOrderRefundPrice;
      TextView agreeRefundOrderRefundPrice = rootView.findViewById(id);
      if (agreeRefundOrderRefundPrice == null) {
        break missingId;
      }

      id = R.id.agreeRefundOrderRemark;
      EditText agreeRefundOrderRemark = rootView.findViewById(id);
      if (agreeRefundOrderRemark == null) {
        break missingId;
      }

      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // The container found above is passed on to LayoutCommonBtnBinding.bind, so this binding
      // stores that binding rather than the bare view. Any exception from that call leaves this
      // method directly, not through the throw at the end.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      return new DialogAgreeRefundOrderBinding((LinearLayout) rootView, agreeRefundOrderPickPrice,
          agreeRefundOrderRefundPrice, agreeRefundOrderRemark, binding_commonConfirmBtn);
    }
    // Example: if agreeRefundOrderRemark is absent, the two price views are found first and id
    // ends as R.id.agreeRefundOrderRemark. getResourceName turns that id into the readable
    // resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
