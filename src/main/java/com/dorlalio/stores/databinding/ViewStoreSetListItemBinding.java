/*
 * Collects the seven MineBodyItemView rows of the view_store_set_list_item layout under a
 * LinearLayout root. Each inflate overload builds the tree and passes it to bind. bind finds every
 * row by ID and builds the binding only when all seven are present. Any behaviour of the rows
 * comes from MineBodyItemView itself; this class only stores the references for callers.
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
import com.dorlalio.stores.module.mine.view.MineBodyItemView;

/**
 * A view binding for the view_store_set_list_item layout file. It contains references to the views
 * that are part of the layout.
 */
public final class ViewStoreSetListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineBodyItemView album;

  @NonNull
  public final MineBodyItemView authentication;

  @NonNull
  public final MineBodyItemView authorize;

  @NonNull
  public final MineBodyItemView bankSet;

  @NonNull
  public final MineBodyItemView businessLicense;

  @NonNull
  public final MineBodyItemView heardSet;

  @NonNull
  public final MineBodyItemView serviceLicense;

  /**
   * Private. Instances come only from bind, which guarantees that each of the seven arguments is
   * non-null.
   */
  private ViewStoreSetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MineBodyItemView album, @NonNull MineBodyItemView authentication,
      @NonNull MineBodyItemView authorize, @NonNull MineBodyItemView bankSet,
      @NonNull MineBodyItemView businessLicense, @NonNull MineBodyItemView heardSet,
      @NonNull MineBodyItemView serviceLicense) {
    this.rootView = rootView;
    this.album = album;
    this.authentication = authentication;
    this.authorize = authorize;
    this.bankSet = bankSet;
    this.businessLicense = businessLicense;
    this.heardSet = heardSet;
    this.serviceLicense = serviceLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are left unresolved until the caller adds
    // the view with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the inflater produce the
    // parent's kind of LayoutParams. The view is attached only by the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_store_set_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSetListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out of this block reports exactly the
    // first row that was not found. The order is album, authentication, authorize, bankSet,
    // businessLicense, heardSet, serviceLicense.
    missingId: {
      id = R.id.album;
      // findViewById is generic. If a view with this ID exists but is not a MineBodyItemView, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      MineBodyItemView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.authentication;
      MineBodyItemView authentication = rootView.findViewById(id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.authorize;
      MineBodyItemView authorize = rootView.findViewById(id);
      if (authorize == null) {
        break missingId;
      }

      id = R.id.bankSet;
      MineBodyItemView bankSet = rootView.findViewById(id);
      if (bankSet == null) {
        break missingId;
      }

      id = R.id.businessLicense;
      MineBodyItemView businessLicense = rootView.findViewById(id);
      if (businessLicense == null) {
        break missingId;
      }

      id = R.id.heardSet;
      MineBodyItemView heardSet = rootView.findViewById(id);
      if (heardSet == null) {
        break missingId;
      }

      id = R.id.serviceLicense;
      MineBodyItemView serviceLicense = rootView.findViewById(id);
      if (serviceLicense == null) {
        break missingId;
      }

      // Reached only when every row was found.
      return new ViewStoreSetListItemBinding((LinearLayout) rootView, album, authentication,
          authorize, bankSet, businessLicense, heardSet, serviceLicense);
    }
    // The resource name has the form package:id/entry, so a missing bank row is reported as
    // package:id/bankSet rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
