/*
 * Binds the activity_secondary_category_info layout, exposing a sort EditText, a status view, a
 * NestedScrollView, a StoreInputTextView and a save TextView. Both inflate overloads end in bind,
 * which checks the views in declaration order and builds the binding only if none is missing.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

public final class ActivitySecondaryCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSort;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ActivitySecondaryCategoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSort, @NonNull MultipleStatusView multipleStatusView,
      @NonNull NestedScrollView scrollView, @NonNull StoreInputTextView tvName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etSort = etSort;
    this.multipleStatusView = multipleStatusView;
    this.scrollView = scrollView;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root that bind expects. A requested attach is done afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_secondary_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryCategoryInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's ID. If
    // etSort and multipleStatusView are found but scrollView is not, id is R.id.scrollView.
    missingId: {
      id = R.id.etSort;
      EditText etSort = rootView.findViewById(id);
      if (etSort == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvName;
      StoreInputTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySecondaryCategoryInfoBinding((LinearLayout) rootView, etSort,
          multipleStatusView, scrollView, tvName, tvSave);
    }
    // The missing ID becomes its resource name, so the exception message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
