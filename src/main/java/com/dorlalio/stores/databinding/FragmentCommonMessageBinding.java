/*
 * Binds the fragment_common_message layout for a message list: a RecyclerView inside a
 * SmartRefreshLayout, a status view, and a bottom bar with delete and select-all labels. inflate
 * creates the LinearLayout root and passes it to bind. bind finds the six children by ID, in the
 * order the constructor takes them. Every field is therefore non-null once the binding exists, and
 * the first missing ID is reported through a NullPointerException.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonListContent;

  @NonNull
  public final SmartRefreshLayout commonListRefresh;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentCommonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonListContent, @NonNull SmartRefreshLayout commonListRefresh,
      @NonNull FrameLayout flBottom, @NonNull MultipleStatusView multipleStatusView,
      @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.commonListContent = commonListContent;
    this.commonListRefresh = commonListRefresh;
    this.flBottom = flBottom;
    this.multipleStatusView = multipleStatusView;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonMessageBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The six lookups run in a fixed order and stop at the first null. If flBottom and tvDelete
    // are both absent, only flBottom is reported, because tvDelete is never reached.
    missingId: {
      id = R.id.commonListContent;
      RecyclerView commonListContent = rootView.findViewById(id);
      if (commonListContent == null) {
        break missingId;
      }

      id = R.id.commonListRefresh;
      SmartRefreshLayout commonListRefresh = rootView.findViewById(id);
      if (commonListRefresh == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // This ID also appears in FragmentCommListBinding. Each binding searches only under its own
      // root, so the two lookups do not interfere.
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The six children can sit at any depth below
      // it, since findViewById searches the whole subtree.
      return new FragmentCommonMessageBinding((LinearLayout) rootView, commonListContent,
          commonListRefresh, flBottom, multipleStatusView, tvDelete, tvSelectAll);
    }
    // The name comes out as package:type/entry, for example "com.dorlalio.stores:id/tvDelete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
