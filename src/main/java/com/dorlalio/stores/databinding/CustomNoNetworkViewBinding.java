/*
 * Inflates or wraps the no-network layout and returns one object holding typed references to its
 * image and two text views. inflate loads the layout and passes the root to bind. bind looks up
 * each child by id in a fixed order and fails on the first one absent. The constructor only stores
 * what bind found, so every instance has all fields set.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class CustomNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout customNoNet;

  @NonNull
  public final ImageView noNetworkImg;

  @NonNull
  public final TextView noNetworkRetryView;

  @NonNull
  public final TextView noNetworkViewTv;

  private CustomNoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customNoNet, @NonNull ImageView noNetworkImg,
      @NonNull TextView noNetworkRetryView, @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.customNoNet = customNoNet;
    this.noNetworkImg = noNetworkImg;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent without adding it. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoNetworkViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No lookup here, because the root is the view for this field. Only a root that is not a
      // RelativeLayout fails, and it fails with a ClassCastException rather than the missing-view
      // error.
      RelativeLayout customNoNet = (RelativeLayout) rootView;

      id = R.id.no_network_img;
      ImageView noNetworkImg = rootView.findViewById(id);
      if (noNetworkImg == null) {
        break missingId;
      }

      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = rootView.findViewById(id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      return new CustomNoNetworkViewBinding((RelativeLayout) rootView, customNoNet, noNetworkImg,
          noNetworkRetryView, noNetworkViewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
