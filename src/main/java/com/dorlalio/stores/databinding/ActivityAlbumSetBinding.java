/*
 * Wraps the album-set layout: inflate builds the view tree from R.layout.activity_album_set and
 * hands its root to bind, which looks up six child views by id and stores them in final fields
 * next to the root. Callers then read the fields directly instead of searching the tree again, and
 * getRoot gives back the outer LinearLayout. bind stops at the first id it cannot find and throws,
 * so a binding is only built when every field is non-null.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityAlbumSetBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that instances come only from bind, after each view has been found.
   */
  private ActivityAlbumSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView ivAllSelect,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.bottomLayout = bottomLayout;
    this.ivAllSelect = ivAllSelect;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; attachment, when asked for, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and lands on the error path with id still
    // naming the view not found; e.g. if allLayout is present but bottomLayout is missing, id is
    // R.id.bottomLayout when the block exits.
    missingId: {
      id = R.id.allLayout;
      LinearLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAlbumSetBinding((LinearLayout) rootView, allLayout, bottomLayout,
          ivAllSelect, recyclerView, tvAll, tvDelete);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
