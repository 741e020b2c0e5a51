/*
 * Gives typed access to the ten views of the view_store_set_item layout: a ConstraintLayout root,
 * a RelativeLayout and a FrameLayout, a LinearLayout, a delete ImageView, a RoundedImageView and
 * four TextViews. Each inflate overload creates the tree and hands it to bind. bind resolves all
 * nine children by ID before constructing the binding, so a returned instance never holds a null
 * field. Nothing here sets text, images or visibility.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for the view_store_set_item layout file. It contains references to the views that
 * are part of the layout.
 */
public final class ViewStoreSetItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * An image view to display the delete icon.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final FrameLayout showLayout;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ViewStoreSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPicture,
      @NonNull FrameLayout showLayout, @NonNull TextView tvBottomHint,
      @NonNull TextView tvHint, @NonNull TextView tvMust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.imageLayout = imageLayout;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.showLayout = showLayout;
    this.tvBottomHint = tvBottomHint;
    this.tvHint = tvHint;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not turned into
    // LayoutParams until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false. The parent still shapes the
    // LayoutParams, but the view is only added by the explicit addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSetItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields. Because id is updated before each one, the break
    // exits with the ID of the first missing view; later views are not searched at all.
    missingId: {
      id = R.id.addLayout;
      RelativeLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // findViewById is generic, so if the view with this ID is a plain ImageView rather than a
      // RoundedImageView, the assignment throws ClassCastException instead of returning null.
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.showLayout;
      FrameLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewStoreSetItemBinding((ConstraintLayout) rootView, addLayout, imageLayout,
          ivDelete, ivPicture, showLayout, tvBottomHint, tvHint, tvMust, tvTitle);
    }
    // The numeric ID is converted to its resource name, for example package:id/tvMust, so the
    // exception message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
