/*
 * Binds the view_authentication_item layout to five typed fields under a LinearLayout root: two
 * SetInputView and three ImageInputView children. inflate builds the view hierarchy and hands the
 * root to bind. bind looks up each child by ID in a fixed order and constructs the binding only
 * when all five are found. The first missing ID stops the lookup and is reported by resource name
 * in a NullPointerException.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.set.view.ImageInputView;
import com.dorlalio.stores.module.store.set.view.SetInputView;

public final class ViewAuthenticationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SetInputView setCode;

  @NonNull
  public final ImageInputView setImageOwner;

  @NonNull
  public final ImageInputView setImageOwnerBack;

  @NonNull
  public final ImageInputView setImageOwnerHold;

  @NonNull
  public final SetInputView setName;

  private ViewAuthenticationItemBinding(@NonNull LinearLayout rootView,
      @NonNull SetInputView setCode, @NonNull ImageInputView setImageOwner,
      @NonNull ImageInputView setImageOwnerBack, @NonNull ImageInputView setImageOwnerHold,
      @NonNull SetInputView setName) {
    this.rootView = rootView;
    this.setCode = setCode;
    this.setImageOwner = setImageOwner;
    this.setImageOwnerBack = setImageOwnerBack;
    this.setImageOwnerHold = setImageOwnerHold;
    this.setName = setName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthenticationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthenticationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout parameters. The attach, if
    // requested, happens through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_authentication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthenticationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run setCode, setImageOwner, setImageOwnerBack, setImageOwnerHold, then setName. If,
    // say, both setImageOwnerBack and setName are absent, the error names setImageOwnerBack
    // because it is checked first.
    missingId: {
      id = R.id.setCode;
      SetInputView setCode = rootView.findViewById(id);
      if (setCode == null) {
        break missingId;
      }

      id = R.id.setImageOwner;
      ImageInputView setImageOwner = rootView.findViewById(id);
      if (setImageOwner == null) {
        break missingId;
      }

      id = R.id.setImageOwnerBack;
      ImageInputView setImageOwnerBack = rootView.findViewById(id);
      if (setImageOwnerBack == null) {
        break missingId;
      }

      id = R.id.setImageOwnerHold;
      ImageInputView setImageOwnerHold = rootView.findViewById(id);
      if (setImageOwnerHold == null) {
        break missingId;
      }

      id = R.id.setName;
      SetInputView setName = rootView.findViewById(id);
      if (setName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ViewAuthenticationItemBinding((LinearLayout) rootView, setCode, setImageOwner,
          setImageOwnerBack, setImageOwnerHold, setName);
    }
    // id holds the ID of the last lookup, and that is the missing one, since every break follows a
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
