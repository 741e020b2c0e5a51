/*
 * Collects the views of the activity_history_bill_detail layout into one object: 27 child views
 * plus the LinearLayout root. Seven are structural or list views (an app bar, a coordinator
 * container, a back icon, a title bar, a status view, a list and a refresh layout), ten are
 * SettingLinearItemView rows and ten are TextViews. The inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind looks up every child by id in a fixed order,
 * stops at the first one not found and throws with that id's resource name. If every lookup
 * succeeds, bind passes all of them to the private constructor. Fields are final, so a binding
 * always refers to the same views for its whole life; callers fill them with data afterwards.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.SettingLinearItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHistoryBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppBarLayout and CoordinatorLayout come from the Material and AndroidX coordinator libraries;
   * the binding only stores references and sets up no behaviour between them.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * MultipleStatusView and SmartRefreshLayout come from external libraries; nothing here
   * configures them, so the activity using this binding is responsible for their listeners and
   * states.
   */
  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The ten SettingLinearItemView fields are instances of the app's own widget class; the binding
   * stores them untouched, so their labels and values are whatever the layout and later callers
   * set.
   */
  @NonNull
  public final SettingLinearItemView slvDeliveryFee;

  @NonNull
  public final SettingLinearItemView slvOthers;

  @NonNull
  public final SettingLinearItemView slvPackageFee;

  @NonNull
  public final SettingLinearItemView slvPlatSubsidy;

  @NonNull
  public final SettingLinearItemView slvProductIncome;

  @NonNull
  public final SettingLinearItemView slvRefundAll;

  @NonNull
  public final SettingLinearItemView slvRefundPart;

  @NonNull
  public final SettingLinearItemView slvServiceFee;

  @NonNull
  public final SettingLinearItemView slvSubsidy;

  @NonNull
  public final SettingLinearItemView slvVat;

  /**
   * The ten TextView fields keep whatever text the layout declares until a caller writes to them;
   * nothing in this class sets text.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLossAmount;

  @NonNull
  public final TextView tvLossNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalRefundAmount;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type, ten
   * SettingLinearItemView and ten TextView, so two swapped arguments would still compile and
   * silently bind a field to the wrong view.
   */
  private ActivityHistoryBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleBar, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SettingLinearItemView slvDeliveryFee, @NonNull SettingLinearItemView slvOthers,
      @NonNull SettingLinearItemView slvPackageFee, @NonNull SettingLinearItemView slvPlatSubsidy,
      @NonNull SettingLinearItemView slvProductIncome, @NonNull SettingLinearItemView slvRefundAll,
      @NonNull SettingLinearItemView slvRefundPart, @NonNull SettingLinearItemView slvServiceFee,
      @NonNull SettingLinearItemView slvSubsidy, @NonNull SettingLinearItemView slvVat,
      @NonNull TextView tvDate, @NonNull TextView tvLossAmount, @NonNull TextView tvLossNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRefundNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayIncome, @NonNull TextView tvTotal, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvTotalRefundAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.slvDeliveryFee = slvDeliveryFee;
    this.slvOthers = slvOthers;
    this.slvPackageFee = slvPackageFee;
    this.slvPlatSubsidy = slvPlatSubsidy;
    this.slvProductIncome = slvProductIncome;
    this.slvRefundAll = slvRefundAll;
    this.slvRefundPart = slvRefundPart;
    this.slvServiceFee = slvServiceFee;
    this.slvSubsidy = slvSubsidy;
    this.slvVat = slvVat;
    this.tvDate = tvDate;
    this.tvLossAmount = tvLossAmount;
    this.tvLossNum = tvLossNum;
    this.tvOrderNum = tvOrderNum;
    this.tvRefundNum = tvRefundNum;
    this.tvTitle = tvTitle;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTotal = tvTotal;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalRefundAmount = tvTotalRefundAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no container layout params
    // until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToParent is passed as
    // false here; the explicit addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.activity_history_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the same order as the constructor parameters; id is reassigned before each
      // so the break carries the id of the view that failed.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ten setting rows are checked one after another in alphabetical order by id name; if
      // slvOthers and slvVat are both missing, the exception names slvOthers because it is checked
      // first.
      id = R.id.slvDeliveryFee;
      SettingLinearItemView slvDeliveryFee = rootView.findViewById(id);
      if (slvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.slvOthers;
      SettingLinearItemView slvOthers = rootView.findViewById(id);
      if (slvOthers == null) {
        break missingId;
      }

      id = R.id.slvPackageFee;
      SettingLinearItemView slvPackageFee = rootView.findViewById(id);
      if (slvPackageFee == null) {
        break missingId;
      }

      id = R.id.slvPlatSubsidy;
      SettingLinearItemView slvPlatSubsidy = rootView.findViewById(id);
      if (slvPlatSubsidy == null) {
        break missingId;
      }

      id = R.id.slvProductIncome;
      SettingLinearItemView slvProductIncome = rootView.findViewById(id);
      if (slvProductIncome == null) {
        break missingId;
      }

      id = R.id.slvRefundAll;
      SettingLinearItemView slvRefundAll = rootView.findViewById(id);
      if (slvRefundAll == null) {
        break missingId;
      }

      id = R.id.slvRefundPart;
      SettingLinearItemView slvRefundPart = rootView.findViewById(id);
      if (slvRefundPart == null) {
        break missingId;
      }

      id = R.id.slvServiceFee;
      SettingLinearItemView slvServiceFee = rootView.findViewById(id);
      if (slvServiceFee == null) {
        break missingId;
      }

      id = R.id.slvSubsidy;
      SettingLinearItemView slvSubsidy = rootView.findViewById(id);
      if (slvSubsidy == null) {
        break missingId;
      }

      id = R.id.slvVat;
      SettingLinearItemView slvVat = rootView.findViewById(id);
      if (slvVat == null) {
        break missingId;
      }

      // findViewById is generic, so each result is cast to the declared local type on assignment;
      // a view with this id but another class would fail with ClassCastException here rather than
      // returning null.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLossAmount;
      TextView tvLossAmount = rootView.findViewById(id);
      if (tvLossAmount == null) {
        break missingId;
      }

      id = R.id.tvLossNum;
      TextView tvLossNum = rootView.findViewById(id);
      if (tvLossNum == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvRefundNum;
      TextView tvRefundNum = rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayIncome;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalRefundAmount;
      TextView tvTotalRefundAmount = rootView.findViewById(id);
      if (tvTotalRefundAmount == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityHistoryBillDetailBinding((LinearLayout) rootView, appBar, clContent, ivBack,
          llTitleBar, multipleStatusView, recyclerView, refreshLayout, slvDeliveryFee, slvOthers,
          slvPackageFee, slvPlatSubsidy, slvProductIncome, slvRefundAll, slvRefundPart,
          slvServiceFee, slvSubsidy, slvVat, tvDate, tvLossAmount, tvLossNum, tvOrderNum,
          tvRefundNum, tvTitle, tvTodayIncome, tvTotal, tvTotalIncome, tvTotalRefundAmount);
    }
    // Converts the failing numeric id into its resource name, such as the full name of slvVat, so
    // the message identifies the view without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
