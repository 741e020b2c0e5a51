/*
 * Binds the activity_print_set layout, whose LinearLayout root contains two PrintSetItemView
 * children kept as final fields. bind finds both by id and only then builds the instance, throwing
 * instead if either is absent. Each inflate overload inflates the layout and returns what bind
 * produces.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.print.view.PrintSetItemView;

public final class ActivityPrintSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrintSetItemView bluetoothItem;

  @NonNull
  public final PrintSetItemView cloudPrintItem;

  private ActivityPrintSetBinding(@NonNull LinearLayout rootView,
      @NonNull PrintSetItemView bluetoothItem, @NonNull PrintSetItemView cloudPrintItem) {
    this.rootView = rootView;
    this.bluetoothItem = bluetoothItem;
    this.cloudPrintItem = cloudPrintItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding through addView keeps the parent's layout
    // parameters while controlling attachment separately.
    View root = inflater.inflate(R.layout.activity_print_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bluetoothItem is checked before cloudPrintItem, so if both are missing only bluetoothItem is
    // reported. When control leaves the block through a break, id holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.bluetoothItem;
      PrintSetItemView bluetoothItem = rootView.findViewById(id);
      if (bluetoothItem == null) {
        break missingId;
      }

      id = R.id.cloudPrintItem;
      PrintSetItemView cloudPrintItem = rootView.findViewById(id);
      if (cloudPrintItem == null) {
        break missingId;
      }

      return new ActivityPrintSetBinding((LinearLayout) rootView, bluetoothItem, cloudPrintItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
