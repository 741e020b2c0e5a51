/*
 * Binds the store settings layout, made of four settings item views of two custom types and a
 * submit text view, into one holder. Both inflate methods inflate the layout and return the result
 * of bind, which looks up header, inside, LOGO, main and submit in that order. The lookups are
 * typed to the field types, so each found view must be of the declared custom type. If any child
 * is absent, the search stops there and a NullPointerException reports that child's resource name;
 * a full match yields a holder around the LinearLayout root.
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
import com.dorlalio.stores.module.mine.view.StoreSetItemMultiView;
import com.dorlalio.stores.module.mine.view.StoreSetItemView;

public final class ActivityStoreSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoreSetItemView setHeader;

  @NonNull
  public final StoreSetItemMultiView setInside;

  @NonNull
  public final StoreSetItemView setLOGO;

  @NonNull
  public final StoreSetItemView setMain;

  @NonNull
  public final TextView tvSubmit;

  private ActivityStoreSetBinding(@NonNull LinearLayout rootView,
      @NonNull StoreSetItemView setHeader, @NonNull StoreSetItemMultiView setInside,
      @NonNull StoreSetItemView setLOGO, @NonNull StoreSetItemView setMain,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.setHeader = setHeader;
    this.setInside = setInside;
    this.setLOGO = setLOGO;
    this.setMain = setMain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_store_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setHeader;
      StoreSetItemView setHeader = rootView.findViewById(id);
      if (setHeader == null) {
        break missingId;
      }

      id = R.id.setInside;
      // setInside is the one child of the multi-item type; the other three settings children share
      // the single-item type.
      StoreSetItemMultiView setInside = rootView.findViewById(id);
      if (setInside == null) {
        break missingId;
      }

      id = R.id.setLOGO;
      StoreSetItemView setLOGO = rootView.findViewById(id);
      if (setLOGO == null) {
        break missingId;
      }

      // As with every lookup here, id is updated before findViewById so that a break reports this
      // exact resource.
      id = R.id.setMain;
      StoreSetItemView setMain = rootView.findViewById(id);
      if (setMain == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, so the constructor receives only non-null views,
      // matching the fields' NonNull annotations.
      return new ActivityStoreSetBinding((LinearLayout) rootView, setHeader, setInside, setLOGO,
          setMain, tvSubmit);
    }
    // Only the first missing child is named; with both setLOGO and setMain absent, the message
    // gives setLOGO.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
