/*
 * Binds the view_add_language_footer layout, whose LinearLayout root holds one required TextView,
 * to a typed field. inflate creates the view and delegates to bind, which looks up the child and
 * throws a NullPointerException naming its ID when it is absent.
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

public final class ViewAddLanguageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddLanguage;

  private ViewAddLanguageFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddLanguage) {
    this.rootView = rootView;
    this.tvAddLanguage = tvAddLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddLanguageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddLanguageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_language_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddLanguageFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so a failure here always reports tvAddLanguage.
      id = R.id.tvAddLanguage;
      TextView tvAddLanguage = rootView.findViewById(id);
      if (tvAddLanguage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ViewAddLanguageFooterBinding((LinearLayout) rootView, tvAddLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
