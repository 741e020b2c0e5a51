/*
 * Holds typed references to the views of the view_personal_base layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload, which
 * passes the new root to bind, or call bind on a view they already inflated. bind looks up each
 * required child once and stops at the first absent one. An instance therefore exists only when
 * all eight public fields are set.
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

public final class ViewPersonalBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact view handed to bind, cast to LinearLayout, so it is the
   * layout's own outer view and never a parent container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tipsAddress;

  @NonNull
  public final TextView tipsName;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSort;

  private ViewPersonalBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout nameLayout,
      @NonNull TextView tipsAddress, @NonNull TextView tipsName, @NonNull TextView tvContacts,
      @NonNull TextView tvLocation, @NonNull TextView tvRegion, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.nameLayout = nameLayout;
    this.tipsAddress = tipsAddress;
    this.tipsName = tipsName;
    this.tvContacts = tvContacts;
    this.tvLocation = tvLocation;
    this.tvRegion = tvRegion;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams. The caller
    // must add the view and size it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still builds the root's
    // LayoutParams. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_personal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, and later views go unchecked. For example, if tvRegion is absent, six lookups
    // succeed and the block exits with id equal to R.id.tvRegion.
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tipsAddress;
      TextView tipsAddress = rootView.findViewById(id);
      if (tipsAddress == null) {
        break missingId;
      }

      id = R.id.tipsName;
      TextView tipsName = rootView.findViewById(id);
      if (tipsName == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ViewPersonalBaseBinding((LinearLayout) rootView, addressLayout, nameLayout,
          tipsAddress, tipsName, tvContacts, tvLocation, tvRegion, tvSort);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
