/*
 * Binds the dialog_verification_order layout: a password field, a scan container, and a confirm
 * button that is itself exposed as a LayoutCommonBtnBinding rather than a plain view. bind finds
 * each child by ID in turn. It wraps the confirm-button view in its own binding before moving on
 * to the remaining lookups. If any ID is not found, it throws a NullPointerException naming that
 * ID.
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

public final class DialogVerificationOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final EditText verificationOrderPassword;

  @NonNull
  public final LinearLayout verificationOrderScan;

  private DialogVerificationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn,
      @NonNull EditText verificationOrderPassword, @NonNull LinearLayout verificationOrderScan) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.verificationOrderPassword = verificationOrderPassword;
    this.verificationOrderScan = verificationOrderScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationOrderBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      // The confirm button is fetched as a plain View because it is handed to
      // LayoutCommonBtnBinding.bind, not stored directly.
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // This wrapping happens before the password and scan lookups. Anything
      // LayoutCommonBtnBinding.bind throws for this view ends bind before those two IDs are
      // checked.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.verificationOrderPassword;
      EditText verificationOrderPassword = rootView.findViewById(id);
      if (verificationOrderPassword == null) {
        break missingId;
      }

      id = R.id.verificationOrderScan;
      LinearLayout verificationOrderScan = rootView.findViewById(id);
      if (verificationOrderScan == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes into commonConfirmBtn. Callers reach the
      // button's own children through it.
      return new DialogVerificationOrderBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          verificationOrderPassword, verificationOrderScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
