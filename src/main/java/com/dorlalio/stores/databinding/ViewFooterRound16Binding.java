/*
 * Binds a layout that has no child views referenced by id, so the object only holds the root.
 * inflate requires a parent, inflates the layout into it and binds the parent, which becomes the
 * root. bind only checks that the view is non-null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

/**
 * Generated from layout file view_footer_round_16.xml.
 */
public final class ViewFooterRound16Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewFooterRound16Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterRound16Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_footer_round_16, parent);
    // Returns a binding over the parent, since the inflated content was added into it.
    return bind(parent);
  }

  /**
   * Any non-null view is accepted; with no ids to look up there is nothing else to check.
   */
  @NonNull
  public static ViewFooterRound16Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ViewFooterRound16Binding(rootView);
  }
}
