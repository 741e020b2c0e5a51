package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;

/**
 * A view binding for {@link android.view.View}.
 * <p>
 * This integration method merges into the provided {@code parent} as it has a {@code <merge>} as its
 * root, which allows inflation (through {@link #inflate(LayoutInflater, ViewGroup)}) into a custom
 * {@link ViewGroup} of your choice.
 */
public final class LayoutCommonSearchInputBinding implements ViewBinding {
  /**
   * Because the layout root is <merge>, this is the parent passed to inflate, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText commonSearchInput;

  @NonNull
  public final ImageView commonSearchInputClear;

  private LayoutCommonSearchInputBinding(@NonNull View rootView,
      @NonNull EditText commonSearchInput, @NonNull ImageView commonSearchInputClear) {
    this.rootView = rootView;
    this.commonSearchInput = commonSearchInput;
    this.commonSearchInputClear = commonSearchInputClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A <merge> layout cannot be inflated without a parent. This check makes a null parent fail
    // here with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches, which <merge> requires. The input and clear
    // button become direct children of parent.
    inflater.inflate(R.layout.layout_common_search_input, parent);
    // The search covers all of parent. If parent already held a view with either ID, the first
    // match found is the one bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonSearchInputBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commonSearchInput;
      EditText commonSearchInput = rootView.findViewById(id);
      if (commonSearchInput == null) {
        break missingId;
      }

      id = R.id.commonSearchInputClear;
      ImageView commonSearchInputClear = rootView.findViewById(id);
      if (commonSearchInputClear == null) {
        break missingId;
      }

      return new LayoutCommonSearchInputBinding(rootView, commonSearchInput,
          commonSearchInputClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
