/*
 * Collects the views of the dialog_region_select layout: four CityNameView instances (cityView,
 * countryView, districtView, provinceView), a RecyclerView, a selectTips TextView and cancel and
 * confirm TextViews. Inflation through either inflate overload ends in bind, which searches the
 * root for all eight ids and builds the binding in one constructor call. The binding only hands
 * out references and does not connect the CityNameView fields to one another or to the list.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.mine.view.CityNameView;

public final class DialogRegionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, lookups and constructor parameters all follow the alphabetical order of the ids (city,
   * country, district, province), which matters when reading the positional constructor call at
   * the end of bind.
   */
  @NonNull
  public final CityNameView cityView;

  @NonNull
  public final CityNameView countryView;

  @NonNull
  public final CityNameView districtView;

  @NonNull
  public final CityNameView provinceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogRegionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CityNameView cityView, @NonNull CityNameView countryView,
      @NonNull CityNameView districtView, @NonNull CityNameView provinceView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTips, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.countryView = countryView;
    this.districtView = districtView;
    this.provinceView = provinceView;
    this.recyclerView = recyclerView;
    this.selectTips = selectTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams at inflate time; when attachToParent is false
    // the returned root stays detached.
    View root = inflater.inflate(R.layout.dialog_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eight lookups share one id variable, and an early break skips the rest, so a layout missing
    // several ids reports only the first, e.g. countryView when both countryView and tvConfirm are
    // absent.
    missingId: {
      id = R.id.cityView;
      CityNameView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.countryView;
      CityNameView countryView = rootView.findViewById(id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.districtView;
      CityNameView districtView = rootView.findViewById(id);
      if (districtView == null) {
        break missingId;
      }

      id = R.id.provinceView;
      CityNameView provinceView = rootView.findViewById(id);
      if (provinceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTips;
      TextView selectTips = rootView.findViewById(id);
      if (selectTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so swapping two CityNameView or two
      // TextView arguments would still compile but bind the wrong views to the fields.
      return new DialogRegionSelectBinding((LinearLayout) rootView, cityView, countryView,
          districtView, provinceView, recyclerView, selectTips, tvCancel, tvConfirm);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a name such as <package>:id/selectTips instead of a bare integer; resources come from the
    // root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
