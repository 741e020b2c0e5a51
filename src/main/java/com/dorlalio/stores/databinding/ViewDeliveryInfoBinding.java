/*
 * Binds the view_delivery_info layout inside a caller-supplied container to six typed fields: a
 * RoundedImageView, a CustomMapView, three SettingLinearItemView rows and a TextView. inflate adds
 * the layout's views to parent and runs bind on parent, so the container is the root and lookups
 * cover its whole subtree. bind checks the six IDs in a fixed order and throws a
 * NullPointerException naming the first missing one. No map setup is done here.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.SettingLinearItemView;
import com.dorlalio.stores.widget.map.CustomMapView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final SettingLinearItemView slvDeliveryTime;

  @NonNull
  public final SettingLinearItemView slvStation;

  @NonNull
  public final SettingLinearItemView slvStationAgent;

  @NonNull
  public final TextView tvTitle;

  private ViewDeliveryInfoBinding(@NonNull View rootView, @NonNull RoundedImageView avatar,
      @NonNull CustomMapView mapView, @NonNull SettingLinearItemView slvDeliveryTime,
      @NonNull SettingLinearItemView slvStation, @NonNull SettingLinearItemView slvStationAgent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mapView = mapView;
    this.slvDeliveryTime = slvDeliveryTime;
    this.slvStation = slvStation;
    this.slvStationAgent = slvStationAgent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_delivery_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, mapView, slvDeliveryTime, slvStation, slvStationAgent, then tvTitle. If
    // mapView and slvStation are both absent, the error names mapView.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.slvDeliveryTime;
      SettingLinearItemView slvDeliveryTime = rootView.findViewById(id);
      if (slvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.slvStation;
      SettingLinearItemView slvStation = rootView.findViewById(id);
      if (slvStation == null) {
        break missingId;
      }

      id = R.id.slvStationAgent;
      SettingLinearItemView slvStationAgent = rootView.findViewById(id);
      if (slvStationAgent == null) {
        break missingId;
      }

      // Because parent is the root, any view with this ID in parent's subtree can satisfy the
      // lookup, including one that did not come from this layout.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed uncast, so getRoot returns the container as a plain View.
      return new ViewDeliveryInfoBinding(rootView, avatar, mapView, slvDeliveryTime, slvStation,
          slvStationAgent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
