/*
 * Binds the two views with ids in the activity_dev_config layout, a SwitchMaterial and a TextView,
 * under a LinearLayout root. inflate creates the tree and bind looks up both views, returning a
 * binding only when both exist and otherwise throwing an error that names the missing id.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityDevConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial devConfig;

  @NonNull
  public final TextView devConfigSave;

  private ActivityDevConfigBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial devConfig, @NonNull TextView devConfigSave) {
    this.rootView = rootView;
    this.devConfig = devConfig;
    this.devConfigSave = devConfigSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is a separate addView call,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * devConfig is looked up first, so if both views are missing the exception names devConfig.
   */
  @NonNull
  public static ActivityDevConfigBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.devConfig;
      SwitchMaterial devConfig = rootView.findViewById(id);
      if (devConfig == null) {
        break missingId;
      }

      id = R.id.devConfigSave;
      TextView devConfigSave = rootView.findViewById(id);
      if (devConfigSave == null) {
        break missingId;
      }

      return new ActivityDevConfigBinding((LinearLayout) rootView, devConfig, devConfigSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
