/*
 * Binds two TextViews, tv1 and tv2, from the view_tips_content1 layout. Unlike the other bindings,
 * inflate needs a parent: the layout is inflated straight into it, and bind then searches that
 * parent. The binding's root is therefore the caller's parent, not a newly created view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for the view_tips_content1 layout file.
 * It contains references to the views that are part of the layout, two text views.
 */
public final class ViewTipsContent1Binding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the parent passed in, so getRoot
   * returns a container the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ViewTipsContent1Binding(@NonNull View rootView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsContent1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflation must attach to a parent; without this check a null
    // parent would fail later with a less clear error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why the parent
    // itself, rather than the return value of this call, is passed to bind.
    inflater.inflate(R.layout.view_tips_content1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTipsContent1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a missing tv1 is reported before tv2 is even checked.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new ViewTipsContent1Binding(rootView, tv1, tv2);
    }
    // The exception names the missing view by its full resource name, for example package:id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
