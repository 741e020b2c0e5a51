/*
 * Binds the loading dialog's layout (dialog_loading_layout): its turning image and its text.
 */
package com.dorlalio.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.library.base.R;

/**
 * Holds the root LinearLayout and its two required child views; instances come only from inflate
 * or bind.
 */
public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView loadingText;

  private DialogLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingImage, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, because inflating with attach
    // returns the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under the root, so the two views may be nested.
    ImageView loadingImage = rootView.findViewById(R.id.loadingImage);
    TextView loadingText = rootView.findViewById(R.id.loadingText);
    // Both views must exist. The exception names the first missing ID, and loadingImage is checked
    // before loadingText.
    if (loadingImage == null || loadingText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(loadingImage == null ? R.id.loadingImage : R.id.loadingText));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogLoadingLayoutBinding((LinearLayout) rootView, loadingImage, loadingText);
  }
}
