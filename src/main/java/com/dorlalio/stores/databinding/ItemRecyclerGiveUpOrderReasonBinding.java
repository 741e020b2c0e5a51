/*
 * Wraps a row whose root is itself a TextView, so there are no children to look up and the holder
 * keeps only that root. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerGiveUpOrderReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRecyclerGiveUpOrderReasonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGiveUpOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGiveUpOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TextView itself, not the parent, reaches bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_give_up_order_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGiveUpOrderReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookups happen here; the cast alone requires the view passed in to be a TextView, or
    // it throws ClassCastException.
    return new ItemRecyclerGiveUpOrderReasonBinding((TextView) rootView);
  }
}
