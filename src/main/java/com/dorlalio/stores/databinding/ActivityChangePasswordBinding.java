/*
 * Binds the change-password layout: four InputItemView fields for captcha, new, shown and
 * confirmation input, plus a title TextView and a submit TextView, all under a LinearLayout root.
 * inflate creates the tree and passes its root to bind, and bind can also be used on an existing
 * tree. Each child is looked up once and kept, so screen code reads the fields and never searches
 * by id again.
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

/**
 * Instances exist only through bind, so every public field is non-null for the life of the
 * binding.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputItemView inputCaptcha;

  @NonNull
  public final InputItemView inputNew;

  @NonNull
  public final InputItemView inputShow;

  @NonNull
  public final InputItemView inputSure;

  @NonNull
  public final TextView tvPasswordRuelTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputItemView inputCaptcha, @NonNull InputItemView inputNew,
      @NonNull InputItemView inputShow, @NonNull InputItemView inputSure,
      @NonNull TextView tvPasswordRuelTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inputCaptcha = inputCaptcha;
    this.inputNew = inputNew;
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root then has no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the return value of inflate as the layout's own
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in the order captcha, new, show, sure, title, submit, and stops at
   * the first absent one; if only inputSure is missing, the first three lookups succeed and the
   * message names inputSure.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.inputCaptcha;
      InputItemView inputCaptcha = rootView.findViewById(id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = R.id.inputNew;
      InputItemView inputNew = rootView.findViewById(id);
      if (inputNew == null) {
        break missingId;
      }

      id = R.id.inputShow;
      InputItemView inputShow = rootView.findViewById(id);
      if (inputShow == null) {
        break missingId;
      }

      id = R.id.inputSure;
      InputItemView inputSure = rootView.findViewById(id);
      if (inputSure == null) {
        break missingId;
      }

      id = R.id.tvPasswordRuelTitle;
      TextView tvPasswordRuelTitle = rootView.findViewById(id);
      if (tvPasswordRuelTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, inputCaptcha, inputNew,
          inputShow, inputSure, tvPasswordRuelTitle, tvSubmit);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
