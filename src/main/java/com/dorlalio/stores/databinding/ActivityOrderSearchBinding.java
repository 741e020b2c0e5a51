/*
 * Gives typed access to the views of the order search layout: a toolbar, a search input and a
 * content container. inflate builds R.layout.activity_order_search and passes the root to bind.
 * bind checks each view by id and throws if any is absent, so a binding it returns has all three
 * views.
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

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final FrameLayout orderSearchContent;

  @NonNull
  public final CommonSearchInputView orderSearchInput;

  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar baseToolbar,
      @NonNull FrameLayout orderSearchContent,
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
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are discarded and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the inflater returns the layout's root rather than the
    // parent. bind relies on getting that root.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The toolbar's layout id is spelled base_toolbar, while the field uses camel case; the
      // error message would name the id as written in the layout.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.orderSearchContent;
      FrameLayout orderSearchContent = rootView.findViewById(id);
      if (orderSearchContent == null) {
        break missingId;
      }

      id = R.id.orderSearchInput;
      CommonSearchInputView orderSearchInput = rootView.findViewById(id);
      if (orderSearchInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; this is checked only after all
      // three children are found.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, baseToolbar, orderSearchContent,
          orderSearchInput);
    }
    // id holds the id of the first lookup that returned null, because each lookup sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
