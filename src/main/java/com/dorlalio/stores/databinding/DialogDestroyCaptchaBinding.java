/*
 * Binds a dialog layout with a title text, an InputItemView and a shared confirm-button layout.
 * inflate loads the layout and hands the root to bind. bind looks up the button area first and
 * wraps it in LayoutCommonBtnBinding, then finds the title and the input, throwing on the first id
 * not found.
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
import com.dorlalio.stores.module.login.view.InputItemView;

public final class DialogDestroyCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final TextView commonConfirmTitle;

  /**
   * Typed as InputItemView, and the lookup casts to it, so another view class with this id throws
   * ClassCastException.
   */
  @NonNull
  public final InputItemView inputCaptcha;

  private DialogDestroyCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn, @NonNull TextView commonConfirmTitle,
      @NonNull InputItemView inputCaptcha) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.commonConfirmTitle = commonConfirmTitle;
    this.inputCaptcha = inputCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestroyCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_destroy_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestroyCaptchaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.commonConfirmBtn;
      View commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // Wrapping happens before the title and input lookups. An exception from
      // LayoutCommonBtnBinding.bind is therefore raised even if later ids are also absent.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.commonConfirmTitle;
      TextView commonConfirmTitle = rootView.findViewById(id);
      if (commonConfirmTitle == null) {
        break missingId;
      }

      id = R.id.inputCaptcha;
      InputItemView inputCaptcha = rootView.findViewById(id);
      if (inputCaptcha == null) {
        break missingId;
      }

      return new DialogDestroyCaptchaBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          commonConfirmTitle, inputCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the button and title present but inputCaptcha absent, the message ends
    // with the resource name for R.id.inputCaptcha.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
