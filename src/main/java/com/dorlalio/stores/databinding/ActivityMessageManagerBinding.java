/*
 * Wraps the message manager screen's activity_message_manager layout under a ConstraintLayout
 * root, exposing a TextView, a TabLayout, a ViewPager2 and a nested BaseToolbarBackBinding for the
 * title bar. bind resolves the ids in order and turns the title bar view into its own binding as
 * soon as it is found. It throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMessageManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearUnread;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a binding object rather than a view, so callers reach the title bar through that binding
   * instead of a direct view reference.
   */
  @NonNull
  public final BaseToolbarBackBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMessageManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearUnread, @NonNull TabLayout tabLayout,
      @NonNull BaseToolbarBackBinding titleBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clearUnread = clearUnread;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below attaches the root when asked and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_message_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clearUnread;
      TextView clearUnread = rootView.findViewById(id);
      if (clearUnread == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it only needs to be handed to
      // BaseToolbarBackBinding.bind below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This call runs before viewPager2 is looked up. If it throws, viewPager2 is never checked,
      // and that exception reaches the caller instead of this method's missing-id message.
      BaseToolbarBackBinding binding_titleBar = BaseToolbarBackBinding.bind(titleBar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else it throws ClassCastException.
      return new ActivityMessageManagerBinding((ConstraintLayout) rootView, clearUnread, tabLayout,
          binding_titleBar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
