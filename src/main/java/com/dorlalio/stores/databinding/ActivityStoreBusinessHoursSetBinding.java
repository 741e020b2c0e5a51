/*
 * Binds the business hours settings layout, which holds two lists, an add action and a tips text,
 * into one holder with a field for each. The inflate overloads both route through bind, which
 * checks the four children in declaration order and stops at the first one that is missing. A
 * missing child ends in a NullPointerException that names its resource, so a layout edit that
 * drops or renames one of these ids fails at binding time rather than later at first use. The root
 * view is cast to LinearLayout, so the layout's top element must stay of that type.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityStoreBusinessHoursSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerWeek;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTips;

  private ActivityStoreBusinessHoursSetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerWeek,
      @NonNull TextView tvAdd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerWeek = recyclerWeek;
    this.tvAdd = tvAdd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBusinessHoursSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBusinessHoursSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment, when requested, is done by addView
    // below so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_store_business_hours_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBusinessHoursSetBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both recyclerWeek and tvTips are missing, the
    // exception names recyclerWeek because it is checked first.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerWeek;
      RecyclerView recyclerWeek = rootView.findViewById(id);
      if (recyclerWeek == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every public field of the holder
      // is set.
      return new ActivityStoreBusinessHoursSetBinding((LinearLayout) rootView, recyclerView,
          recyclerWeek, tvAdd, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
