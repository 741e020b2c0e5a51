/*
 * Binds the post content layout, a ConstraintLayout tree with spacer anchors, tag views, rounded
 * images and text views, to typed fields. The inflate overloads build
 * R.layout.fragment_post_content and pass the root to bind. bind looks up each child by id and
 * stops at the first null with an exception naming that id; otherwise it passes everything to the
 * private constructor. The root serves both as rootView and as clRoot, so the layout root must be
 * a ConstraintLayout.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonTagsView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are final and set only through bind, so a binding always reflects the single tree it was
 * built from.
 */
public final class FragmentPostContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchor1;

  @NonNull
  public final Space anchor2;

  /**
   * Typed as plain View, unlike the Space anchors, so any view class under this id satisfies the
   * lookup.
   */
  @NonNull
  public final View anchor3;

  @NonNull
  public final Space anchor4;

  @NonNull
  public final CommonTagsView categoryTagView;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBgCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RoundedImageView ivPic1;

  @NonNull
  public final RoundedImageView ivPic2;

  @NonNull
  public final RoundedImageView ivPic3;

  @NonNull
  public final RoundedImageView ivShopAvatar;

  @NonNull
  public final RoundedImageView ivShopImg;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final CommonTagsView promotionTagView;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeTitle;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvPromotionTitle;

  @NonNull
  public final TextView tvShopName;

  /**
   * Also typed as plain View, so its lookup can only fail by being absent, never by class
   * mismatch.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, receiving views that bind has already checked; it performs no null checks itself.
   */
  private FragmentPostContentBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor1,
      @NonNull Space anchor2, @NonNull View anchor3, @NonNull Space anchor4,
      @NonNull CommonTagsView categoryTagView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBgCode, @NonNull ImageView ivCode, @NonNull RoundedImageView ivPic1,
      @NonNull RoundedImageView ivPic2, @NonNull RoundedImageView ivPic3,
      @NonNull RoundedImageView ivShopAvatar, @NonNull RoundedImageView ivShopImg,
      @NonNull LinearLayout llProducts, @NonNull CommonTagsView promotionTagView,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteCodeTitle,
      @NonNull TextView tvProductsTitle, @NonNull TextView tvPromotionTitle,
      @NonNull TextView tvShopName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.anchor4 = anchor4;
    this.categoryTagView = categoryTagView;
    this.clRoot = clRoot;
    this.ivBgCode = ivBgCode;
    this.ivCode = ivCode;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivShopAvatar = ivShopAvatar;
    this.ivShopImg = ivShopImg;
    this.llProducts = llProducts;
    this.promotionTagView = promotionTagView;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeTitle = tvInviteCodeTitle;
    this.tvProductsTitle = tvProductsTitle;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvShopName = tvShopName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostContentBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up; after a break it identifies the failing view for the
    // message below.
    int id;
    missingId: {
      // findViewById covers the root and its descendants; each typed variable also forces a class
      // check, so a view of the wrong class throws ClassCastException instead of breaking out.
      id = R.id.anchor1;
      Space anchor1 = rootView.findViewById(id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      Space anchor2 = rootView.findViewById(id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor3;
      View anchor3 = rootView.findViewById(id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.anchor4;
      Space anchor4 = rootView.findViewById(id);
      if (anchor4 == null) {
        break missingId;
      }

      id = R.id.categoryTagView;
      CommonTagsView categoryTagView = rootView.findViewById(id);
      if (categoryTagView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the ConstraintLayout. A root of another class
      // throws ClassCastException here, after the first five lookups but before the rest, so the
      // error type depends on whether an earlier id is missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBgCode;
      ImageView ivBgCode = rootView.findViewById(id);
      if (ivBgCode == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      RoundedImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      RoundedImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      RoundedImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ivShopAvatar;
      RoundedImageView ivShopAvatar = rootView.findViewById(id);
      if (ivShopAvatar == null) {
        break missingId;
      }

      id = R.id.ivShopImg;
      RoundedImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = rootView.findViewById(id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.promotionTagView;
      CommonTagsView promotionTagView = rootView.findViewById(id);
      if (promotionTagView == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeTitle;
      TextView tvInviteCodeTitle = rootView.findViewById(id);
      if (tvInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvProductsTitle;
      TextView tvProductsTitle = rootView.findViewById(id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      TextView tvPromotionTitle = rootView.findViewById(id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every id lookup returned a view. The root is cast again for rootView, so
      // rootView and clRoot hold the same object.
      return new FragmentPostContentBinding((ConstraintLayout) rootView, anchor1, anchor2, anchor3,
          anchor4, categoryTagView, clRoot, ivBgCode, ivCode, ivPic1, ivPic2, ivPic3, ivShopAvatar,
          ivShopImg, llProducts, promotionTagView, tvInviteCode, tvInviteCodeTitle, tvProductsTitle,
          tvPromotionTitle, tvShopName, viewBg);
    }
    // Turns the failing id into a name such as com.dorlalio.stores:id/ivPic2. If ivPic2 and
    // tvShopName are both missing, only ivPic2 is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
