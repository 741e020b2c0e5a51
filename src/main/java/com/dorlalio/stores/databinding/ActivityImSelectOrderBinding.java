/*
 * Binds the activity_im_select_order layout: a LinearLayout root holding one FrameLayout with id
 * imSelectOrderContent. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks the FrameLayout up and either returns a binding holding both views or throws
 * naming the missing id.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityImSelectOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imSelectOrderContent;

  private ActivityImSelectOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imSelectOrderContent) {
    this.rootView = rootView;
    this.imSelectOrderContent = imSelectOrderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens on the next
    // line, before bind runs.
    View root = inflater.inflate(R.layout.activity_im_select_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSelectOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a failure always reports imSelectOrderContent.
      id = R.id.imSelectOrderContent;
      FrameLayout imSelectOrderContent = rootView.findViewById(id);
      if (imSelectOrderContent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed, otherwise
      // ClassCastException is thrown.
      return new ActivityImSelectOrderBinding((LinearLayout) rootView, imSelectOrderContent);
    }
    // getResourceName returns the full "package:type/entry" form of the id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
