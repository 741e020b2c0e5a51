/*
 * Wraps the item_recycler_store_input_product layout and exposes six views as public final fields:
 * two edit fields, each with its own title label, plus a delete label and a row title. inflate
 * creates the tree under an optional parent and delegates to bind. bind resolves the six ids in a
 * fixed order and either builds the holder with every view present or throws, naming the first id
 * it did not find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomEditText;

public final class ItemRecyclerStoreInputProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etContent;

  @NonNull
  public final CustomEditText etContent2;

  @NonNull
  public final TextView tvContent2Title;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerStoreInputProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etContent, @NonNull CustomEditText etContent2,
      @NonNull TextView tvContent2Title, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etContent2 = etContent2;
    this.tvContent2Title = tvContent2Title;
    this.tvContentTitle = tvContentTitle;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerStoreInputProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerStoreInputProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching happens
    // afterwards through addView, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recycler_store_input_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerStoreInputProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, so the reported id is the first absent one. If both
    // tvContentTitle and tvDelete were missing, the message names tvContentTitle, because the
    // check for tvDelete is never reached.
    missingId: {
      CustomEditText etContent = rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        id = R.id.etContent;
        break missingId;
      }
      // etContent2 is typed as CustomEditText, like etContent. A view with this id of another type
      // makes the assignment throw ClassCastException before the null check runs.
      CustomEditText etContent2 = rootView.findViewById(R.id.etContent2);
      if (etContent2 == null) {
        id = R.id.etContent2;
        break missingId;
      }
      TextView tvContent2Title = rootView.findViewById(R.id.tvContent2Title);
      if (tvContent2Title == null) {
        id = R.id.tvContent2Title;
        break missingId;
      }
      TextView tvContentTitle = rootView.findViewById(R.id.tvContentTitle);
      if (tvContentTitle == null) {
        id = R.id.tvContentTitle;
        break missingId;
      }
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new ItemRecyclerStoreInputProductBinding((ConstraintLayout) rootView, etContent,
          etContent2, tvContent2Title, tvContentTitle, tvDelete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
