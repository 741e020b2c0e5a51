/*
 * Gives typed access to the view_license_item_view layout under a LinearLayout root, which holds
 * one ImageInputView and two SetInputView instances, custom views from the app's own view package.
 * inflate builds the tree and calls bind; bind looks up the three ids in order and returns a
 * complete binding or throws naming the first one absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.set.view.ImageInputView;
import com.dorlalio.stores.module.store.set.view.SetInputView;

public final class ViewLicenseItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageInputView imageInputView;

  /**
   * Two fields share the SetInputView type; they are told apart only by their ids,
   * setInputNameView and setInputView.
   */
  @NonNull
  public final SetInputView setInputNameView;

  @NonNull
  public final SetInputView setInputView;

  private ViewLicenseItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageInputView imageInputView, @NonNull SetInputView setInputNameView,
      @NonNull SetInputView setInputView) {
    this.rootView = rootView;
    this.imageInputView = imageInputView;
    this.setInputNameView = setInputNameView;
    this.setInputView = setInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLicenseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLicenseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when present, only sets up layout params, and the
    // addView that follows runs solely for attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_license_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLicenseItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A missing setInputNameView breaks out with id still equal to R.id.setInputNameView, so
    // setInputView is never looked up and the message names the former.
    missingId: {
      id = R.id.imageInputView;
      ImageInputView imageInputView = rootView.findViewById(id);
      if (imageInputView == null) {
        break missingId;
      }

      id = R.id.setInputNameView;
      SetInputView setInputNameView = rootView.findViewById(id);
      if (setInputNameView == null) {
        break missingId;
      }

      id = R.id.setInputView;
      SetInputView setInputView = rootView.findViewById(id);
      if (setInputView == null) {
        break missingId;
      }

      return new ViewLicenseItemViewBinding((LinearLayout) rootView, imageInputView,
          setInputNameView, setInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
