/*
 * Binds the activity_product_attr_select layout, exposing a Toolbar, a CommonSearchInputView, a
 * RecyclerView and a TextView under a LinearLayout root. bind finds the four children by id in
 * that order and constructs the binding only when all are present. Both inflate overloads inflate
 * the layout and pass the root to bind.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CommonSearchInputView;

public final class ActivityProductAttrSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final CommonSearchInputView orderSearchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityProductAttrSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull CommonSearchInputView orderSearchInput,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.orderSearchInput = orderSearchInput;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAttrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAttrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately through addView, so during inflation the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_product_attr_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAttrSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup uses R.id.base_toolbar even though the field is named baseToolbar, so the
      // layout must keep that id for binding to succeed.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.orderSearchInput;
      CommonSearchInputView orderSearchInput = rootView.findViewById(id);
      if (orderSearchInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvConfirm is checked last, so it is reported only when the other three are present. If it
      // is missing, id is R.id.tvConfirm when the break reaches the exception below.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityProductAttrSelectBinding((LinearLayout) rootView, baseToolbar,
          orderSearchInput, recyclerView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
