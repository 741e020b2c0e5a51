/*
 * Wraps the image-select row, a FrameLayout root with a rounded picture and a selection icon. All
 * inflation goes through bind, which finds the picture and then the icon and builds the holder
 * only when both exist.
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

public final class ItemRecyclerImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final ImageView ivSelect;

  private ItemRecyclerImageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPicture, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivSelect = ivSelect;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind gets the row itself; attaching then relies
    // on addView with a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerImageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The picture is looked up before the selection icon, the reverse of the image row's order, so
    // with both missing the message names ivPicture.
    missingId: {
      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; past the two checks neither child is null.
      return new ItemRecyclerImageSelectBinding((FrameLayout) rootView, ivPicture, ivSelect);
    }
    // Runs only after a break; getResourceName turns the failed id into its full resource name,
    // and throws itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
