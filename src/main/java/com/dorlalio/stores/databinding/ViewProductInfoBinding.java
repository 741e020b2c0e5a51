/*
 * Holds final references to seven views of the product info layout, including a RoundedImageView
 * picture, a CustomTagsView and an AppCompatTextView status label. inflate adds the layout's views
 * into a caller-given parent and then binds that parent, so getRoot returns the parent. bind looks
 * up each id in order, throws on the first one absent, and otherwise builds the binding.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CustomTagsView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewProductInfoBinding implements ViewBinding {
  /**
   * Plain View because it is whatever bind received; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final CustomTagsView storeTagsView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, so instances exist only through bind, which supplies a non-null view for each
   * argument.
   */
  private ViewProductInfoBinding(@NonNull View rootView, @NonNull RoundedImageView ivPicture,
      @NonNull CustomTagsView storeTagsView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.storeTagsView = storeTagsView;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A non-null root makes LayoutInflater attach the inflated views to parent immediately, so no
   * separate addView is needed.
   */
  @NonNull
  public static ViewProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_info, parent);
    return bind(parent);
  }

  /**
   * Each lookup's result is cast implicitly to its declared type. A view of another class under a
   * required id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that failed, so the code after this block runs only
    // when a view is missing.
    missingId: {
      id = R.id.ivPicture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.storeTagsView;
      CustomTagsView storeTagsView = rootView.findViewById(id);
      if (storeTagsView == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Example: if only tvStatus is absent, the six earlier lookups succeed, id becomes
      // R.id.tvStatus, and the exception names it.
      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field of the binding is ever null.
      return new ViewProductInfoBinding(rootView, ivPicture, storeTagsView, tvCreateTime, tvName,
          tvOldPrice, tvPrice, tvStatus);
    }
    // Converts the numeric id to its full resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
