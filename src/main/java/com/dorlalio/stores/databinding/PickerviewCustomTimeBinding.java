/*
 * Binds a layout rooted at a LinearLayout that holds six WheelViews (day, hour, min, month,
 * second, year), a ConstraintLayout dateLabel, a LinearLayout timepicker, a TextView tvTimeSymbol
 * and two Space views. Both inflate overloads end in bind, which resolves all eleven children in
 * alphabetical order of their field names and calls the private constructor only when every one
 * exists. The binding then holds these twelve references, the root included, and none of them
 * change afterwards.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.dorlalio.stores.R;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 */
public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateLabel;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTimeSymbol;

  @NonNull
  public final Space viewAnchorL;

  @NonNull
  public final Space viewAnchorR;

  @NonNull
  public final WheelView year;

  /**
   * The arguments come in the same order bind finds the views. Their positions must match, because
   * day, hour, min, month and second are adjacent WheelView parameters, and swapping two of them
   * would still compile but wire the wrong wheels.
   */
  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateLabel, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvTimeSymbol, @NonNull Space viewAnchorL,
      @NonNull Space viewAnchorR, @NonNull WheelView year) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvTimeSymbol = tvTimeSymbol;
    this.viewAnchorL = viewAnchorL;
    this.viewAnchorR = viewAnchorR;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own LinearLayout rather than parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which id is reported. For example, if both month and year are
    // absent, the block exits at month with id set to R.id.month, and year is never searched.
    missingId: {
      id = R.id.dateLabel;
      ConstraintLayout dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so timepicker resolves to the root
      // itself if the root carries that id.
      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvTimeSymbol;
      TextView tvTimeSymbol = rootView.findViewById(id);
      if (tvTimeSymbol == null) {
        break missingId;
      }

      // The Space anchors are required like every other view, so a layout without them fails bind
      // even though Space draws nothing.
      id = R.id.viewAnchorL;
      Space viewAnchorL = rootView.findViewById(id);
      if (viewAnchorL == null) {
        break missingId;
      }

      id = R.id.viewAnchorR;
      Space viewAnchorR = rootView.findViewById(id);
      if (viewAnchorR == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all
      // eleven lookups succeed.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, dateLabel, day, hour, min,
          month, second, timepicker, tvTimeSymbol, viewAnchorL, viewAnchorR, year);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
