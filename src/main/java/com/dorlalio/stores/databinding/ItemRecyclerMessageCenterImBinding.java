/*
 * Wraps the item_recycler_message_center_im layout: a LinearLayout root holding one
 * IMMessageItemView. inflate builds the tree unattached and attaches it only on request. It then
 * calls bind, which finds the item view by ID and throws with its resource name if the view is
 * absent.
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
import com.dorlalio.stores.module.im.view.IMMessageItemView;

public final class ItemRecyclerMessageCenterImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This custom view is only located here; its content is set through its own API elsewhere.
   */
  @NonNull
  public final IMMessageItemView messageCenterImItem;

  private ItemRecyclerMessageCenterImBinding(@NonNull LinearLayout rootView,
      @NonNull IMMessageItemView messageCenterImItem) {
    this.rootView = rootView;
    this.messageCenterImItem = messageCenterImItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_message_center_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.messageCenterImItem;
      // The generic lookup casts to IMMessageItemView, so a view of another type with this ID
      // fails with ClassCastException.
      IMMessageItemView messageCenterImItem = rootView.findViewById(id);
      if (messageCenterImItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ItemRecyclerMessageCenterImBinding((LinearLayout) rootView, messageCenterImItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when messageCenterImItem is missing; the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
