/*
 * Binds the settle-in status layout, a LinearLayout root with two required children, the
 * statusView SettleStatusView and the tvMobile TextView. inflate builds the layout and passes it
 * to bind, which resolves both ids in order and throws a NullPointerException naming the first one
 * missing.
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
import com.dorlalio.stores.module.mine.view.SettleStatusView;

public final class ActivitySettleInStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettleStatusView statusView;

  @NonNull
  public final TextView tvMobile;

  private ActivitySettleInStatusBinding(@NonNull LinearLayout rootView,
      @NonNull SettleStatusView statusView, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; the root is added to parent by hand only when
    // attachToParent is true, and the result is bound either way.
    View root = inflater.inflate(R.layout.activity_settle_in_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleInStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.statusView;
      SettleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a LinearLayout or the
      // cast throws.
      return new ActivitySettleInStatusBinding((LinearLayout) rootView, statusView, tvMobile);
    }
    // If statusView is absent, id still holds R.id.statusView and tvMobile is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
