/*
 * Provides the views of the activity_products_category_select layout: a LinearLayout root with a
 * MultipleStatusView, a CustomTagsView and two TextViews. inflate builds the tree and hands it to
 * bind. bind finds each view by id and throws a NullPointerException naming the first one absent,
 * so a returned binding always has all four fields set. getRoot returns the root view passed to
 * bind.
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

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomTagsView;

public final class ActivityProductsCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final CustomTagsView tagsView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConfirm;

  private ActivityProductsCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull CustomTagsView tagsView,
      @NonNull TextView tvAdd, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.tagsView = tagsView;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment is the addView call below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_products_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found. For example, a missing tagsView stops the
    // search before tvAdd and tvConfirm.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.tagsView;
      // The found view must be a CustomTagsView from the libs widget package; a plain view with
      // this id would fail the cast.
      CustomTagsView tagsView = (CustomTagsView) rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProductsCategorySelectBinding((LinearLayout) rootView, multipleStatusView,
          tagsView, tvAdd, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
