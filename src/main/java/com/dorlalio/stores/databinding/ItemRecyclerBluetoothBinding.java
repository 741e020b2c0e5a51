/*
 * Holds the root LinearLayout of the item_recycler_bluetooth layout and its single DeviceItemView
 * child. inflate creates the tree and hands it to bind, which resolves that one child or throws an
 * exception naming its ID, so a returned instance always has a usable deviceItemView.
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
import com.dorlalio.stores.module.print.view.DeviceItemView;

public final class ItemRecyclerBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceItemView deviceItemView;

  private ItemRecyclerBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceItemView deviceItemView) {
    this.rootView = rootView;
    this.deviceItemView = deviceItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes the layout params; the addView
    // below attaches the view and fails if attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.item_recycler_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean deviceItemView was not found, and id then holds
    // its ID for the message.
    missingId: {
      id = R.id.deviceItemView;
      DeviceItemView deviceItemView = rootView.findViewById(id);
      if (deviceItemView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemRecyclerBluetoothBinding((LinearLayout) rootView, deviceItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
