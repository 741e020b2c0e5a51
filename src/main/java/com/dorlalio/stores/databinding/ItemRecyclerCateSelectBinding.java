/*
 * Holds the single TextView tvContent of the item_recycler_cate_select layout, whose root is a
 * LinearLayout. inflate creates the tree unattached and attaches it by hand only when asked. It
 * then delegates to bind, which looks up tvContent and throws with that ID's resource name if it
 * is absent.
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

public final class ItemRecyclerCateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemRecyclerCateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the return value the layout root, which bind expects. Attachment
    // follows only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_recycler_cate_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so it must be the layout's top element.
      return new ItemRecyclerCateSelectBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only when tvContent is missing, and the message then names tvContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
