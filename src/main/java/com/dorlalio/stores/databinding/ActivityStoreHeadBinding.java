/*
 * Binds the store head image layout, made of an image input view and a save text view, into a
 * holder with one field per child plus the LinearLayout root. The inflate methods inflate the
 * layout and defer to bind, which looks up the image input first and the save action second.
 * Either lookup returning null ends the search and raises a NullPointerException whose message
 * gives the missing id's resource name, so only a complete layout produces a holder.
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
import com.dorlalio.stores.module.store.set.view.ImageInputView;

public final class ActivityStoreHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageInputView imageInputView;

  @NonNull
  public final TextView tvSave;

  private ActivityStoreHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageInputView imageInputView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imageInputView = imageInputView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id so that a break from any of the checks below reports
      // the right resource name.
      id = R.id.imageInputView;
      ImageInputView imageInputView = rootView.findViewById(id);
      if (imageInputView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityStoreHeadBinding((LinearLayout) rootView, imageInputView, tvSave);
    }
    // getResourceName turns the numeric id into its full package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
