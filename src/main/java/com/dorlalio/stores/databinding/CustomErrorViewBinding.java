/*
 * Gives typed access to the custom_error_view layout: a RelativeLayout root holding a retry text
 * and a no-network text. inflate builds the tree and passes its root to bind. bind casts the root
 * first, then looks up the two texts in order, and reports the first missing one by its resource
 * name. customError and getRoot both return the same RelativeLayout.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class CustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout customError;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final TextView noNetworkViewTv;

  private CustomErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customError, @NonNull TextView errorRetryView,
      @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.customError = customError;
    this.errorRetryView = errorRetryView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.custom_error_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout customError = (RelativeLayout) rootView;

      // The field errorRetryView is found by the id error_retry_view; renaming the field does not
      // change which view is found.
      id = R.id.error_retry_view;
      TextView errorRetryView = rootView.findViewById(id);
      if (errorRetryView == null) {
        break missingId;
      }

      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = rootView.findViewById(id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new CustomErrorViewBinding((RelativeLayout) rootView, customError, errorRetryView,
          noNetworkViewTv);
    }
    // For example, if only no_network_view_tv is absent, the retry lookup succeeds and id still
    // holds R.id.no_network_view_tv when the name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
