/*
 * Binds the image and text views of the view_policy_check layout, whose contents are inflated
 * straight into a caller-supplied container. Because of that, the root held here is the caller's
 * parent, not a view from the layout. bind finds both children by ID inside that container and
 * fails on the first one absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewPolicyCheckBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  private ViewPolicyCheckBinding(@NonNull View rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPolicyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // parent is mandatory, and no parentless overload exists. A null parent fails here with the
    // message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent, so bind must search parent,
    // and getRoot later returns parent itself.
    inflater.inflate(R.layout.view_policy_check, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPolicyCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // No cast here: the root can be any container the caller supplied.
      return new ViewPolicyCheckBinding(rootView, ivSelect, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
