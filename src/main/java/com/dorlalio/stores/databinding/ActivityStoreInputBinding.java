/*
 * Binds the store input layout: a list, a back toolbar included from another layout, a language
 * add action and a description text. Both inflate overloads finish in bind, which resolves the
 * children in order and builds the holder only if all four are present. The toolbar is different
 * from the other children: bind finds its root view by id and then passes it to the toolbar's own
 * bind, so titleBar is a nested holder rather than a plain view. Any missing child throws a
 * NullPointerException naming its resource, and the root must be a LinearLayout.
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

public final class ActivityStoreInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolbarBackBinding titleBar;

  @NonNull
  public final TextView tvAddLanguage;

  @NonNull
  public final TextView tvDescribe;

  private ActivityStoreInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolbarBackBinding titleBar,
      @NonNull TextView tvAddLanguage, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAddLanguage = tvAddLanguage;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_input, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because the field type is the nested holder, not a widget type.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Delegates the toolbar's own child lookups to its binding class; a failure there is raised
      // by that bind call and does not pass through this method's missingId path.
      BaseToolbarBackBinding binding_titleBar = BaseToolbarBackBinding.bind(titleBar);

      id = R.id.tvAddLanguage;
      TextView tvAddLanguage = rootView.findViewById(id);
      if (tvAddLanguage == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      return new ActivityStoreInputBinding((LinearLayout) rootView, recyclerView, binding_titleBar,
          tvAddLanguage, tvDescribe);
    }
    // id still holds the last id assigned before the break, which is the id of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
