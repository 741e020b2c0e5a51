/*
 * Binds the activity_personal_details layout, exposing its root LinearLayout plus a
 * PersonalBaseView and a StorePhotoView as final fields. Views reach an instance only through
 * bind. bind can be called on an already inflated tree, or reached through either inflate overload
 * after it inflates the layout, and it builds nothing unless both children are found.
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
import com.dorlalio.stores.module.mine.view.PersonalBaseView;
import com.dorlalio.stores.module.mine.view.StorePhotoView;

public final class ActivityPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersonalBaseView baseView;

  @NonNull
  public final StorePhotoView storePhotoView;

  private ActivityPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalBaseView baseView, @NonNull StorePhotoView storePhotoView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.storePhotoView = storePhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to become layout
    // parameters, and the view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and the first one that returns null skips the rest and leads
    // to the exception below.
    missingId: {
      id = R.id.baseView;
      PersonalBaseView baseView = rootView.findViewById(id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.storePhotoView;
      StorePhotoView storePhotoView = rootView.findViewById(id);
      if (storePhotoView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, because the cast throws ClassCastException for any other
      // view type.
      return new ActivityPersonalDetailsBinding((LinearLayout) rootView, baseView,
          storePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
