/*
 * Holds typed references to the views of the view_store_photo layout: a LinearLayout root
 * containing three RoundedImageView children and a RecyclerView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every child by ID and only then creates the
 * binding, whose fields are final and set once. Callers then read the fields instead of calling
 * findViewById again.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for the view_store_photo layout file. It contains references to the views that are
 * part of the layout.
 */
public final class ViewStorePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so binding a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An image view to display the logo of the store.
   */
  @NonNull
  public final RoundedImageView ivLOGO;

  /**
   * An image view to display the main picture of the store.
   */
  @NonNull
  public final RoundedImageView ivMain;

  /**
   * An image view to display an additional picture of the store.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewStorePhotoBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivLOGO,
      @NonNull RoundedImageView ivMain, @NonNull RoundedImageView ivPicture,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivLOGO = ivLOGO;
    this.ivMain = ivMain;
    this.ivPicture = ivPicture;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, so whoever later adds this view supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type;
    // attaching is left to the addView below. If attachToParent is true while parent is null, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_store_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found.
    // Views are checked in field order, and all four must be present.
    missingId: {
      id = R.id.ivLOGO;
      RoundedImageView ivLOGO = rootView.findViewById(id);
      if (ivLOGO == null) {
        break missingId;
      }

      id = R.id.ivMain;
      RoundedImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewStorePhotoBinding((LinearLayout) rootView, ivLOGO, ivMain, ivPicture,
          recyclerView);
    }
    // getResourceName returns the form package:id/entry, for example package:id/ivMain when the
    // main image is missing, which makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
