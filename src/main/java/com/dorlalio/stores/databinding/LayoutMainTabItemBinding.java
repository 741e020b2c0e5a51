/*
 * Binds the children of a layout whose views are added directly into a caller-supplied parent, so
 * the parent itself becomes the root. The only inflate overload requires that parent, inflates
 * into it, then runs bind on the parent. bind finds four views by id: two images, a title and a
 * count text. It throws NullPointerException naming the first id it cannot find.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

/**
 * Generated from layout file layout_main_tab_item.xml.
 */
public final class LayoutMainTabItemBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is the caller's parent and not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tabItemImage;

  @NonNull
  public final ImageView tabItemImageBig;

  /**
   * AppCompatTextView rather than TextView, so a view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tabItemTitle;

  @NonNull
  public final TextView tvNum;

  private LayoutMainTabItemBinding(@NonNull View rootView, @NonNull ImageView tabItemImage,
      @NonNull ImageView tabItemImageBig, @NonNull AppCompatTextView tabItemTitle,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tabItemImage = tabItemImage;
    this.tabItemImageBig = tabItemImageBig;
    this.tabItemTitle = tabItemTitle;
    this.tvNum = tvNum;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to be added
   * into.
   */
  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent whenever parent is non-null,
    // which the check above guarantees.
    inflater.inflate(R.layout.layout_main_tab_item, parent);
    // Binds the parent, not the return value of inflate; if the parent already holds views with
    // these ids, findViewById may return those instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id on the missing view, e.g. R.id.tvNum when the first three lookups succeed.
    missingId: {
      id = R.id.tabItemImage;
      ImageView tabItemImage = rootView.findViewById(id);
      if (tabItemImage == null) {
        break missingId;
      }

      id = R.id.tabItemImageBig;
      ImageView tabItemImageBig = rootView.findViewById(id);
      if (tabItemImageBig == null) {
        break missingId;
      }

      id = R.id.tabItemTitle;
      AppCompatTextView tabItemTitle = rootView.findViewById(id);
      if (tabItemTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // No cast here, so any View type is accepted as root.
      return new LayoutMainTabItemBinding(rootView, tabItemImage, tabItemImageBig, tabItemTitle,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
