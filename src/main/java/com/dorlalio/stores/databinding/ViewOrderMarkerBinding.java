/*
 * Binds a small layout whose root is a LinearLayout holding one icon and two text views. The
 * one-argument inflate creates it detached. The three-argument inflate can add it to a parent
 * after inflation, and either way bind reads the three children and keeps the root. A missing
 * child triggers a NullPointerException naming its id.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ViewOrderMarkerBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so bind's cast requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private; bind creates it only after all three children are found.
   */
  private ViewOrderMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.view_order_marker, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed, and it throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ViewOrderMarkerBinding((LinearLayout) rootView, ivIcon, tvContent, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
