/*
 * Wraps the notice screen's activity_notice layout, exposing a StoreInputTextView and a submit
 * TextView under a LinearLayout root. inflate builds the layout and calls bind, which looks up
 * both ids. bind checks tvNotice before tvSubmit and throws a NullPointerException naming
 * whichever is missing first.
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
import com.dorlalio.stores.widget.StoreInputTextView;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StoreInputTextView tvNotice;

  @NonNull
  public final TextView tvSubmit;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull StoreInputTextView tvNotice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so the error below names the view whose lookup returned null.
    missingId: {
      id = R.id.tvNotice;
      StoreInputTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNoticeBinding((LinearLayout) rootView, tvNotice, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
