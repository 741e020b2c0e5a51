/*
 * Binds the item_recycler_week layout, whose only required child is the title label tvTitle under
 * a LinearLayout root. inflate creates the view, and bind checks for tvTitle before building the
 * holder.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ItemRecyclerWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. Attaching is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // Only one break can reach the code below, so a missing tvTitle always yields a message
      // ending in id/tvTitle.
      return new ItemRecyclerWeekBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
