/*
 * Binds the authorization-management layout: one switch, one date row and five text views are
 * looked up by id under a LinearLayout root and kept as public final fields. Both inflate
 * overloads end in bind, which performs the seven lookups in field order and throws on the first
 * miss, naming it by resource name. getRoot exposes the root, and the fields let callers reach the
 * switch and the date and tip texts without further searches.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityAuthorizeManageBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthorizeDate;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView tvAuthorizedDate;

  @NonNull
  public final TextView tvAuthorizedTip;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvTip1;

  private ActivityAuthorizeManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthorizeDate, @NonNull SwitchMaterial switchView,
      @NonNull TextView tvAuthorizedDate, @NonNull TextView tvAuthorizedTip,
      @NonNull TextView tvDot1, @NonNull TextView tvDot2, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.llAuthorizeDate = llAuthorizeDate;
    this.switchView = switchView;
    this.tvAuthorizedDate = tvAuthorizedDate;
    this.tvAuthorizedTip = tvAuthorizedTip;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned object the layout root; with
    // attachToParent true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.activity_authorize_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is rewritten before each of the seven lookups, so a break leaves it at the failing one;
    // e.g. a missing tvDot2 exits with id equal to R.id.tvDot2 after the first five views were
    // found.
    missingId: {
      id = R.id.llAuthorizeDate;
      LinearLayout llAuthorizeDate = rootView.findViewById(id);
      if (llAuthorizeDate == null) {
        break missingId;
      }

      id = R.id.switchView;
      // findViewById takes its type from the variable, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      SwitchMaterial switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedDate;
      TextView tvAuthorizedDate = rootView.findViewById(id);
      if (tvAuthorizedDate == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedTip;
      TextView tvAuthorizedTip = rootView.findViewById(id);
      if (tvAuthorizedTip == null) {
        break missingId;
      }

      id = R.id.tvDot1;
      TextView tvDot1 = rootView.findViewById(id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tvDot2;
      TextView tvDot2 = rootView.findViewById(id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      return new ActivityAuthorizeManageBinding((LinearLayout) rootView, llAuthorizeDate, switchView,
          tvAuthorizedDate, tvAuthorizedTip, tvDot1, tvDot2, tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view is absent; the caller gets no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
