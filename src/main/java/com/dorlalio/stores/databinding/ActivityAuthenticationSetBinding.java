/*
 * Holds the authentication-settings layout root with its AuthenticationItemView and save TextView,
 * found once by bind so callers use the fields. Both inflate overloads go through bind, which
 * throws if either view is absent rather than return a partly filled binding.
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
import com.dorlalio.stores.module.store.set.view.AuthenticationItemView;

public final class ActivityAuthenticationSetBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthenticationItemView itemView;

  @NonNull
  public final TextView tvSave;

  private ActivityAuthenticationSetBinding(@NonNull LinearLayout rootView,
      @NonNull AuthenticationItemView itemView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, when given, only
    // supplies layout params, and any attachment happens below.
    View root = inflater.inflate(R.layout.activity_authentication_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run itemView first, then tvSave; if itemView is missing, tvSave is never
    // searched and the message names itemView.
    missingId: {
      id = R.id.itemView;
      AuthenticationItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAuthenticationSetBinding((LinearLayout) rootView, itemView, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
