/*
 * Wraps an inflated settle-in screen whose root is a LinearLayout and holds direct references to
 * ten of its child views, so callers skip repeated findViewById calls. A caller gets an instance
 * either from inflate, which builds the layout and then hands its root to bind, or from bind on a
 * view that is already inflated. bind looks up every child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never has a null
 * field.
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

public final class ActivitySettleInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout inPutLocation;

  @NonNull
  public final InputItemView inputCaptcha;

  @NonNull
  public final InputItemView inputMobile;

  @NonNull
  public final InputItemView inputNew;

  @NonNull
  public final InputItemView inputSure;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final PolicyCheckView policyView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPasswordRuelTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivitySettleInBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout inPutLocation, @NonNull InputItemView inputCaptcha,
      @NonNull InputItemView inputMobile, @NonNull InputItemView inputNew,
      @NonNull InputItemView inputSure, @NonNull ImageView ivLocation,
      @NonNull PolicyCheckView policyView, @NonNull TextView tvLocation,
      @NonNull TextView tvPasswordRuelTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inPutLocation = inPutLocation;
    this.inputCaptcha = inputCaptcha;
    this.inputMobile = inputMobile;
    this.inputNew = inputNew;
    this.inputSure = inputSure;
    this.ivLocation = ivLocation;
    this.policyView = policyView;
    this.tvLocation = tvLocation;
    this.tvPasswordRuelTitle = tvPasswordRuelTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; the parent is still given so its layout
    // parameters apply to the root, and attaching is done separately below only when requested.
    View root = inflater.inflate(R.layout.activity_settle_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inPutLocation;
      ConstraintLayout inPutLocation = rootView.findViewById(id);
      if (inPutLocation == null) {
        break missingId;
      }

      id = R.id.inputCaptcha;
      InputItemView inputCaptcha = rootView.findViewById(id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      InputItemView inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.inputNew;
      InputItemView inputNew = rootView.findViewById(id);
      if (inputNew == null) {
        break missingId;
      }

      id = R.id.inputSure;
      InputItemView inputSure = rootView.findViewById(id);
      if (inputSure == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.policyView;
      PolicyCheckView policyView = rootView.findViewById(id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException after all ten lookups succeed.
      return new ActivitySettleInBinding((LinearLayout) rootView, inPutLocation, inputCaptcha,
          inputMobile, inputNew, inputSure, ivLocation, policyView, tvLocation, tvPasswordRuelTitle,
          tvSubmit);
    }
    // Reached only through a break, so id holds the first failing lookup; for example, if
    // inPutLocation and inputCaptcha are found but inputMobile is not, the message names
    // inputMobile's resource and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
