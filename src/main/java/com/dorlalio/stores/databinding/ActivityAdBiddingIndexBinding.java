/*
 * Wraps the inflated ad-bidding index layout, whose root is a LinearLayout, behind the ViewBinding
 * interface. Both inflate overloads end in bind, which casts the root view and stores it so
 * getRoot can return it. This binding exposes no child views.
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

public final class ActivityAdBiddingIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAdBiddingIndexBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBiddingIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBiddingIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, while
    // the parent still supplies layout params. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_ad_bidding_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBiddingIndexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
    return new ActivityAdBiddingIndexBinding((LinearLayout) rootView);
  }
}
