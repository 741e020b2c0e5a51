/*
 * Binds the view_custom_tips_1 layout's single TextView inside a container the caller supplies.
 * inflate adds the layout to parent and binds parent, so the container becomes the root. bind
 * throws a NullPointerException naming tvContent if that view is absent.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewCustomTips1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  private ViewCustomTips1Binding(@NonNull View rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTips1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_custom_tips_1, parent);
    // bind searches parent, which now holds the inflated content, so a tvContent anywhere in
    // parent's subtree satisfies the lookup.
    return bind(parent);
  }

  @NonNull
  public static ViewCustomTips1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewCustomTips1Binding(rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
