/*
 * Wraps the view_show_city_name layout, giving typed access to its ConstraintLayout root, the city
 * name text, an indicator container and three plain View indicators. The inflate overloads produce
 * the view tree and defer to bind. bind finds each child by id in a fixed order, then either
 * builds the binding from all five or throws naming the first one absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewShowCityNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View orderProgressItemIndicator;

  @NonNull
  public final View orderProgressItemIndicatorLin1;

  @NonNull
  public final View orderProgressItemIndicatorLin2;

  private ViewShowCityNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
      @NonNull LinearLayout indicatorLayout, @NonNull View orderProgressItemIndicator,
      @NonNull View orderProgressItemIndicatorLin1, @NonNull View orderProgressItemIndicatorLin2) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.indicatorLayout = indicatorLayout;
    this.orderProgressItemIndicator = orderProgressItemIndicator;
    this.orderProgressItemIndicatorLin1 = orderProgressItemIndicatorLin1;
    this.orderProgressItemIndicatorLin2 = orderProgressItemIndicatorLin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the root's layout_ attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done separately so the returned
    // view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_show_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowCityNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If cityName is found but indicatorLayout is not, the break leaves id at indicatorLayout and
    // the three indicator lookups are skipped.
    missingId: {
      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicator;
      View orderProgressItemIndicator = rootView.findViewById(id);
      if (orderProgressItemIndicator == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicatorLin1;
      View orderProgressItemIndicatorLin1 = rootView.findViewById(id);
      if (orderProgressItemIndicatorLin1 == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicatorLin2;
      View orderProgressItemIndicatorLin2 = rootView.findViewById(id);
      if (orderProgressItemIndicatorLin2 == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null. The cast requires the bound view
      // to be a ConstraintLayout.
      return new ViewShowCityNameBinding((ConstraintLayout) rootView, cityName, indicatorLayout,
          orderProgressItemIndicator, orderProgressItemIndicatorLin1, orderProgressItemIndicatorLin2
          );
    }
    // getResourceName yields the package-qualified entry name, so the message names the view as it
    // is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
