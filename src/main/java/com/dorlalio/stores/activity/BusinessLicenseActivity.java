/*
 * Lets a shop submit its business license for verification: a license number, a company name and
 * one photo taken with the camera or picked from the gallery. On create, the views are bound, and
 * the verification status passed in the intent decides whether the form is editable or shown
 * read-only with the stored values. Tapping the photo frame asks for camera and storage
 * permissions, then shows an action sheet. Camera and gallery results come back through
 * onActivityResult and land in myPhotopath, which save validates and requestData compresses and
 * uploads. A successful upload posts a refresh event and closes the screen.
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
 * 营业执照认证
 */

public class BusinessLicenseActivity extends BaseActivity {

    /**
     * Filled by the view binder during ButterKnife.bind in onCreate, and set back to null when the
     * bindings are cleared.
     */
    TextView titleName;
    EditText etBusinessNum;
    EditText etIdCompany;
    ImageView ivMyPhoto;
    FrameLayout fLAddMyPhoto;
    Button btKeep;

    /**
     * Paths of the chosen photo, of which only the first is uploaded. Whether it is empty decides
     * which sheet the photo frame shows and whether save passes validation.
     */
    List<String> myPhotopath = new ArrayList<>();
    private ImageCaptureManager captureManager;
    /**
     * Distinct request codes that onActivityResult uses to tell a camera result from a gallery
     * result.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0X123;
    public Verify verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        // Must run before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.营业执照);

        captureManager = new ImageCaptureManager(this);

        // The status arrives as a serializable extra under the key "verify". If it is absent, or
        // its status is not "-1", "0" or "1", the layout's default texts and enabled states stay
        // unchanged.
        verify = (Verify) getIntent().getSerializableExtra("verify");

        if (verify != null) {
            // Status "-1" leaves every input editable and shows a blue save button. "0" and "1"
            // fill in the stored number, name and photo, gray out the button with the verifying or
            // passed text, and disable all inputs.
            if ("-1".equals(verify.verify)) {
                etBusinessNum.setEnabled(true);
                etIdCompany.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_common_blu);
            } else if ("0".equals(verify.verify)) {
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                // Concatenating with "" turns a null photo value into the text "null" instead of
                // passing null.
                Utils.setImg(this, ivMyPhoto, "" + verify.yz_photo);
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            } else if ("1".equals(verify.verify)) {
                etBusinessNum.setText(verify.yz_number);
                etIdCompany.setText(verify.company_name);
                Utils.setImg(this, ivMyPhoto, "" + verify.yz_photo);
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etBusinessNum.setEnabled(false);
                etIdCompany.setEnabled(false);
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
                // With a photo already chosen, the sheet offers preview and delete (type 2);
                // otherwise it offers take photo and pick from album (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    toShowPhotoDialog(2, "logo");
                } else {
                    toShowPhotoDialog(1, "logo");
                }
                break;
            case R.id.bt_keep:
                String businessNum = etBusinessNum.getText().toString().trim();
                String companyName = etIdCompany.getText().toString().trim();
                // Input is trimmed, so a number of only spaces counts as empty. Any missing piece
                // only shows a toast and sends nothing.
                if (TextUtils.isEmpty(businessNum) || TextUtils.isEmpty(companyName) || myPhotopath.size() == 0) {
                    ToastUtil.show(BusinessLicenseActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    requestData("biz/shop/shop/yyzy", businessNum, companyName);
                }
                break;
        }
    }

    private void toShowPhotoDialog(final int type, final String photoKey) {
        // The sheet is shown only after all three permissions are granted; on denial the tap has
        // no visible effect.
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
     * Positions in the sheet are read by type. For type 1, position 0 opens the camera and 1 opens
     * the gallery picker; for any other type, position 1 deletes the photo.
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
        DialogUIUtils.showSheet(BusinessLicenseActivity.this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(photoKey)) {
                                Intent intent;
                                try {
                                    // If creating the capture file throws IOException, the trace
                                    // is printed, a toast is shown and no camera is started.
                                    intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(BusinessLicenseActivity.this, getString(R.string.出现异常));
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(photoKey)) {
                                // Limited to one image, so the returned list is expected to hold a
                                // single path.
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(BusinessLicenseActivity.this, REQUEST_IMAGE);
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
                                // Restores the placeholder and empties the list, so the next tap
                                // shows the take/pick sheet and save fails validation until a new
                                // photo is chosen.
                                Utils.setLocalImg(BusinessLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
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
        // Cancelled results are ignored. The camera path comes from captureManager, which records
        // it when it builds the capture intent, so the same manager instance must serve both
        // calls.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String picPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(picPath);
            Glide.with(this).load(new File(picPath)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The gallery result replaces the list object itself, and the preview is updated only
            // when exactly one path came back.
            myPhotopath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }
    }

    /**
     * Sends the number and company name as a JSON string and, when a photo is chosen, its
     * compressed copy as the multipart part "yz_photo". The progress dialog shown before the call
     * is dismissed in both onSuccess and onFailure.
     */
    public void requestData(String storeUrl, String businessNum, String name) {
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yz_number", businessNum);
            jsonObject.put("company_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = jsonObject.toString();
        if (myPhotopath != null && myPhotopath.size() > 0) {
            // The chosen file is compressed into a cache copy, which is uploaded.
            String filePath = new File(getCacheDir(), "yz_photo.jpg").getPath();
            Utils.compressPicture(myPhotopath.get(0), filePath);
            params.addFormDataPart("yz_photo", new File(filePath));
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(storeUrl, params, content, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse data) {
                ProgressDialogUtil.dismiss();
                // Posts a RefreshEvent tagged "shop_set" on the default EventBus, then shows a
                // toast and closes the screen.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(BusinessLicenseActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only dismisses the dialog and leaves the form filled in, so the user can tap
                // save again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                // Delegates to Utils.goLogin with this activity as the context.
                Utils.goLogin(BusinessLicenseActivity.this);
            }
        });
    }
}
