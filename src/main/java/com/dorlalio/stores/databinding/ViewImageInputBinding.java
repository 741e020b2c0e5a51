/*
 * Gives typed access to the view_image_input layout under a ConstraintLayout root: two
 * RoundedImageView images from the makeramen library and three text views. inflate creates the
 * tree and passes it to bind; bind finds the five children by id, in the order the fields are
 * declared, and either returns a complete binding or throws with the name of the first id it could
 * not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewImageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvRightHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each field is non-null for the object's lifetime, and being final the
   * fields cannot be pointed at other views later.
   */
  private ViewImageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView leftImage, @NonNull RoundedImageView rightImage,
      @NonNull TextView tvLeftHint, @NonNull TextView tvRightHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.tvLeftHint = tvLeftHint;
    this.tvRightHint = tvRightHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here; the tree is attached just below and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup breaks to the code after the block with id naming the failed child; for
    // example, a tree lacking tvLeftHint stops there and tvRightHint and tvTitle are never
    // searched.
    missingId: {
      id = R.id.leftImage;
      RoundedImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      RoundedImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tvLeftHint;
      TextView tvLeftHint = rootView.findViewById(id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tvRightHint;
      TextView tvRightHint = rootView.findViewById(id);
      if (tvRightHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewImageInputBinding((ConstraintLayout) rootView, leftImage, rightImage,
          tvLeftHint, tvRightHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
