/*
 * Holds typed references to the views of the share-post layout: three ConstraintLayouts, three
 * ImageViews, a FrameLayout container, a NestedScrollView, a share TextView and an included title
 * bar. inflate creates the layout detached from its parent, optionally adds it, and hands the root
 * to bind. bind finds each id in a fixed order, stopping at the first null with a
 * NullPointerException that names it, and wraps the title bar view in its own BaseStatusBarBinding
 * instead of storing the raw view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivitySharePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPost1;

  @NonNull
  public final ConstraintLayout clPost2;

  @NonNull
  public final ConstraintLayout clPost3;

  @NonNull
  public final ImageView ivPost1;

  @NonNull
  public final ImageView ivPost2;

  @NonNull
  public final ImageView ivPost3;

  @NonNull
  public final FrameLayout postContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a View: the view found under R.id.titleBar is passed to
   * BaseStatusBarBinding.bind and the result is stored here.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final TextView tvShare;

  private ActivitySharePostBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPost1, @NonNull ConstraintLayout clPost2,
      @NonNull ConstraintLayout clPost3, @NonNull ImageView ivPost1, @NonNull ImageView ivPost2,
      @NonNull ImageView ivPost3, @NonNull FrameLayout postContainer,
      @NonNull NestedScrollView scrollView, @NonNull BaseStatusBarBinding titleBar,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clPost1 = clPost1;
    this.clPost2 = clPost2;
    this.clPost3 = clPost3;
    this.ivPost1 = ivPost1;
    this.ivPost2 = ivPost2;
    this.ivPost3 = ivPost3;
    this.postContainer = postContainer;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root, but false keeps the inflater from attaching
    // it; addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clPost1;
      ConstraintLayout clPost1 = rootView.findViewById(id);
      if (clPost1 == null) {
        break missingId;
      }

      id = R.id.clPost2;
      ConstraintLayout clPost2 = rootView.findViewById(id);
      if (clPost2 == null) {
        break missingId;
      }

      id = R.id.clPost3;
      ConstraintLayout clPost3 = rootView.findViewById(id);
      if (clPost3 == null) {
        break missingId;
      }

      id = R.id.ivPost1;
      ImageView ivPost1 = rootView.findViewById(id);
      if (ivPost1 == null) {
        break missingId;
      }

      id = R.id.ivPost2;
      ImageView ivPost2 = rootView.findViewById(id);
      if (ivPost2 == null) {
        break missingId;
      }

      id = R.id.ivPost3;
      ImageView ivPost3 = rootView.findViewById(id);
      if (ivPost3 == null) {
        break missingId;
      }

      id = R.id.postContainer;
      FrameLayout postContainer = rootView.findViewById(id);
      if (postContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to BaseStatusBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tvShare is looked up, so if this call throws, its exception reaches the caller
      // instead of any report about a missing tvShare.
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Every local here is non-null; the cast requires a LinearLayout root.
      return new ActivitySharePostBinding((LinearLayout) rootView, clPost1, clPost2, clPost3,
          ivPost1, ivPost2, ivPost3, postContainer, scrollView, binding_titleBar, tvShare);
    }
    // Example: with clPost1 through scrollView present but titleBar absent, id is R.id.titleBar,
    // BaseStatusBarBinding.bind is skipped, and the message ends with titleBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
