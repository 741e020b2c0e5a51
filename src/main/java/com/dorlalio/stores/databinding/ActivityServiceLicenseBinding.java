/*
 * Binds the activity_service_license layout, a LinearLayout root with a required LicenseItemView
 * and a TextView. bind looks up the two IDs in order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing ID. Both inflate
 * overloads end in bind.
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
import com.dorlalio.stores.module.store.set.view.LicenseItemView;

public final class ActivityServiceLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LicenseItemView licenseItemView;

  @NonNull
  public final TextView tvSave;

  private ActivityServiceLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull LicenseItemView licenseItemView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.licenseItemView = licenseItemView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; when attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.licenseItemView;
      LicenseItemView licenseItemView = rootView.findViewById(id);
      if (licenseItemView == null) {
        break missingId;
      }

      // Checked only after licenseItemView was found, so if both are missing, only licenseItemView
      // appears in the message.
      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityServiceLicenseBinding((LinearLayout) rootView, licenseItemView, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
