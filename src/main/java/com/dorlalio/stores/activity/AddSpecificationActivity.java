/*
 * A form screen for creating a new product specification or editing an existing one, chosen by the
 * "type" extra, where "add" means create. initData fills the form from an Item extra in edit mode,
 * and onClick validates the fields and handles the photo and stock-type toggles. request then
 * posts the result as JSON plus an optional photo file. The stock type lives only in the enabled
 * state of the two stock TextViews: processTextViewState sets it and getStoreType reads it back.
 * The picked photo path is shared through myPhotopath, filled by onActivityResult and read by
 * request.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSpecificationActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.right_tv)
    TextView titleRight;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.ed_product_name)
    EditText etProductName;
    @BindView(R.id.et_ku_num)
    EditText etKuNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_group_price)
    EditText etGroupPrice;
    @BindView(R.id.tv_customer_store)
    TextView tvCustomerStore;
    @BindView(R.id.tv_infinity_store)
    TextView tvInfinityStore;
    BuildBean buildBean;
    /**
     * Request codes for the gallery picker and the camera; onActivityResult tells the two results
     * apart by these values.
     */
    static int REQUEST_IMAGE = 273;
    static int CAPTURE_IMAGE = 291;
    /**
     * Path of the chosen photo; empty means no photo, which decides both the photo sheet's options
     * and whether request attaches a file.
     */
    List<String> myPhotopath = new ArrayList<>();
    private String speType;
    /**
     * Set only in edit mode from the "item" extra; request reads its spec_id when speType is not
     * "add".
     */
    private Item items;
    private static final int INFINITY_STORE = 0;//无限库存
    private static final int CUSTOM_STORE = 1;//自定义库存
    private ImageCaptureManager captureManager;
    private String productId;//新添加规格的时候用到这个id
    private String is_discount_product;//是否是打折商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.完成);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.bg_orange));
        Intent intent = getIntent();
        // Any value other than "add", including a missing extra, takes the edit branch.
        speType = intent.getStringExtra("type");
        is_discount_product = intent.getStringExtra("is_discount_product");
        if ("add".equals(speType)) {//新增
            titleName.setText(R.string.添加新规格);
            productId = intent.getStringExtra("product_id");
        } else {//修改已有规格
            titleName.setText(R.string.修改);
            items = (Item) intent.getSerializableExtra("item");
            Utils.setImg(this, ivAddPhoto, items.spec_photo + "");
            etProductName.setText(items.spec_name);
            int type;
            // sale_type is a string on Item; a value that cannot be parsed, such as "abc" or null,
            // falls back to 0, the unlimited-stock type.
            try {
                type = Integer.parseInt(items.sale_type);
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }
            // A detached View carrying one of the two ids lets processTextViewState set the
            // toggles as a click would; for sale_type "1" it gets tv_customer_store, and the stock
            // count field is shown and filled.
            View view = new View(this);
            if (type == INFINITY_STORE) {
                view.setId(R.id.tv_infinity_store);
            } else {
                view.setId(R.id.tv_customer_store);
                etKuNum.setText(items.sale_sku);
            }
            processTextViewState(view);
            etPrice.setText(items.price);
            etGroupPrice.setText(items.package_price);
            //判断是否是打折商品
            if (isDiscountProduct()) {
                etProductName.setEnabled(false);
                etPrice.setEnabled(false);
                etGroupPrice.setEnabled(false);
            }
        }
    }

    private boolean isDiscountProduct() {
        // Only the exact string "1" counts; a missing extra gives false.
        return "1".equals(is_discount_product);
    }

    /**
     * One handler for all five clickable views; it branches on the clicked view's id.
     */
    @OnClick({R.id.back_navigation, R.id.iv_add_photo, R.id.tv_customer_store, R.id.tv_infinity_store, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_navigation:
                finish();
                break;
            case R.id.right_tv:
                String productName = etProductName.getText().toString().trim();
                String kuNum = etKuNum.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                String groupPrice = etGroupPrice.getText().toString().trim();
                // Custom stock needs a count; unlimited stock skips this check because the count
                // field is hidden.
                if (getStoreType() == CUSTOM_STORE && TextUtils.isEmpty(kuNum)) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                // Name, price and package price are required in both stock modes; the request is
                // sent only when all three are non-empty after trimming.
                if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(price) || TextUtils.isEmpty(groupPrice)) {
                    ToastUtil.show(this,getString(R.string.请将信息补充完整));
                } else {
                    request(productName, groupPrice, kuNum, price);
                }
                break;
            case R.id.iv_add_photo:
                // With no photo the sheet offers camera and gallery (type 1); with a photo it
                // offers preview and delete (type 2).
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    toShowPhotoDialog(1, "logo");
                } else {
                    toShowPhotoDialog(2, "logo");
                }
                break;
            case R.id.tv_customer_store:
            case R.id.tv_infinity_store:
                processTextViewState(view);
                break;
        }
    }

    /**
     * The disabled TextView marks the chosen stock type: custom disables tvCustomerStore and shows
     * the count field, while unlimited disables tvInfinityStore and hides it. A view with any
     * other id changes nothing.
     */
    private void processTextViewState(View customView) {
        if (customView.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuNum.setVisibility(View.VISIBLE);
        } else if (customView.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);
            etKuNum.setVisibility(View.GONE);
        }
    }


    /**
     * On grant it shows buildBean, so it must run after showPhotoDialog has assigned the sheet.
     */
    private void permission() {//获取权限
        requestRuntimePermission(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        buildBean.show();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    /**
     * The sheet is built only once camera and storage permissions are granted; a denial does
     * nothing.
     */
    private void toShowPhotoDialog(int type, String key) {
        requestRuntimePermission(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseActivity.PermissionListener() {
                    @Override
                    public void onGranted() {
                        showPhotoDialog(type, key);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    /**
     * type 1 gives the camera and gallery items, and any other value gives preview and delete; key
     * "logo" gates every action. The built sheet is kept in buildBean and shown through
     * permission().
     */
    public void showPhotoDialog(final int type, String key) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }

        buildBean = DialogUIUtils.showSheet(this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            // dispatchTakePictureIntent may throw IOException, which is reported
                            // with a toast; on success the result comes back under CAPTURE_IMAGE.
                            if ("logo".equals(key)) {
                                try {
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.出现异常));
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(key)) {
                                // Single-image selection; the chosen path arrives in
                                // onActivityResult under REQUEST_IMAGE.
                                MultiImageSelector.create().multi().count(1).start(AddSpecificationActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    // Delete (position 1) resets the image to the add icon and empties the path
                    // list, so the next tap shows the camera and gallery sheet again.
                    if (position == 1) {
                        if ("logo".equals(key)) {
                            Utils.setLocalImg(AddSpecificationActivity.this, ivAddPhoto, R.mipmap.ic_shop_add);
                            myPhotopath.clear();
                        }
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        });
        permission();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result replaces the list with the single path captureManager recorded for this
        // capture.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(currentPhotoPath);
            File imgFile = new File(currentPhotoPath);
            Glide.with(this).load(imgFile).into(ivAddPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // A gallery result replaces the list wholesale with the picker's "select_result" list;
            // the image is shown only when exactly one path came back.
            myPhotopath = data.getStringArrayListExtra("select_result");
            if (myPhotopath.size() == 1) {
                File imgFile = new File(myPhotopath.get(0));
                Glide.with(this).load(imgFile).into(ivAddPhoto);
            }
        }
    }

    /**
     * Reads the stock type back from the toggles: tvCustomerStore still enabled means unlimited
     * was chosen (0), otherwise custom (1).
     */
    private int getStoreType() {
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }

    /**
     * Builds the JSON body: product_id for "add" and spec_id otherwise, then package price, name,
     * sale_type and price. sale_sku is added only for custom stock and is read from the field as
     * typed, not from the trimmed kuNum argument.
     */
    public void request(String productName, String groupPrice, String kuNum, String price) {
        String sale_sku = "";
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            if ("add".equals(speType)) {//新添加规格
                jsonObject.put("product_id", productId);//新添加规格需要传这个id
            } else {//修改已有规格
                jsonObject.put("spec_id", items.spec_id);//修改已有的规格需要传这个id
            }
            jsonObject.put("package_price", groupPrice);
            jsonObject.put("spec_name", productName);
            jsonObject.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE) {
                sale_sku = etKuNum.getText().toString();
                jsonObject.put("sale_sku", sale_sku);
            }
            jsonObject.put("price", price);
        } catch (JSONException e) {
            // A JSONException is only logged; the body is still sent with whatever keys were put
            // before it.
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        if (myPhotopath.size() != 0) {
            // The photo is compressed into a cache copy, which is attached. Only the first path
            // is used.
            String photoUrl = new File(getCacheDir(), "spec_photo.jpg").getPath();
            Utils.compressPicture(myPhotopath.get(0), photoUrl);//压缩
            Log.e("myPhotopath", "request: " + myPhotopath);
            params.addFormDataPart("spec_photo", new File(photoUrl));
        }

        // The endpoint follows the same "add" check as initData, so create and update never mix.
        String apiPath = "add".equals(speType) ? "biz/waimai/product/spec/create" : "biz/waimai/product/spec/update";
        // The progress dialog is dismissed on success and on failure; the goLogin path leaves it
        // to Utils.goLogin.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(apiPath, params, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Posts a RefreshEvent tagged "spe_ok" for subscribers before the screen closes.
                EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                if (speType.equals("add")) {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.添加成功));
                } else {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.修改成功));
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddSpecificationActivity.this);
            }
        });
    }


}
