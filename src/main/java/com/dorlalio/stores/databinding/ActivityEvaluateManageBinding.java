/*
 * Binds the activity_evaluate_manage layout to typed fields: a filter container with three filter
 * text views, plus a MultipleStatusView, a RecyclerView and a SmartRefreshLayout. inflate builds
 * the view tree from the layout and hands the root to bind. bind resolves all seven children by
 * id, in the order the fields are declared. It returns an instance only when every lookup
 * succeeds; otherwise it throws, naming the first missing id.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEvaluateManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFiltrate;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFiltrateAll;

  @NonNull
  public final TextView tvFiltrateReply;

  @NonNull
  public final TextView tvFiltrateSatisfy;

  private ActivityEvaluateManageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFiltrate, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFiltrateAll, @NonNull TextView tvFiltrateReply,
      @NonNull TextView tvFiltrateSatisfy) {
    this.rootView = rootView;
    this.clFiltrate = clFiltrate;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvFiltrateAll = tvFiltrateAll;
    this.tvFiltrateReply = tvFiltrateReply;
    this.tvFiltrateSatisfy = tvFiltrateSatisfy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added manually below only when
    // requested, which means a null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_evaluate_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block past the return. The code after the
    // block therefore runs only on failure, with id equal to the last id tried.
    missingId: {
      id = R.id.clFiltrate;
      ConstraintLayout clFiltrate = (ConstraintLayout) rootView.findViewById(id);
      if (clFiltrate == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFiltrateAll;
      TextView tvFiltrateAll = (TextView) rootView.findViewById(id);
      if (tvFiltrateAll == null) {
        break missingId;
      }

      id = R.id.tvFiltrateReply;
      TextView tvFiltrateReply = (TextView) rootView.findViewById(id);
      if (tvFiltrateReply == null) {
        break missingId;
      }

      id = R.id.tvFiltrateSatisfy;
      TextView tvFiltrateSatisfy = (TextView) rootView.findViewById(id);
      if (tvFiltrateSatisfy == null) {
        break missingId;
      }

      // All seven views are non-null at this point. The argument order must match the private
      // constructor, where the three filter text views come last.
      return new ActivityEvaluateManageBinding((LinearLayout) rootView, clFiltrate,
          multipleStatusView, recyclerView, refreshLayout, tvFiltrateAll, tvFiltrateReply,
          tvFiltrateSatisfy);
    }
    // For example, if clFiltrate is present but multipleStatusView is not, the second lookup
    // breaks. id is then R.id.multipleStatusView, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
