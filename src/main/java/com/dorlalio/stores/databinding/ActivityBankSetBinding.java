/*
 * Binds the bank settings layout, a LinearLayout root with three SetShowView rows for bank, name
 * and number, and keeps each row as a final field. Both inflate methods end in bind, which finds
 * all three rows by id and throws if any is missing, so any binding that exists holds all three.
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
import com.dorlalio.stores.module.store.set.view.SetShowView;

public final class ActivityBankSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SetShowView setBank;

  @NonNull
  public final SetShowView setName;

  @NonNull
  public final SetShowView setNumber;

  private ActivityBankSetBinding(@NonNull LinearLayout rootView, @NonNull SetShowView setBank,
      @NonNull SetShowView setName, @NonNull SetShowView setNumber) {
    this.rootView = rootView;
    this.setBank = setBank;
    this.setName = setName;
    this.setNumber = setNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that bind gets the inflated root, not the
    // parent; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bank_set, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankSetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.setBank;
      SetShowView setBank = rootView.findViewById(id);
      if (setBank == null) {
        break missingId;
      }

      id = R.id.setName;
      SetShowView setName = rootView.findViewById(id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.setNumber;
      SetShowView setNumber = rootView.findViewById(id);
      if (setNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityBankSetBinding((LinearLayout) rootView, setBank, setName, setNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
