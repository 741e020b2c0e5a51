/*
 * Gives typed access to the base_toolbar layout, whose root is an AppCompat Toolbar containing a
 * right icon, a right text and a title text. inflate builds the tree and hands the root to bind.
 * bind casts the root, then looks up the three children in order and reports the first id that is
 * missing. getRoot and baseToolbar both return that same Toolbar.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView commonNavigationRight;

  @NonNull
  public final TextView commonTvRight;

  @NonNull
  public final TextView commonTvTitle;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar baseToolbar,
      @NonNull ImageView commonNavigationRight, @NonNull TextView commonTvRight,
      @NonNull TextView commonTvTitle) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.commonNavigationRight = commonNavigationRight;
    this.commonTvRight = commonTvRight;
    this.commonTvTitle = commonTvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the Toolbar root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a Toolbar throws ClassCastException
      // instead of the missing-view exception.
      Toolbar baseToolbar = (Toolbar) rootView;

      id = R.id.commonNavigationRight;
      ImageView commonNavigationRight = rootView.findViewById(id);
      if (commonNavigationRight == null) {
        break missingId;
      }

      // Lookups go by the id common_tv_right, so the field's camel-case name has no effect on
      // which view is found.
      id = R.id.common_tv_right;
      TextView commonTvRight = rootView.findViewById(id);
      if (commonTvRight == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new BaseToolbarBinding((Toolbar) rootView, baseToolbar, commonNavigationRight,
          commonTvRight, commonTvTitle);
    }
    // The message names the first missing child by its resource name, for example the
    // common_tv_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
