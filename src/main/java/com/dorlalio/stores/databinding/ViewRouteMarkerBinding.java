/*
 * Binds the two text views of view_route_marker under a LinearLayout root. inflate builds a
 * detached root, adds it to a parent only when asked, and bind finds both children before casting
 * the root to LinearLayout.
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

public final class ViewRouteMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  private ViewRouteMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout parameters here, because attaching is done below.
    View root = inflater.inflate(R.layout.view_route_marker, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the error path reports tvContent if it is missing and
      // tvInfo only if tvContent was found.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewRouteMarkerBinding((LinearLayout) rootView, tvContent, tvInfo);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
