/*
 * Holds final references to thirty-one views of the view_personal_info layout: text labels, linear
 * and constraint layouts, two material switches and a rounded logo image. inflate adds the
 * layout's views directly into a caller-supplied parent and binds that parent, so the parent
 * becomes the binding root. bind looks up each required id in alphabetical order by id name and
 * aborts on the first one absent, reporting it by resource name. When all are present, bind passes
 * every view to the private constructor in that same order, so each field is non-null for the
 * binding's lifetime.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewPersonalInfoBinding implements ViewBinding {
  /**
   * Plain View, because it is whichever view bind received; after inflate it is the caller's
   * parent, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressTips;

  @NonNull
  public final ImageView imageMobile;

  /**
   * The lookup for this id casts to RoundedImageView, so the layout must place that class, or a
   * subclass, under ivStoreLogo.
   */
  @NonNull
  public final RoundedImageView ivStoreLogo;

  @NonNull
  public final LinearLayout layoutDestroy;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ConstraintLayout llNotificationSettings;

  @NonNull
  public final ConstraintLayout llPermissionSetting;

  @NonNull
  public final TextView logoTips;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileTips;

  @NonNull
  public final TextView nameTips;

  @NonNull
  public final TextView noticeTips;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView passwordTips;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TextView supportPriceTips;

  @NonNull
  public final TextView supportStoreTips;

  /**
   * Both switches are SwitchMaterial; a plain Switch or SwitchCompat under these ids would fail
   * the implicit cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchPickup;

  @NonNull
  public final SwitchMaterial switchUnLimit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPermissionSet;

  @NonNull
  public final TextView tvPermissionTitle1;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView typeTips;

  /**
   * Private, so bind is the only source of instances. Its many TextView parameters share one type,
   * so swapping two arguments compiles silently and binds the wrong views. Keep the order in step
   * with the return call in bind.
   */
  private ViewPersonalInfoBinding(@NonNull View rootView, @NonNull TextView addressTips,
      @NonNull ImageView imageMobile, @NonNull RoundedImageView ivStoreLogo,
      @NonNull LinearLayout layoutDestroy, @NonNull LinearLayout layoutNotice,
      @NonNull ConstraintLayout llNotificationSettings,
      @NonNull ConstraintLayout llPermissionSetting, @NonNull TextView logoTips,
      @NonNull LinearLayout mobileLayout, @NonNull TextView mobileTips, @NonNull TextView nameTips,
      @NonNull TextView noticeTips, @NonNull LinearLayout passwordLayout,
      @NonNull TextView passwordTips, @NonNull LinearLayout payLayout, @NonNull TextView payTips,
      @NonNull TextView supportPriceTips, @NonNull TextView supportStoreTips,
      @NonNull SwitchMaterial switchPickup, @NonNull SwitchMaterial switchUnLimit,
      @NonNull TextView tvAddress, @NonNull TextView tvMobile, @NonNull TextView tvNote,
      @NonNull TextView tvPay, @NonNull TextView tvPermissionSet, @NonNull TextView tvPermissionTitle1,
      @NonNull TextView tvSet, @NonNull TextView tvStoreName, @NonNull TextView tvStoreType,
      @NonNull TextView tvTitle1, @NonNull TextView typeTips) {
    this.rootView = rootView;
    this.addressTips = addressTips;
    this.imageMobile = imageMobile;
    this.ivStoreLogo = ivStoreLogo;
    this.layoutDestroy = layoutDestroy;
    this.layoutNotice = layoutNotice;
    this.llNotificationSettings = llNotificationSettings;
    this.llPermissionSetting = llPermissionSetting;
    this.logoTips = logoTips;
    this.mobileLayout = mobileLayout;
    this.mobileTips = mobileTips;
    this.nameTips = nameTips;
    this.noticeTips = noticeTips;
    this.passwordLayout = passwordLayout;
    this.passwordTips = passwordTips;
    this.payLayout = payLayout;
    this.payTips = payTips;
    this.supportPriceTips = supportPriceTips;
    this.supportStoreTips = supportStoreTips;
    this.switchPickup = switchPickup;
    this.switchUnLimit = switchUnLimit;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvNote = tvNote;
    this.tvPay = tvPay;
    this.tvPermissionSet = tvPermissionSet;
    this.tvPermissionTitle1 = tvPermissionTitle1;
    this.tvSet = tvSet;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
    this.tvTitle1 = tvTitle1;
    this.typeTips = typeTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null root attaches the new views to parent immediately. Calling this
   * twice on the same parent adds a second copy, and bind then matches whichever copy findViewById
   * reaches first.
   */
  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_personal_info, parent);
    // The search covers the whole parent subtree, including any views parent already held.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree contains all thirty-one ids. That includes a parent passed to
   * inflate or a root created elsewhere.
   */
  @NonNull
  public static ViewPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor call, and id keeps the value of the lookup
    // that failed. The statements after this block therefore run only on failure.
    missingId: {
      id = R.id.addressTips;
      TextView addressTips = rootView.findViewById(id);
      if (addressTips == null) {
        break missingId;
      }

      id = R.id.imageMobile;
      ImageView imageMobile = rootView.findViewById(id);
      if (imageMobile == null) {
        break missingId;
      }

      id = R.id.ivStoreLogo;
      // findViewById is generic, so the cast happens on this assignment. A different view class
      // under this id throws ClassCastException instead of the missing-view exception.
      RoundedImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.layoutDestroy;
      LinearLayout layoutDestroy = rootView.findViewById(id);
      if (layoutDestroy == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.llNotificationSettings;
      ConstraintLayout llNotificationSettings = rootView.findViewById(id);
      if (llNotificationSettings == null) {
        break missingId;
      }

      id = R.id.llPermissionSetting;
      ConstraintLayout llPermissionSetting = rootView.findViewById(id);
      if (llPermissionSetting == null) {
        break missingId;
      }

      id = R.id.logoTips;
      TextView logoTips = rootView.findViewById(id);
      if (logoTips == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobileTips;
      TextView mobileTips = rootView.findViewById(id);
      if (mobileTips == null) {
        break missingId;
      }

      id = R.id.nameTips;
      TextView nameTips = rootView.findViewById(id);
      if (nameTips == null) {
        break missingId;
      }

      id = R.id.noticeTips;
      TextView noticeTips = rootView.findViewById(id);
      if (noticeTips == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordTips;
      TextView passwordTips = rootView.findViewById(id);
      if (passwordTips == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payTips;
      TextView payTips = rootView.findViewById(id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.supportPriceTips;
      TextView supportPriceTips = rootView.findViewById(id);
      if (supportPriceTips == null) {
        break missingId;
      }

      id = R.id.supportStoreTips;
      TextView supportStoreTips = rootView.findViewById(id);
      if (supportStoreTips == null) {
        break missingId;
      }

      id = R.id.switchPickup;
      // Same implicit cast as the other lookups: the view under this id must be a SwitchMaterial.
      SwitchMaterial switchPickup = rootView.findViewById(id);
      if (switchPickup == null) {
        break missingId;
      }

      id = R.id.switchUnLimit;
      SwitchMaterial switchUnLimit = rootView.findViewById(id);
      if (switchUnLimit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPermissionSet;
      TextView tvPermissionSet = rootView.findViewById(id);
      if (tvPermissionSet == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle1;
      TextView tvPermissionTitle1 = rootView.findViewById(id);
      if (tvPermissionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreType;
      TextView tvStoreType = rootView.findViewById(id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // typeTips is checked last. If it is the only view absent, all thirty earlier lookups run
      // before the break, and the message names typeTips.
      id = R.id.typeTips;
      TextView typeTips = rootView.findViewById(id);
      if (typeTips == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list one for one. Reordering either
      // side without the other assigns views to the wrong fields without a compile error.
      return new ViewPersonalInfoBinding(rootView, addressTips, imageMobile, ivStoreLogo,
          layoutDestroy, layoutNotice, llNotificationSettings, llPermissionSetting, logoTips,
          mobileLayout, mobileTips, nameTips, noticeTips, passwordLayout, passwordTips, payLayout,
          payTips, supportPriceTips, supportStoreTips, switchPickup, switchUnLimit, tvAddress,
          tvMobile, tvNote, tvPay, tvPermissionSet, tvPermissionTitle1, tvSet, tvStoreName,
          tvStoreType, tvTitle1, typeTips);
    }
    // Resolves the last id tried into its full resource name, for example package:id/entry form,
    // so the message identifies the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view. Any ids later in the order are never examined, so fixing
    // one may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
