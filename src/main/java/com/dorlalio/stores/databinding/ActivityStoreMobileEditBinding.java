/*
 * Binds the store mobile edit layout, which has a text input, a code text view and a submit text
 * view, into a holder whose fields give direct access to each. Callers use either inflate method,
 * both ending in bind, or bind an existing root. bind searches for the three children in the order
 * the fields are declared and throws a NullPointerException naming the first missing one, so a
 * holder only exists once all three are found under a LinearLayout root.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

public final class ActivityStoreMobileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSubmit;

  private ActivityStoreMobileEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull TextView tvCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.tvCode = tvCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreMobileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMobileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater returns the layout root itself
    // rather than the parent it would attach to.
    View root = inflater.inflate(R.layout.activity_store_mobile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreMobileEditBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // below, which is the only exit besides a successful return.
    missingId: {
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Checked last, so a missing submit view is reported only when the input and code views both
      // exist.
      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityStoreMobileEditBinding((LinearLayout) rootView, editContent, tvCode,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
