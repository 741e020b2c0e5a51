/*
 * Binds the status section of the mine screen: a LinearLayout root whose switch, its container and
 * two text views are exposed as final typed fields. Each inflate overload produces a detached
 * tree, adds it to the parent only on request, then binds it. bind runs the id lookups in a fixed
 * sequence and either constructs the binding or throws with the resource name of the first absent
 * view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewMineStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Uses the same R.id.switchImage as the body item binding; an id need only be unique within the
   * tree searched, since findViewById returns the first match it finds.
   */
  @NonNull
  public final SwitchMaterial switchImage;

  @NonNull
  public final FrameLayout switchImageLayout;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTips;

  private ViewMineStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusLayout, @NonNull SwitchMaterial switchImage,
      @NonNull FrameLayout switchImageLayout, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTips) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.switchImage = switchImage;
    this.switchImageLayout = switchImageLayout;
    this.tvStatus = tvStatus;
    this.tvStatusTips = tvStatusTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward means the root is attached once, with
    // LayoutParams generated from parent during inflation.
    View root = inflater.inflate(R.layout.view_mine_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.switchImage;
      SwitchMaterial switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switchImageLayout;
      FrameLayout switchImageLayout = rootView.findViewById(id);
      if (switchImageLayout == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTips;
      TextView tvStatusTips = rootView.findViewById(id);
      if (tvStatusTips == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups pass, so a wrongly typed root
      // surfaces as ClassCastException rather than the missing-view message.
      return new ViewMineStatusBinding((LinearLayout) rootView, statusLayout, switchImage,
          switchImageLayout, tvStatus, tvStatusTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
