/*
 * Wraps the login screen's activity_login layout and exposes its ConstraintLayout root and eleven
 * child views as final, non-null fields. An instance comes only from bind. Callers reach bind
 * either directly on an existing view tree or through inflate, which builds the layout first. bind
 * looks up each id in a fixed order and throws a NullPointerException naming the first view it
 * cannot find, so every field is set whenever a binding exists.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.login.view.InputItemView;
import com.dorlalio.stores.module.login.view.PolicyCheckView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputItemView inputMobile;

  @NonNull
  public final InputItemView inputPassword;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final PolicyCheckView policyView;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettleIn;

  /**
   * Private, so every instance passes through bind's lookups; the constructor itself checks
   * nothing. Several TextView parameters sit side by side, so reordering them here or in bind's
   * call still compiles but assigns the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputItemView inputMobile, @NonNull InputItemView inputPassword,
      @NonNull ImageView ivLanguageIcon, @NonNull ImageView ivLogo, @NonNull LinearLayout llLanguage,
      @NonNull PolicyCheckView policyView, @NonNull TextView tvForget,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogin, @NonNull TextView tvName,
      @NonNull TextView tvSettleIn) {
    this.rootView = rootView;
    this.inputMobile = inputMobile;
    this.inputPassword = inputPassword;
    this.ivLanguageIcon = ivLanguageIcon;
    this.ivLogo = ivLogo;
    this.llLanguage = llLanguage;
    this.policyView = policyView;
    this.tvForget = tvForget;
    this.tvLanguage = tvLanguage;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvSettleIn = tvSettleIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, so no parent supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters and never attaches
    // it; attaching is done next by hand. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so a break leaves it naming the missing view.
    // Because the lookups run in this order, if both inputMobile and tvName are absent, only
    // inputMobile is reported.
    missingId: {
      id = R.id.inputMobile;
      InputItemView inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      InputItemView inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ivLanguageIcon;
      ImageView ivLanguageIcon = rootView.findViewById(id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.policyView;
      PolicyCheckView policyView = rootView.findViewById(id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSettleIn;
      TextView tvSettleIn = rootView.findViewById(id);
      if (tvSettleIn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all eleven children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, inputMobile, inputPassword,
          ivLanguageIcon, ivLogo, llLanguage, policyView, tvForget, tvLanguage, tvLogin, tvName,
          tvSettleIn);
    }
    // The resource name, in the form package:id/entry, makes the message name the view, for
    // example ending in id/tvForget when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
