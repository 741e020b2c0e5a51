/*
 * Binds the view_common_key_value layout's two TextViews inside a container the caller supplies.
 * There is no parentless inflate: the layout is inflated straight into parent and bind runs on
 * parent. The container itself therefore becomes the root, and the lookups search its whole
 * subtree.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewCommonKeyValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commonKeyValueK;

  @NonNull
  public final TextView commonKeyValueV;

  private ViewCommonKeyValueBinding(@NonNull View rootView,
      @NonNull TextView commonKeyValueK, @NonNull TextView commonKeyValueV) {
    this.rootView = rootView;
    this.commonKeyValueK = commonKeyValueK;
    this.commonKeyValueV = commonKeyValueV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind below can find them
    // by searching parent.
    inflater.inflate(R.layout.view_common_key_value, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonKeyValueK;
      TextView commonKeyValueK = rootView.findViewById(id);
      if (commonKeyValueK == null) {
        break missingId;
      }

      id = R.id.commonKeyValueV;
      TextView commonKeyValueV = rootView.findViewById(id);
      if (commonKeyValueV == null) {
        break missingId;
      }

      // No cast: the root stays whatever View was passed in, which is why getRoot returns View.
      return new ViewCommonKeyValueBinding(rootView, commonKeyValueK, commonKeyValueV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
