/*
 * Binds adapter_default_banner, a layout whose root is itself the RoundedImageView, so no child
 * lookup is needed. bind checks the root for null and casts it, and that one view serves as both
 * the root and defaultBannerItemImage.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterDefaultBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView defaultBannerItemImage;

  private AdapterDefaultBannerBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView defaultBannerItemImage) {
    this.rootView = rootView;
    this.defaultBannerItemImage = defaultBannerItemImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDefaultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDefaultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_default_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefaultBannerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so the test is made here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A root that is not a RoundedImageView fails here with
    // ClassCastException.
    RoundedImageView defaultBannerItemImage = (RoundedImageView) rootView;
    return new AdapterDefaultBannerBinding((RoundedImageView) rootView, defaultBannerItemImage);
  }
}
