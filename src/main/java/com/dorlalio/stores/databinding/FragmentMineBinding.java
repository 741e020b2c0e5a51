/*
 * Binds the fragment_mine layout to three custom views from the mine module (a header, a status
 * area and a body) plus a sign-out label, all under a LinearLayout root. inflate builds the root
 * and calls bind. bind resolves each view by ID before calling the private constructor, so no
 * field is ever null in a built binding. The first ID it cannot find ends the call with a
 * NullPointerException naming that ID.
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
import com.dorlalio.stores.module.mine.view.MineBodyView;
import com.dorlalio.stores.module.mine.view.MineHeaderView;
import com.dorlalio.stores.module.mine.view.MineStatusView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineBodyView bodyView;

  @NonNull
  public final MineHeaderView headerView;

  @NonNull
  public final MineStatusView statusView;

  @NonNull
  public final TextView tvSignOut;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull MineBodyView bodyView,
      @NonNull MineHeaderView headerView, @NonNull MineStatusView statusView,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.headerView = headerView;
    this.statusView = statusView;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. A true attachToParent requires a non-null parent
    // because addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bodyView;
      // The lookup result is cast to MineBodyView on assignment. A view with this ID of any other
      // class throws ClassCastException instead of being reported as missing.
      MineBodyView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      MineHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      MineStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // tvSignOut is checked last, so it is named in the error only when the three custom views
      // were all found.
      id = R.id.tvSignOut;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The constructor receives the children in this order, which differs from the order of the
      // fields, but each field is set by name, so only the argument order here matters.
      return new FragmentMineBinding((LinearLayout) rootView, bodyView, headerView, statusView,
          tvSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
