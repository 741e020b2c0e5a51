/*
 * Gives typed access to the views of the shop-share layout: three ImageViews, a
 * LinearLayoutCompat, eight TextViews and an included title bar exposed as a nested
 * BaseStatusBarBinding. inflate builds the layout unattached, attaches it to the parent only when
 * asked, and passes its root to bind. bind searches each id in the order the fields are declared,
 * stopping at the first null and throwing a NullPointerException that names that id, so any
 * binding it returns has all thirteen public fields set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityShopShareBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivInviteCode;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llInviteCode;

  /**
   * Built by passing the view found under R.id.titleBar to BaseStatusBarBinding.bind; callers use
   * this binding's fields rather than a raw view.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final TextView tvAwardDetail;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGenPoster;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvTotalRegister;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so the only path to an instance is bind, which calls it only after all lookups return
   * non-null.
   */
  private ActivityShopShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivInviteCode, @NonNull ImageView ivTitle,
      @NonNull LinearLayoutCompat llInviteCode, @NonNull BaseStatusBarBinding titleBar,
      @NonNull TextView tvAwardDetail, @NonNull TextView tvCopy, @NonNull TextView tvGenPoster,
      @NonNull TextView tvInviteCode, @NonNull TextView tvShareLink,
      @NonNull TextView tvTotalRegister, @NonNull TextView tvTotalReward,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivInviteCode = ivInviteCode;
    this.ivTitle = ivTitle;
    this.llInviteCode = llInviteCode;
    this.titleBar = titleBar;
    this.tvAwardDetail = tvAwardDetail;
    this.tvCopy = tvCopy;
    this.tvGenPoster = tvGenPoster;
    this.tvInviteCode = tvInviteCode;
    this.tvShareLink = tvShareLink;
    this.tvTotalRegister = tvTotalRegister;
    this.tvTotalReward = tvTotalReward;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater returning the inflated root instead of parent; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_shop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivInviteCode;
      ImageView ivInviteCode = rootView.findViewById(id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llInviteCode;
      LinearLayoutCompat llInviteCode = rootView.findViewById(id);
      if (llInviteCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Checked only for presence before it is handed to the nested bind that follows.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Happens in the middle of the sequence, so a failure in this call surfaces before any of
      // the eight TextViews is looked up.
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.tvAwardDetail;
      TextView tvAwardDetail = rootView.findViewById(id);
      if (tvAwardDetail == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvGenPoster;
      TextView tvGenPoster = rootView.findViewById(id);
      if (tvGenPoster == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      TextView tvShareLink = rootView.findViewById(id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvTotalRegister;
      TextView tvTotalRegister = rootView.findViewById(id);
      if (tvTotalRegister == null) {
        break missingId;
      }

      id = R.id.tvTotalReward;
      TextView tvTotalReward = rootView.findViewById(id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which assigns fields by position;
      // swapping two TextViews would compile but bind the wrong views.
      return new ActivityShopShareBinding((LinearLayout) rootView, ivContent, ivInviteCode, ivTitle,
          llInviteCode, binding_titleBar, tvAwardDetail, tvCopy, tvGenPoster, tvInviteCode,
          tvShareLink, tvTotalRegister, tvTotalReward, tvWithdraw);
    }
    // Example: if llInviteCode is absent, the three ImageViews have passed, id is
    // R.id.llInviteCode, the title bar is never bound, and the message names llInviteCode's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
