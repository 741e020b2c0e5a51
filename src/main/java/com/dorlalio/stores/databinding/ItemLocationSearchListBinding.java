/*
 * Holds the root LinearLayout of the item_location_search_list layout with its two text views, a
 * name line and a secondary line. inflate creates the tree and calls bind, which looks up both
 * children in order and fails fast with a named exception if either is absent.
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

public final class ItemLocationSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private ItemLocationSearchListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent, so the root gets no parent-derived
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView, so
    // passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_location_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so leaving the block by break keeps the ID
    // of the view that was not found.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      return new ItemLocationSearchListBinding((LinearLayout) rootView, tvName, tvSubName);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
