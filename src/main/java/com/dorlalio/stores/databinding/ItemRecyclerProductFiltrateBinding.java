/*
 * Binds the product filter item layout, whose root is a single TextView. No child lookups are
 * needed, so tvContent and getRoot refer to the same view.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * 商品筛选
 */
public final class ItemRecyclerProductFiltrateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemRecyclerProductFiltrateBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the view detached, so the explicit addView below decides attachment. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_recycler_product_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductFiltrateBinding bind(@NonNull View rootView) {
    // Guards against a caller passing null despite the annotation, and gives a
    // NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is made: the root itself is the content view, and the cast throws
    // ClassCastException if it is any other type.
    TextView tvContent = (TextView) rootView;

    return new ItemRecyclerProductFiltrateBinding((TextView) rootView, tvContent);
  }
}
