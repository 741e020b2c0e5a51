/*
 * Binds a layout rooted at a ConstraintLayout that holds two TextViews, commonTabItem and tvNum.
 * It looks up the same R.id.commonTabItem constant as LayoutCommonTabBinding, so that id alone
 * does not tell the two layouts apart; the ConstraintLayout root and the extra tvNum do. Both
 * inflate overloads funnel into bind, which resolves the views in order and then constructs the
 * binding.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for {@link ConstraintLayout}.
 */
public final class LayoutTabTitleOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonTabItem;

  @NonNull
  public final TextView tvNum;

  private LayoutTabTitleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonTabItem, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.commonTabItem = commonTabItem;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTitleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached ConstraintLayout to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTitleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false here makes inflate return the ConstraintLayout root rather than parent, so the
    // cast in bind succeeds.
    View root = inflater.inflate(R.layout.layout_tab_title_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTitleOrderBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // commonTabItem is checked before tvNum, so when both are absent the exception names
    // commonTabItem.
    missingId: {
      id = R.id.commonTabItem;
      TextView commonTabItem = rootView.findViewById(id);
      if (commonTabItem == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type, for example the
      // FrameLayout from the layout bound by LayoutCommonTabBinding.
      return new LayoutTabTitleOrderBinding((ConstraintLayout) rootView, commonTabItem, tvNum);
    }
    // The resource name for the failed id makes the message point to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
