/*
 * Wraps the image row: a FrameLayout root holding a delete icon and a RoundedImageView picture
 * from the roundedimageview library. Both inflate overloads end in bind, which resolves the delete
 * icon and then the picture before building the holder.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPicture;

  private ItemRecyclerImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivPicture) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens separately and only on request,
    // and then it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recycler_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // ivDelete is checked before ivPicture, so a row missing both reports ivDelete.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // A view under this id that is not a RoundedImageView fails the generic assignment with
      // ClassCastException rather than reaching the null check.
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root must be a FrameLayout; both children are non-null by this point.
      return new ItemRecyclerImageBinding((FrameLayout) rootView, ivDelete, ivPicture);
    }
    // id is whichever of the two lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
