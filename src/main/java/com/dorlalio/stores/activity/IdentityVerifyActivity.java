/*
 * Shows the identity verification form, and when the Verify status allows it, lets the user enter
 * a name and ID number, attach a personal photo and a shop photo, and submit them. initData either
 * enables the form or fills it read-only from the Verify extra. Photo taps ask for permissions and
 * then open a sheet, and camera or gallery results return through onActivityResult, which stores
 * the path and previews it. Save checks all four inputs, and request then compresses the photos
 * and uploads them with the JSON fields.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Verify;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：『身份验证』界面
 */
public class IdentityVerifyActivity extends BaseActivity {

    TextView titleName;
    EditText etName;
    EditText etIdCardNum;
    ImageView ivMyPhoto;
    ImageView ivShopPhoto;
    Button btKeep;
    FrameLayout fLAddMyPhoto;
    FrameLayout flAddShopPhoto;
    /**
     * Each list holds the chosen photo's path. A camera capture replaces its contents with one
     * path, while a gallery pick replaces the list object with the picker's result. Non-empty
     * means a photo is present, which decides both the sheet offered on tap and whether saving is
     * allowed.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();
    /**
     * Four distinct request codes let onActivityResult tell camera from gallery results for the
     * personal photo (IMAGE) and the shop photo (ShOP/SHOP).
     */
    public static int REQUEST_IMAGE = 0x111;
    public static int REQUEST_SHOP = 0x112;
    public static int CAPTURE_IMAGE = 0x123;
    public static int CAPTURE_ShOP = 0x124;
    private Verify verify;
    /**
     * One manager serves the whole activity because the capture path it prepares when launching
     * the camera is read back from it in onActivityResult.
     */
    private ImageCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.身份验证);
        // The caller must pass a Verify under the "verify" extra, since its verify field is
        // dereferenced directly below.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        captureManager = new ImageCaptureManager(this);
        // Only status "-1" leaves the inputs editable, and nothing from verify is copied into the
        // views in this branch.
        if ("-1".equals(verify.verify)) {
            etName.setEnabled(true);
            etIdCardNum.setEnabled(true);
            fLAddMyPhoto.setEnabled(true);
            flAddShopPhoto.setEnabled(true);
            btKeep.setEnabled(true);
            btKeep.setText(R.string.保存);
            btKeep.setBackgroundResource(R.drawable.bg_common_blu);
        } else if ("0".equals(verify.verify)) { //认证中
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            Utils.setImg(this, ivMyPhoto, verify.id_photo + "");
            Utils.setImg(this, ivShopPhoto, verify.shop_photo + "");
            btKeep.setText(R.string.认证中);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        } else if ("1".equals(verify.verify)) { //已验证
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            Utils.setImg(this, ivMyPhoto, verify.id_photo + "");
            Utils.setImg(this, ivShopPhoto, verify.shop_photo + "");
            btKeep.setText(R.string.认证通过);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_add_shop_photo:
                //门店照
                if (myShoppath != null && myShoppath.size() != 0) {
                    toShowPhotoDialog(2, "banner");
                } else {
                    //显示【拍照】【从相册选择】
                    toShowPhotoDialog(1, "banner");
                }
                break;
            case R.id.fL_add_my_photo:
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    toShowPhotoDialog(2, "logo");
                } else {
                    //显示【拍照】【从相册选择】
                    toShowPhotoDialog(1, "logo");
                }
                break;
            case R.id.bt_keep:
                String sName = etName.getText().toString().trim();
                String sIDNumber = etIdCardNum.getText().toString().trim();
                // Saving needs a non-blank name and ID number after trimming, plus a path in each
                // photo list. Otherwise a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(sName) || TextUtils.isEmpty(sIDNumber) || myPhotopath.size() == 0 || myShoppath.size() == 0) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                request("biz/shop/shop/dianzhu", sName, sIDNumber);
                break;
            case R.id.titleBack:
                finish();
                break;
        }
    }

    /**
     * 判断权限，显示照片对话框
     */
    private void toShowPhotoDialog(int type, String tag) {
        // showPhotoDialog runs only once all three permissions are granted; a denial leaves the
        // tap without effect.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                showPhotoDialog(type, tag);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Type 1 offers take photo and choose from album, and any other type offers preview and
     * delete. Tag "logo" aims the chosen action at the personal photo, and any other tag aims it
     * at the shop photo.
     */
    public void showPhotoDialog(final int type, final String tag) {
        List<TieBean> items = new ArrayList<>();
        //呈现的方式有
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(IdentityVerifyActivity.this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // In the take/choose sheet, position 0 launches the camera and position 1 the
                // gallery picker, each with the request code for the tagged photo.
                if (type == 1) {
                    if (position == 0) {
                        if ("logo".equals(tag)) {
                            try {
                                // If preparing the capture file throws IOException, the camera is
                                // not launched and a toast is shown.
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, CAPTURE_IMAGE);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.出现异常));
                            }
                        } else {
                            try {
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, CAPTURE_ShOP);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.出现异常));
                            }
                        }

                    } else if (position == 1) {
                        if ("logo".equals(tag)) {
                            // count(1) caps the picker at one image, so the returned list is
                            // expected to hold a single path.
                            MultiImageSelector.create().multi().count(1).start(IdentityVerifyActivity.this, REQUEST_IMAGE);
                        } else {
                            MultiImageSelector.create().multi().count(1).start(IdentityVerifyActivity.this, REQUEST_SHOP);
                        }
                    }
                } else {
                    // In the preview/delete sheet, delete (position 1) restores the add
                    // placeholder and empties the list. The next tap on that frame then offers
                    // take/choose again, and saving is blocked until a new photo is chosen.
                    if (position == 1) {
                        if ("logo".equals(tag)) {
                            Utils.setLocalImg(IdentityVerifyActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                            myPhotopath.clear();
                        } else {
                            Utils.setLocalImg(IdentityVerifyActivity.this, ivShopPhoto, R.mipmap.ic_shop_add);
                            myShoppath.clear();
                        }
                    }
                }

            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path comes from captureManager rather than from data, because the camera writes into
        // the file the manager prepared.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            //相机返回
            myPhotopath.clear();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(currentPhotoPath);
            Glide.with(IdentityVerifyActivity.this).load(new File(currentPhotoPath)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker's list replaces myPhotopath outright, and the preview is drawn only when
            // the list has exactly one entry.
            myPhotopath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myPhotopath.size() == 1) {
                Glide.with(IdentityVerifyActivity.this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }

        // The shop codes are checked in a separate chain. The four codes are distinct, so at most
        // one branch across both chains runs per result.
        if (requestCode == CAPTURE_ShOP && resultCode == RESULT_OK) {
            //相机返回
            myShoppath.clear();
            String currentPhotoPath = captureManager.getCurrentPhotoPath();
            myShoppath.add(currentPhotoPath);
            Glide.with(IdentityVerifyActivity.this).load(new File(currentPhotoPath)).into(ivShopPhoto);
        } else if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK) {
            myShoppath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myShoppath.size() == 1) {
                Glide.with(IdentityVerifyActivity.this).load(new File(myShoppath.get(0))).into(ivShopPhoto);
            }
        }
    }

    public void request(String url, String name, String idNumber) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        try {
            obj.put("id_name", name);
            obj.put("id_number", idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The name and number travel as a JSON string alongside the multipart file parts.
        String joData = obj.toString();

        if (myPhotopath != null && myPhotopath.size() > 0) {
            String source = myPhotopath.get(0);
            // The compressed version is written to a copy in the cache directory, and that copy is
            // uploaded.
            String target = new File(getCacheDir(), "id_photo.jpg").getAbsolutePath();
            Utils.compressPicture(source, target);
            params.addFormDataPart("id_photo", new File(target));
        }
        if (myShoppath != null && myShoppath.size() > 0) {
            String source = myShoppath.get(0);
            // Fixed cache file names mean each submission overwrites the compressed copies from
            // the previous one.
            String target = new File(getCacheDir(), "shop_photo.jpg").getAbsolutePath();
            Utils.compressPicture(source, target);
            params.addFormDataPart("shop_photo", new File(target));
        }
        // The progress dialog is shown before the upload and closed in both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, joData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // A RefreshEvent tagged "shop_set" is posted on the default EventBus for
                // subscribers elsewhere before this page closes.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the form keeps its inputs and photos, so the user can submit again.
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
