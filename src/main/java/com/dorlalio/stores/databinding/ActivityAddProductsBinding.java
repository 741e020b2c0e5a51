/*
 * Binds the add-product layout to typed references for its text inputs, price inputs, list views,
 * picture area, containers and action texts, so screen code reads and writes them without its own
 * lookups. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind searches the tree in a fixed order and creates the holder only when all
 * twenty-five required views exist. The first missing view stops the search and is reported by its
 * resource name in a NullPointerException.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.store.product.view.ProductSkuListView;
import com.dorlalio.stores.widget.CommonPriceInputView;
import com.dorlalio.stores.widget.PictureLayout;
import com.dorlalio.stores.widget.StoreInputTextView;

/**
 * @description: 添加商品
 */
public final class ActivityAddProductsBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, so the layout's top element must
   * be a LinearLayout or bind fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * additionView, attrView and skuView share the ProductSkuListView type but are separate views,
   * found under three distinct ids.
   */
  @NonNull
  public final ProductSkuListView additionView;

  @NonNull
  public final ProductSkuListView attrView;

  /**
   * Typed as RadioButton, so the layout element under this id must be a RadioButton or a subclass;
   * otherwise the generic findViewById result fails with a ClassCastException at its assignment in
   * bind.
   */
  @NonNull
  public final RadioButton cbStock;

  @NonNull
  public final EditText etBarCode;

  @NonNull
  public final EditText etProductCode;

  @NonNull
  public final EditText etSecondSort;

  @NonNull
  public final EditText etSort;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final LinearLayout llProductCode;

  @NonNull
  public final LinearLayout llSecondSort;

  @NonNull
  public final PictureLayout pictureLayout;

  /**
   * Both price inputs share the CommonPriceInputView type and differ only by their ids.
   */
  @NonNull
  public final CommonPriceInputView pvPackageFee;

  @NonNull
  public final CommonPriceInputView pvPrice;

  @NonNull
  public final ProductSkuListView skuView;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final StoreInputTextView tvDescribe;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final StoreInputTextView tvName;

  @NonNull
  public final TextView tvNoBarCode;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check; every
   * field is therefore non-null once the object is built.
   */
  private ActivityAddProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ProductSkuListView additionView, @NonNull ProductSkuListView attrView,
      @NonNull RadioButton cbStock, @NonNull EditText etBarCode, @NonNull EditText etProductCode,
      @NonNull EditText etSecondSort, @NonNull EditText etSort, @NonNull EditText etStock,
      @NonNull ImageView ivBarCode, @NonNull LinearLayout llProductCode,
      @NonNull LinearLayout llSecondSort, @NonNull PictureLayout pictureLayout,
      @NonNull CommonPriceInputView pvPackageFee, @NonNull CommonPriceInputView pvPrice,
      @NonNull ProductSkuListView skuView, @NonNull TextView tvBarCode,
      @NonNull TextView tvCategory, @NonNull TextView tvConfirm,
      @NonNull StoreInputTextView tvDescribe, @NonNull TextView tvGenerate,
      @NonNull StoreInputTextView tvName, @NonNull TextView tvNoBarCode,
      @NonNull TextView tvStockTitle, @NonNull TextView tvUnit, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.additionView = additionView;
    this.attrView = attrView;
    this.cbStock = cbStock;
    this.etBarCode = etBarCode;
    this.etProductCode = etProductCode;
    this.etSecondSort = etSecondSort;
    this.etSort = etSort;
    this.etStock = etStock;
    this.ivBarCode = ivBarCode;
    this.llProductCode = llProductCode;
    this.llSecondSort = llSecondSort;
    this.pictureLayout = pictureLayout;
    this.pvPackageFee = pvPackageFee;
    this.pvPrice = pvPrice;
    this.skuView = skuView;
    this.tvBarCode = tvBarCode;
    this.tvCategory = tvCategory;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
    this.tvGenerate = tvGenerate;
    this.tvName = tvName;
    this.tvNoBarCode = tvNoBarCode;
    this.tvStockTitle = tvStockTitle;
    this.tvUnit = tvUnit;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no parent layout params are applied to the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself. When
    // attachToParent is true, the root is added with addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails at inflation, not
    // at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break.
    int id;
    // Lookups run in declaration order. For example, if tvGenerate were absent, the ids up to
    // tvDescribe are found and tvGenerate's lookup returns null. Control then jumps past the
    // return with id still set to R.id.tvGenerate, so tvName and the views after it are never
    // searched.
    missingId: {
      id = R.id.additionView;
      ProductSkuListView additionView = rootView.findViewById(id);
      if (additionView == null) {
        break missingId;
      }

      id = R.id.attrView;
      ProductSkuListView attrView = rootView.findViewById(id);
      if (attrView == null) {
        break missingId;
      }

      id = R.id.cbStock;
      RadioButton cbStock = rootView.findViewById(id);
      if (cbStock == null) {
        break missingId;
      }

      id = R.id.etBarCode;
      EditText etBarCode = rootView.findViewById(id);
      if (etBarCode == null) {
        break missingId;
      }

      id = R.id.etProductCode;
      EditText etProductCode = rootView.findViewById(id);
      if (etProductCode == null) {
        break missingId;
      }

      id = R.id.etSecondSort;
      EditText etSecondSort = rootView.findViewById(id);
      if (etSecondSort == null) {
        break missingId;
      }

      id = R.id.etSort;
      EditText etSort = rootView.findViewById(id);
      if (etSort == null) {
        break missingId;
      }

      id = R.id.etStock;
      EditText etStock = rootView.findViewById(id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.ivBarCode;
      ImageView ivBarCode = rootView.findViewById(id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.llProductCode;
      LinearLayout llProductCode = rootView.findViewById(id);
      if (llProductCode == null) {
        break missingId;
      }

      id = R.id.llSecondSort;
      LinearLayout llSecondSort = rootView.findViewById(id);
      if (llSecondSort == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.pvPackageFee;
      CommonPriceInputView pvPackageFee = rootView.findViewById(id);
      if (pvPackageFee == null) {
        break missingId;
      }

      id = R.id.pvPrice;
      CommonPriceInputView pvPrice = rootView.findViewById(id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.skuView;
      ProductSkuListView skuView = rootView.findViewById(id);
      if (skuView == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      TextView tvBarCode = rootView.findViewById(id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      StoreInputTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = rootView.findViewById(id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvName;
      StoreInputTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoBarCode;
      TextView tvNoBarCode = rootView.findViewById(id);
      if (tvNoBarCode == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = rootView.findViewById(id);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the five EditTexts in a row and the many TextViews, so a swap would still
      // compile but put views into the wrong fields.
      return new ActivityAddProductsBinding((LinearLayout) rootView, additionView, attrView, cbStock,
          etBarCode, etProductCode, etSecondSort, etSort, etStock, ivBarCode, llProductCode,
          llSecondSort, pictureLayout, pvPackageFee, pvPrice, skuView, tvBarCode, tvCategory,
          tvConfirm, tvDescribe, tvGenerate, tvName, tvNoBarCode, tvStockTitle, tvUnit, tvUpload);
    }
    // Reached only through a break. getResourceName gives the package, type and entry name of the
    // failing id, so the message names the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
