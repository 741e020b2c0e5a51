/*
 * Wraps the spec-search layout. inflate builds R.layout.activity_product_spec_search and forwards
 * its root to bind, which resolves a toolbar, a search input, a RecyclerView and two text views by
 * id. Every lookup must succeed before the constructor runs, so any binding that exists has all
 * five children non-null. Otherwise bind throws NullPointerException naming the missing id. The
 * fields are public and final, so callers read the views directly instead of searching again.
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

public final class ActivityProductSpecSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final CommonSearchInputView orderSearchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMultiEdit;

  @NonNull
  public final TextView tvSave;

  private ActivityProductSpecSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseToolbar, @NonNull CommonSearchInputView orderSearchInput,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMultiEdit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.orderSearchInput = orderSearchInput;
    this.recyclerView = recyclerView;
    this.tvMultiEdit = tvMultiEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSpecSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSpecSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_spec_search, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSpecSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // findViewById searches rootView and all its descendants and returns the first match it
      // meets, so a duplicated id in the layout binds whichever copy comes first.
      Toolbar baseToolbar = rootView.findViewById(R.id.base_toolbar);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.orderSearchInput;
      CommonSearchInputView orderSearchInput = rootView.findViewById(R.id.orderSearchInput);
      if (orderSearchInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMultiEdit;
      TextView tvMultiEdit = rootView.findViewById(R.id.tvMultiEdit);
      if (tvMultiEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityProductSpecSearchBinding((LinearLayout) rootView, baseToolbar,
          orderSearchInput, recyclerView, tvMultiEdit, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
