/*
 * Binds the activity_product_category_edit layout, whose LinearLayout root holds fifteen required
 * views: text fields, layouts, a NestedScrollView, a MultipleStatusView and a StoreInputTextView.
 * Both inflate overloads end in bind, which searches the root's tree for each id in a fixed order
 * and builds the binding only when all are present. Code that uses it reads the public final
 * fields directly. The fields never change after construction, and getRoot returns the same
 * LinearLayout that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.StoreInputTextView;

public final class ActivityProductCategoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSort;

  @NonNull
  public final LinearLayout llSecondaryCate;

  @NonNull
  public final ConstraintLayout llShowTime;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEditSecondary;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Takes the root and the fifteen views in the same order bind finds them, so adding a view to
   * the layout means updating the fields, this signature and bind together.
   */
  private ActivityProductCategoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSort, @NonNull LinearLayout llSecondaryCate,
      @NonNull ConstraintLayout llShowTime, @NonNull MultipleStatusView multipleStatusView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvA, @NonNull TextView tvAllDay,
      @NonNull TextView tvBeginTime, @NonNull TextView tvCustom, @NonNull TextView tvEditSecondary,
      @NonNull TextView tvEndTime, @NonNull StoreInputTextView tvName, @NonNull TextView tvNot,
      @NonNull TextView tvSave, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.etSort = etSort;
    this.llSecondaryCate = llSecondaryCate;
    this.llShowTime = llShowTime;
    this.multipleStatusView = multipleStatusView;
    this.scrollView = scrollView;
    this.tvA = tvA;
    this.tvAllDay = tvAllDay;
    this.tvBeginTime = tvBeginTime;
    this.tvCustom = tvCustom;
    this.tvEditSecondary = tvEditSecondary;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvNot = tvNot;
    this.tvSave = tvSave;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container for the root's layout_ attributes, so they
    // give no LayoutParams until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The root is added by hand when attachToParent is
    // true, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.activity_product_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCategoryEditBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup skip the return and fall through to the throw below.
    // Because id is set before each search, it always holds the first missing view. If etSort and
    // llSecondaryCate exist but llShowTime does not, id is R.id.llShowTime and the later twelve
    // views are not searched.
    missingId: {
      id = R.id.etSort;
      // findViewById searches the root and its descendants. A view with this id but another class
      // fails the cast with ClassCastException instead of the missing-view error.
      EditText etSort = (EditText) rootView.findViewById(id);
      if (etSort == null) {
        break missingId;
      }

      id = R.id.llSecondaryCate;
      LinearLayout llSecondaryCate = (LinearLayout) rootView.findViewById(id);
      if (llSecondaryCate == null) {
        break missingId;
      }

      id = R.id.llShowTime;
      ConstraintLayout llShowTime = (ConstraintLayout) rootView.findViewById(id);
      if (llShowTime == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = (TextView) rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvAllDay;
      TextView tvAllDay = (TextView) rootView.findViewById(id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = (TextView) rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = (TextView) rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvEditSecondary;
      TextView tvEditSecondary = (TextView) rootView.findViewById(id);
      if (tvEditSecondary == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The cast needs this view to be a StoreInputTextView, not just any TextView, so swapping
      // the widget in the layout without changing this type breaks binding.
      StoreInputTextView tvName = (StoreInputTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = (TextView) rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, matching getRoot's return type.
      return new ActivityProductCategoryEditBinding((LinearLayout) rootView, etSort,
          llSecondaryCate, llShowTime, multipleStatusView, scrollView, tvA, tvAllDay, tvBeginTime,
          tvCustom, tvEditSecondary, tvEndTime, tvName, tvNot, tvSave, tvTitle1);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
