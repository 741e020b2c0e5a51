/*
 * Lets a shop submit its catering service license number and one photo of the license for
 * verification. onCreate binds the views, then reads the verification status from the intent to
 * choose between an editable form and a read-only view of the stored values. The photo frame
 * requests camera and storage permissions before offering an action sheet. The camera or gallery
 * result returns via onActivityResult into myPhotopath, which save checks and requestData
 * compresses and uploads. On success a refresh event is posted and the screen finishes.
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
 * 餐饮服务许可证
 */
public class CateringLicenseActivity extends BaseActivity {

    /**
     * Assigned by the view binder inside ButterKnife.bind, and nulled again when the bindings are
     * cleared.
     */
    TextView titleName;
    EditText etCateringNum;
    ImageView ivMyPhoto;
    FrameLayout fLAddMyPhoto;
    Button btKeep;

    /**
     * Chosen photo paths, of which only the first is sent. An empty list makes the frame offer
     * take/pick and makes save fail validation; a non-empty one makes the frame offer
     * preview/delete.
     */
    List<String> myPhotopath = new ArrayList<>();
    private ImageCaptureManager captureManager;
    /**
     * Separate request codes let onActivityResult tell camera results from gallery results.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0X123;
    public Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_license);
        // Has to precede initData, which touches the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.服务许可证);

        captureManager = new ImageCaptureManager(this);

        // Read from the serializable extra "verify". When it is null, or its status is not "-1",
        // "0" or "1", nothing is changed and the layout defaults apply.
        verify = (Verify) getIntent().getSerializableExtra("verify");

        if (verify != null){
            // "-1" keeps the number field, the photo frame and the save button enabled. "0" and
            // "1" show the stored number and photo, gray the button with the verifying or passed
            // text, and disable everything.
            if ("-1".equals(verify.verify)) {
                etCateringNum.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_common_blu);
            } else if ("0".equals(verify.verify)) {
                etCateringNum.setText(verify.cy_number);
                // Concatenating with "" means a null photo value is passed as the text "null".
                Utils.setImg(this, ivMyPhoto, "" + verify.cy_photo);
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            } else if ("1".equals(verify.verify)) {
                etCateringNum.setText(verify.cy_number);
                Utils.setImg(this, ivMyPhoto, "" + verify.cy_photo);
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fL_add_my_photo:
                // A chosen photo leads to the preview/delete sheet (type 2); no photo leads to the
                // take/pick sheet (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    toShowPhotoDialog(2, "logo");
                } else {
                    toShowPhotoDialog(1, "logo");
                }
                break;
            case R.id.bt_keep:
                String cateringNum = etCateringNum.getText().toString().trim();
                // Needs a non-blank trimmed number and at least one photo path; otherwise only a
                // toast appears.
                if (TextUtils.isEmpty(cateringNum) || myPhotopath.size() == 0) {
                    ToastUtil.show(CateringLicenseActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    requestData("biz/shop/shop/cyzy", cateringNum);
                }
                break;
        }
    }

    private void toShowPhotoDialog(final int type, final String photoKey) {
        // The sheet appears only once all three permissions are granted; a denial silently does
        // nothing.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                showPhotoDialog(type, photoKey);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Sheet positions mean different actions by type. For type 1, position 0 opens the camera and
     * 1 opens a one-image gallery picker; for other types, position 1 removes the photo.
     */
    public void showPhotoDialog(final int type, final String photoKey) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(CateringLicenseActivity.this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(photoKey)) {
                                Intent intent;
                                try {
                                    // On IOException the trace is printed, a toast is shown and
                                    // the camera is not launched.
                                    intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(CateringLicenseActivity.this, getString(R.string.出现异常));
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(photoKey)) {
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(CateringLicenseActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if ("logo".equals(photoKey)) {
                            }
                            break;
                        case 1:
                            if ("logo".equals(photoKey)) {
                                // Puts the placeholder back and clears the paths, so save will
                                // reject the form until another photo is chosen.
                                Utils.setLocalImg(CateringLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            }
                            break;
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
        // Results other than RESULT_OK are ignored. The camera path is read back from the same
        // captureManager that built the capture intent, so that instance must persist between the
        // two calls.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String picPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(picPath);
            Glide.with(this).load(new File(picPath)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Replaces the list with the one the picker returned, and shows it only when exactly
            // one path is present.
            myPhotopath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }
    }

    /**
     * Builds a JSON body holding just the license number and, when a photo exists, attaches its
     * compressed copy as the multipart part "cy_photo". Both onSuccess and onFailure close the
     * progress dialog opened before the request.
     */
    public void requestData(String storeUrl, String cateringNum) {
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cy_number", cateringNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = jsonObject.toString();
        if (myPhotopath != null && myPhotopath.size() > 0) {
            // Compresses the selected file into a cache copy, which is attached.
            String filePath = new File(getCacheDir(), "cy_photo.jpg").getPath();
            Utils.compressPicture(myPhotopath.get(0), filePath);
            params.addFormDataPart("cy_photo", new File(filePath));
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(storeUrl, params, content, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse data) {
                ProgressDialogUtil.dismiss();
                // Posts a RefreshEvent tagged "shop_set" on the default EventBus, then shows a
                // toast and finishes.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(CateringLicenseActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Leaves the form as entered so that save can be retried.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                // Passes this activity to Utils.goLogin.
                Utils.goLogin(CateringLicenseActivity.this);
            }
        });
    }
}
