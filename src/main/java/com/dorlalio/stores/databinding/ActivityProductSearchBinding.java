/*
 * Binds the product-search layout to typed fields. inflate builds the view tree from
 * R.layout.activity_product_search and hands its root to bind, which finds a toolbar, a frame
 * container and a search input by id, then passes them with the root to the private constructor. A
 * caller may skip inflate and call bind on a tree it already holds. Once built, the object only
 * holds references: it keeps no other state and does not change the views.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonSearchInputView;

public final class ActivityProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final FrameLayout orderSearchContent;

  @NonNull
  public final CommonSearchInputView orderSearchInput;

  private ActivityProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull FrameLayout orderSearchContent,
      @NonNull CommonSearchInputView orderSearchInput) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.orderSearchContent = orderSearchContent;
    this.orderSearchInput = orderSearchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // params, so use the three-argument form when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, so the inflater returns the layout root and bind receives it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(R.id.base_toolbar);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.orderSearchContent;
      FrameLayout orderSearchContent = rootView.findViewById(R.id.orderSearchContent);
      if (orderSearchContent == null) {
        break missingId;
      }

      id = R.id.orderSearchInput;
      CommonSearchInputView orderSearchInput = rootView.findViewById(R.id.orderSearchInput);
      if (orderSearchInput == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityProductSearchBinding((LinearLayout) rootView, baseToolbar,
          orderSearchContent, orderSearchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
