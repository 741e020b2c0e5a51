/*
 * Binds the view_destroy_account_body layout, a LinearLayout root with a checkbox, two TextViews
 * and a Button, to typed fields. Either inflate method creates the hierarchy and hands its root to
 * bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first missing ID. Reading the checkbox state and handling the button are left to callers.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewDestroyAccountBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMobile;

  /**
   * bind assigns the view under this ID as a Button, so a view of another type there throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvSubmit;

  private ViewDestroyAccountBodyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView tvAgreement,
      @NonNull TextView tvMobile, @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAgreement = tvAgreement;
    this.tvMobile = tvMobile;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDestroyAccountBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDestroyAccountBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; addView below needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.view_destroy_account_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDestroyAccountBodyBinding bind(@NonNull View rootView) {
    int id;
    // With checkbox present but tvAgreement missing, the break leaves id as R.id.tvAgreement and
    // the message names it.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      Button tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewDestroyAccountBodyBinding((LinearLayout) rootView, checkbox, tvAgreement,
          tvMobile, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
