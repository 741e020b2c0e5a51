/*
 * Wraps the item_recycler_message_center_normal layout, whose root is itself a MessageItemView and
 * which has no child views bound by ID. inflate works as in the other bindings. bind performs no
 * lookups: it only checks for null and casts the root.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.message.view.MessageItemView;

public final class ItemRecyclerMessageCenterNormalBinding implements ViewBinding {
  @NonNull
  private final MessageItemView rootView;

  private ItemRecyclerMessageCenterNormalBinding(@NonNull MessageItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MessageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_message_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the missing-ID path, since no lookup here would otherwise
    // dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast: a root of any type other than MessageItemView fails here with
    // ClassCastException.
    return new ItemRecyclerMessageCenterNormalBinding((MessageItemView) rootView);
  }
}
