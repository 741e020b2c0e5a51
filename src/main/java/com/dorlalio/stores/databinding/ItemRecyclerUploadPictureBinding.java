/*
 * Holds the picture and title views of the item_recycler_upload_picture layout, which has a
 * LinearLayout as its root. inflate produces the tree, and bind checks for both children before
 * constructing the holder, so ivPicture and tvTitle are never null once a holder exists.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerUploadPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPicture is a RoundedImageView. Because findViewById is generic, the lookup throws
   * ClassCastException if the view with this id is a different class.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerUploadPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPicture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the view gets params only when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_upload_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerUploadPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RoundedImageView ivPicture = rootView.findViewById(R.id.ivPicture);
      if (ivPicture == null) {
        id = R.id.ivPicture;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new ItemRecyclerUploadPictureBinding((LinearLayout) rootView, ivPicture, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
