/*
 * Binds a layout that has no child views referenced by id, keeping only a root reference. inflate
 * needs a parent, adds the layout's content to it, then binds that parent as the root. bind
 * rejects only a null view.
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
 * Generated from layout file view_header_round_16.xml.
 */
public final class ViewHeaderRound16Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewHeaderRound16Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderRound16Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_header_round_16, parent);
    // The parent, not a new view, becomes the root because the layout's content was added straight
    // into it.
    return bind(parent);
  }

  /**
   * No lookups happen, so any non-null view is accepted as root.
   */
  @NonNull
  public static ViewHeaderRound16Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ViewHeaderRound16Binding(rootView);
  }
}
