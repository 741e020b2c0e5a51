/*
 * Binds a layout of eleven MineBodyItemView children that is inflated straight into a parent
 * supplied by the caller. Each child is kept in a final field. inflate attaches the views to the
 * parent and binds the parent, so the parent becomes the binding's root. bind checks the children
 * in a fixed order and stops at the first missing one. A binding therefore always carries all
 * eleven views or is never created.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.mine.view.MineBodyItemView;

import java.util.Objects;

public final class ViewMineBodyBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent; after a direct bind call, it is whatever view was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MineBodyItemView aboutUs;

  @NonNull
  public final MineBodyItemView autoOrder;

  @NonNull
  public final MineBodyItemView automaticPrint;

  @NonNull
  public final MineBodyItemView bodyLanguage;

  @NonNull
  public final MineBodyItemView currencySet;

  @NonNull
  public final MineBodyItemView currentVersion;

  @NonNull
  public final MineBodyItemView fontSet;

  @NonNull
  public final MineBodyItemView manager;

  @NonNull
  public final MineBodyItemView mineBodyCustomer;

  @NonNull
  public final MineBodyItemView mineRegisterId;

  @NonNull
  public final MineBodyItemView printSet;

  private ViewMineBodyBinding(@NonNull View rootView, @NonNull MineBodyItemView aboutUs,
      @NonNull MineBodyItemView autoOrder, @NonNull MineBodyItemView automaticPrint,
      @NonNull MineBodyItemView bodyLanguage, @NonNull MineBodyItemView currencySet,
      @NonNull MineBodyItemView currentVersion, @NonNull MineBodyItemView fontSet,
      @NonNull MineBodyItemView manager, @NonNull MineBodyItemView mineBodyCustomer,
      @NonNull MineBodyItemView mineRegisterId, @NonNull MineBodyItemView printSet) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.autoOrder = autoOrder;
    this.automaticPrint = automaticPrint;
    this.bodyLanguage = bodyLanguage;
    this.currencySet = currencySet;
    this.currentVersion = currentVersion;
    this.fontSet = fontSet;
    this.manager = manager;
    this.mineBodyCustomer = mineBodyCustomer;
    this.mineRegisterId = mineRegisterId;
    this.printSet = printSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails at requireNonNull with the message "parent". Otherwise the layout's views
   * are added to parent, and parent is what gets bound.
   */
  @NonNull
  public static ViewMineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_mine_body, parent);
    // Lookups run over the parent's entire subtree, so an ID already used elsewhere under that
    // parent may resolve to that earlier view.
    return bind(parent);
  }

  @NonNull
  public static ViewMineBodyBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block gives all eleven failed lookups one shared error path: a break skips the
    // constructor call and falls through to the exception below.
    missingId: {
      id = R.id.aboutUs;
      MineBodyItemView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.autoOrder;
      MineBodyItemView autoOrder = rootView.findViewById(id);
      if (autoOrder == null) {
        break missingId;
      }

      id = R.id.automaticPrint;
      MineBodyItemView automaticPrint = rootView.findViewById(id);
      if (automaticPrint == null) {
        break missingId;
      }

      id = R.id.bodyLanguage;
      MineBodyItemView bodyLanguage = rootView.findViewById(id);
      if (bodyLanguage == null) {
        break missingId;
      }

      id = R.id.currencySet;
      MineBodyItemView currencySet = rootView.findViewById(id);
      if (currencySet == null) {
        break missingId;
      }

      id = R.id.currentVersion;
      MineBodyItemView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.fontSet;
      MineBodyItemView fontSet = rootView.findViewById(id);
      if (fontSet == null) {
        break missingId;
      }

      id = R.id.manager;
      MineBodyItemView manager = rootView.findViewById(id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.mineBodyCustomer;
      MineBodyItemView mineBodyCustomer = rootView.findViewById(id);
      if (mineBodyCustomer == null) {
        break missingId;
      }

      id = R.id.mineRegisterId;
      MineBodyItemView mineRegisterId = rootView.findViewById(id);
      if (mineRegisterId == null) {
        break missingId;
      }

      id = R.id.printSet;
      MineBodyItemView printSet = rootView.findViewById(id);
      if (printSet == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null. The argument order here must
      // match the constructor's parameter order, since all arguments share one type and a swap
      // would still compile.
      return new ViewMineBodyBinding(rootView, aboutUs, autoOrder, automaticPrint, bodyLanguage,
          currencySet, currentVersion, fontSet, manager, mineBodyCustomer, mineRegisterId, printSet);
    }
    // Example: if the layout lacks both fontSet and printSet, the break happens at fontSet, which
    // is checked seventh. The variable id stays R.id.fontSet, and the message reports only that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
