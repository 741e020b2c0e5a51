/*
 * Binds the dialog_upload_select layout to three final TextView fields: a title and two choices,
 * one for the album and one for taking photos. Inflating and binding follow the same path as the
 * other bindings here. inflate builds the root, and bind finds each child by ID or throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class DialogUploadSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectAlbum;

  @NonNull
  public final TextView tvTakePhotos;

  @NonNull
  public final TextView tvTitle;

  private DialogUploadSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectAlbum, @NonNull TextView tvTakePhotos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvTakePhotos = tvTakePhotos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_upload_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSelectBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is tvSelectAlbum, tvTakePhotos, tvTitle. With only tvTitle missing, the
    // first two succeed and the message names tvTitle.
    missingId: {
      id = R.id.tvSelectAlbum;
      TextView tvSelectAlbum = rootView.findViewById(id);
      if (tvSelectAlbum == null) {
        break missingId;
      }

      id = R.id.tvTakePhotos;
      TextView tvTakePhotos = rootView.findViewById(id);
      if (tvTakePhotos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Otherwise the cast throws ClassCastException even
      // when all three children were found.
      return new DialogUploadSelectBinding((LinearLayout) rootView, tvSelectAlbum, tvTakePhotos,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
