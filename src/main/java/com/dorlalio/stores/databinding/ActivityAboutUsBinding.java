/*
 * Binds the about-us layout to typed references for its item rows, logo, container and version
 * texts, so screen code can reach them without its own lookups. Both inflate overloads end in
 * bind, which can also be called on a root inflated elsewhere. bind searches for every required
 * view by id and creates the holder only when all of them exist; the first missing one is reported
 * by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.mine.view.MineBodyItemView;

/**
 * @description: 关于我们
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, so the layout's top element must
   * be a LinearLayout or bind fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineBodyItemView aboutUs;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MineBodyItemView privacy;

  @NonNull
  public final MineBodyItemView testConfig;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final MineBodyItemView update;

  @NonNull
  public final MineBodyItemView userAgreement;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull MineBodyItemView aboutUs,
      @NonNull ImageView ivLogo, @NonNull MineBodyItemView privacy,
      @NonNull MineBodyItemView testConfig, @NonNull LinearLayout testLayout,
      @NonNull TextView tvVersionDesc, @NonNull TextView tvVersionName,
      @NonNull MineBodyItemView update, @NonNull MineBodyItemView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.ivLogo = ivLogo;
    this.privacy = privacy;
    this.testConfig = testConfig;
    this.testLayout = testLayout;
    this.tvVersionDesc = tvVersionDesc;
    this.tvVersionName = tvVersionName;
    this.update = update;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null result breaks out at once, so later views are not searched, and the return inside
    // runs only when every lookup succeeds.
    missingId: {
      id = R.id.aboutUs;
      MineBodyItemView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.privacy;
      MineBodyItemView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.testConfig;
      MineBodyItemView testConfig = rootView.findViewById(id);
      if (testConfig == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = rootView.findViewById(id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tvVersionDesc;
      TextView tvVersionDesc = rootView.findViewById(id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.update;
      MineBodyItemView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      MineBodyItemView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUs, ivLogo, privacy,
          testConfig, testLayout, tvVersionDesc, tvVersionName, update, userAgreement);
    }
    // Reached only through a break. The full resource name of the failing id goes into the
    // message, so a layout without the logo reports the ivLogo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
