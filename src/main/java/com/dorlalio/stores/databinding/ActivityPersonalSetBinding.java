/*
 * Binds the activity_personal_set layout: a root LinearLayout holding seven PersonalSetItemView
 * rows and a TextView, each kept as a final field. bind looks up the eight children in a fixed
 * order and builds the instance only when none is missing. The inflate overloads inflate the
 * layout first and then defer to bind.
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
import com.dorlalio.stores.module.mine.view.PersonalSetItemView;

public final class ActivityPersonalSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersonalSetItemView setAddress;

  @NonNull
  public final PersonalSetItemView setContacts;

  @NonNull
  public final PersonalSetItemView setLocation;

  @NonNull
  public final PersonalSetItemView setMobile;

  @NonNull
  public final PersonalSetItemView setRegion;

  @NonNull
  public final PersonalSetItemView setSort;

  @NonNull
  public final PersonalSetItemView setStoreName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so the only way to get an instance is through bind, after all eight children have
   * been found.
   */
  private ActivityPersonalSetBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalSetItemView setAddress, @NonNull PersonalSetItemView setContacts,
      @NonNull PersonalSetItemView setLocation, @NonNull PersonalSetItemView setMobile,
      @NonNull PersonalSetItemView setRegion, @NonNull PersonalSetItemView setSort,
      @NonNull PersonalSetItemView setStoreName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.setAddress = setAddress;
    this.setContacts = setContacts;
    this.setLocation = setLocation;
    this.setMobile = setMobile;
    this.setRegion = setRegion;
    this.setSort = setSort;
    this.setStoreName = setStoreName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout parameters and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters. Attaching is kept separate, so it happens
    // through addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order from setAddress to tvSubmit, and id is updated before each
    // one. For example, if the first four rows are found but setRegion is absent, the break leaves
    // id equal to R.id.setRegion and the remaining three lookups never run.
    missingId: {
      id = R.id.setAddress;
      PersonalSetItemView setAddress = rootView.findViewById(id);
      if (setAddress == null) {
        break missingId;
      }

      id = R.id.setContacts;
      PersonalSetItemView setContacts = rootView.findViewById(id);
      if (setContacts == null) {
        break missingId;
      }

      id = R.id.setLocation;
      PersonalSetItemView setLocation = rootView.findViewById(id);
      if (setLocation == null) {
        break missingId;
      }

      id = R.id.setMobile;
      PersonalSetItemView setMobile = rootView.findViewById(id);
      if (setMobile == null) {
        break missingId;
      }

      id = R.id.setRegion;
      PersonalSetItemView setRegion = rootView.findViewById(id);
      if (setRegion == null) {
        break missingId;
      }

      id = R.id.setSort;
      PersonalSetItemView setSort = rootView.findViewById(id);
      if (setSort == null) {
        break missingId;
      }

      id = R.id.setStoreName;
      PersonalSetItemView setStoreName = rootView.findViewById(id);
      if (setStoreName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPersonalSetBinding((LinearLayout) rootView, setAddress, setContacts,
          setLocation, setMobile, setRegion, setSort, setStoreName, tvSubmit);
    }
    // The integer id is turned into its resource name so the exception message names the view.
    // findViewById searches the whole subtree, so a view nested at any depth counts as present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
