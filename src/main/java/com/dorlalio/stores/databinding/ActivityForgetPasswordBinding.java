/*
 * Binds the activity_forget_password layout to typed fields for three InputItemView inputs and two
 * text views. inflate creates the view tree and passes the root to bind. bind resolves each child
 * by id in declaration order and either builds the binding or throws for the first one absent.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputItemView inputCaptcha;

  @NonNull
  public final InputItemView inputShow;

  @NonNull
  public final InputItemView inputSure;

  @NonNull
  public final TextView tvPasswordRuelTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputItemView inputCaptcha, @NonNull InputItemView inputShow,
      @NonNull InputItemView inputSure, @NonNull TextView tvPasswordRuelTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inputCaptcha = inputCaptcha;
    this.inputShow = inputShow;
    this.inputSure = inputSure;
    this.tvPasswordRuelTitle = tvPasswordRuelTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here. addView runs
    // only when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup assigns id before searching. A break from this block therefore leaves the id of
    // the failed view for the error message.
    missingId: {
      id = R.id.inputCaptcha;
      InputItemView inputCaptcha = (InputItemView) rootView.findViewById(id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = R.id.inputShow;
      InputItemView inputShow = (InputItemView) rootView.findViewById(id);
      if (inputShow == null) {
        break missingId;
      }

      id = R.id.inputSure;
      InputItemView inputSure = (InputItemView) rootView.findViewById(id);
      if (inputSure == null) {
        break missingId;
      }

      id = R.id.tvPasswordRuelTitle;
      TextView tvPasswordRuelTitle = (TextView) rootView.findViewById(id);
      if (tvPasswordRuelTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A child with the right id but another class
      // fails earlier, at its cast, with ClassCastException.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, inputCaptcha, inputShow,
          inputSure, tvPasswordRuelTitle, tvSubmit);
    }
    // For example, if tvSubmit is absent, the first four lookups pass and id is R.id.tvSubmit,
    // whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
