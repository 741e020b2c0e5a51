/*
 * Collects four kinds of store photos for a registration step and uploads them: a top photo, a
 * logo, a main picture and up to six interior photos. onViewClicked routes taps, and each
 * single-photo slot opens a sheet to capture or pick an image, or to preview or delete it. Picked
 * or captured images go through a UCrop step, and onActivityResult files the result by
 * currentPhoto; interior photos come from a multi-selector opened through the grid adapter. In
 * edit mode, existing remote images from a ShopInfo are shown and also downloaded to local files
 * so they can be sent again. Commit checks that every set is non-empty, posts all files as a
 * multipart form and, on success, calls the apply endpoint and opens ContinueRegisterActivity.
 */
package com.dorlalio.stores.activity.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.activity.LookLocalImageActivity;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.ShopInfo;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class ShopPhotoActivity extends BaseActivity {

    /**
     * Set only in edit mode, from the "shop_info" extra; otherwise it stays null.
     */
    private ShopInfo mShopInfo;
    /**
     * Holds the "mode" extra; only the value "edit" changes behaviour, and any other value or null
     * starts with empty slots.
     */
    private String MODE;
    AutoScrollTextView titleName;
    ImageView ivShopTopPhoto;
    ImageView ivShopLogoPhoto;
    RecyclerView rvShopInsidePhoto;
    ImageView ivMainPicture;
    /**
     * Local file paths for the top photo; uploadPhotos sends only element 0, and an empty list
     * means the slot has no photo yet.
     */
    private List<String> topPhotoPath = new ArrayList<>();
    /**
     * Passed to the adapter with setData after each change so the grid shows it; trueData strips
     * "photo" entries before the list is used as selector input or checked for emptiness.
     */
    private ArrayList<String> insidePhotoPath = new ArrayList<>();
    private List<String> shopLogoPath = new ArrayList<>();
    private List<String> shopMainPath = new ArrayList<>();
    private PhotoAdapter mAdapter;
    private ImageCaptureManager captureManager;

    /**
     * Each single-photo slot pairs a REQUEST code with a CAPTURE code: 1 for the top photo, 3 for
     * the logo and 4 for the main picture, while REQUEST_IMAGE_2 serves the interior grid.
     * onActivityResult tells results apart by these values.
     */
    static final int REQUEST_IMAGE_1 = 4369;
    static final int REQUEST_IMAGE_2 = 8738;
    static final int REQUEST_IMAGE_3 = 13107;
    static final int REQUEST_IMAGE_4 = 17476;

    static final int CAPTURE_IMAGE_1 = 273;
    static final int CAPTURE_IMAGE_2 = 546;
    static final int CAPTURE_IMAGE_3 = 819;
    static final int CAPTURE_IMAGE_4 = 1092;

    /**
     * Records which slot (1 top, 3 logo, 4 main) opened the current sheet; it is read when the
     * crop result arrives, so it must be set before any capture or pick starts.
     */
    private int currentPhoto;
    /**
     * Destination file of the latest crop, set in cropSrcFile; its path is what gets stored once
     * UCrop reports success.
     */
    private File tempImageFile;

    /**
     * Built by showPhotoDialog and shown only from permission()'s onGranted callback.
     */
    BuildBean showSheet;

    /**
     * PREVIEW, NODATA and DELETE are the action strings compared in the adapter's
     * ItemClickListener.
     */
    public static final String PREVIEW = "PREVIEW";
    public static final String NODATA = "NODATA";
    public static final String DELETE = "DELETE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_photo);
        // Runs the generated ViewBinder, so the view fields are usable only after this call.
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.门店资料完善));
        captureManager = new ImageCaptureManager(this);


        mAdapter = new PhotoAdapter(this);
        // The interior photos sit in a three-column grid, and the adapter receives insidePhotoPath
        // before it is attached.
        rvShopInsidePhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter.setData(insidePhotoPath);
        rvShopInsidePhoto.setAdapter(mAdapter);


        MODE = getIntent().getStringExtra("mode");

        // TextUtils.equals accepts null, so a missing mode extra takes the else branch.
        if (TextUtils.equals(MODE, "edit")) {
            mShopInfo = (ShopInfo) getIntent().getSerializableExtra("shop_info");

            initOldData();
        } else {
            initRecyclerView();
        }


    }

    private void initOldData() {

        if (mShopInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(mShopInfo.getBanner())) {
            // A URL ending in "shop_logo.png" counts as no photo: the slot shows the add icon and
            // its list stays empty, so tapping it offers capture or pick.
            if(mShopInfo.getBanner().endsWith("shop_logo.png")){
                ivShopTopPhoto.setImageResource(R.mipmap.add_icon);
            }else {
                Glide.with(this).load(mShopInfo.getBanner()).into(ivShopTopPhoto);

                // Showing the image is not enough for upload, which needs a local File, so
                // downloadPhoto adds a saved copy to topPhotoPath once the load completes.
                downloadPhoto(mShopInfo.getBanner(), topPhotoPath, 1);
            }
        }

        if (!TextUtils.isEmpty(mShopInfo.getLogo())) {
            if(mShopInfo.getLogo().endsWith("shop_logo.png")){
                ivShopLogoPhoto.setImageResource(R.mipmap.add_icon);
            }else {
                Glide.with(this).load(mShopInfo.getLogo()).into(ivShopLogoPhoto);

                downloadPhoto(mShopInfo.getLogo(), shopLogoPath, 1);
            }
        }
        if (!TextUtils.isEmpty(mShopInfo.getMain_pic())) {
            if(mShopInfo.getMain_pic().endsWith("shop_logo.png")){
                ivMainPicture.setImageResource(R.mipmap.add_icon);
            }else {
                Glide.with(this).load(mShopInfo.getMain_pic()).into(ivMainPicture);

                downloadPhoto(mShopInfo.getMain_pic(), shopMainPath, 1);
            }
        }

        showProgressDialog();

        List<ShopInfo.EnvBean> env = mShopInfo.getEnv();

        // Each environment photo is downloaded with type 2, so the grid data is reset as each file
        // arrives; these loads finish after initRecyclerView has already run.
        if (env != null && env.size() > 0) {
            for (ShopInfo.EnvBean envBean : env) {
                downloadPhoto(envBean.getPhoto(), insidePhotoPath, 2);
            }
            initRecyclerView();
        } else {
            initRecyclerView();
        }


    }

    /**
     * Only paths starting with "http" are fetched; any other path is ignored and nothing is added
     * to the list.
     */
    private void downloadPhoto(String path, List<String> list, int type) {


        if (path.startsWith("http")) {
            Glide.with(this).load(path).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                    Bitmap srcBitmap = MQUtils.drawableToBitmap(resource);

                    // The random suffix from 0 to 9999 is appended to a timestamp that only has
                    // second resolution, so several images saved in the same second still get
                    // distinct names ending in "_download.jpg".
                    int rand = new Random().nextInt(10000);
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + rand;
                    File image = new File(Utils.getDownloadImagePath(), timeStamp + "_download.jpg");
                    try {
                        FileOutputStream fos = new FileOutputStream(image);
                        // The bitmap is written in PNG format although the file name ends in .jpg;
                        // PNG ignores the quality value of 100.
                        srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();

                        // The path is added only after the stream closes; if writing throws, the
                        // list is left unchanged and the failure is only printed.
                        list.add(image.getAbsolutePath());
                        if (type == 2) {
                            mAdapter.setData(insidePhotoPath);
                        }
                        // notifyDataSetChanged runs for every type, so downloads for the
                        // single-photo slots also refresh the grid.
                        mAdapter.notifyDataSetChanged();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed load adds nothing, so the slot's list stays empty.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {

                }
            });
        }

    }

    private void initRecyclerView() {
        // Closes the progress dialog that initOldData opens before it calls this method.
        dismissProgressDialog();

        mAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {

            @Override
            public void ItemClickListener(String view, int position) {

                // Switches on the action string; PREVIEW and any other value do nothing here.
                switch (view) {

                    case NODATA:
                        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {

                            @Override
                            public void onGranted() {
                                // The selector starts with the current real paths preselected,
                                // placeholders removed, and allows six images in total; its result
                                // comes back as REQUEST_IMAGE_2.
                                MultiImageSelector.create()
                                        .multi()
                                        .origin(trueData(insidePhotoPath))
                                        .count(6)
                                        .start(ShopPhotoActivity.this, REQUEST_IMAGE_2);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {

                            }
                        });
                        break;
                    case DELETE:
                        // position indexes insidePhotoPath directly, so the adapter's item
                        // positions must match this list.
                        insidePhotoPath.remove(position);
                        mAdapter.setData(insidePhotoPath);
                        break;
                }
            }
        });
    }

    private void permission() {

        // Asks for the same three permissions as the grid; the sheet appears only in onGranted,
        // and a denial does nothing.
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.PermissionListener() {
            @Override
            public void onGranted() {
                showSheet.show();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

    }

    /**
     * type 1 offers take photo and choose from album, and any other type offers preview and
     * delete. captureCode (CAPTURE_IMAGE_1, 3 or 4) identifies the slot for camera results,
     * preview and delete, while requestCode is used for the album pick.
     */
    public void showPhotoDialog(final int type, final int captureCode, final int requestCode) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        showSheet = DialogUIUtils.showSheet(this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {

                if (type == 1) {
                    switch (position) {
                        case 0:
                            try {

                                // captureManager creates the output file and remembers it, so the
                                // CAPTURE result can read getCurrentPhotoPath; an IOException
                                // shows an error toast instead.
                                Intent intent = captureManager.dispatchTakePictureIntent();
                                startActivityForResult(intent, captureCode);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.show(ShopPhotoActivity.this, getString(R.string.出现异常));
                            }
                            break;
                        case 1:
                            // count(1) limits the album pick to one image, which onActivityResult
                            // then sends to cropping.
                            MultiImageSelector.create()
                                    .multi()
                                    .origin(null)
                                    .count(1)
                                    .start(ShopPhotoActivity.this, requestCode);
                            break;
                    }
                } else {

                    switch (position) {
                        case 0:
                            Intent intent = new Intent(ShopPhotoActivity.this, LookLocalImageActivity.class);
                            Bundle bundle = new Bundle();
                            if (captureCode == CAPTURE_IMAGE_1) {
                                bundle.putStringArrayList("pics", (ArrayList<String>) topPhotoPath);
                            } else if (captureCode == CAPTURE_IMAGE_3) {
                                bundle.putStringArrayList("pics", (ArrayList<String>) shopLogoPath);
                            } else if (captureCode == CAPTURE_IMAGE_4) {
                                bundle.putStringArrayList("pics", (ArrayList<String>) shopMainPath);
                            }

                            intent.putExtras(bundle);
                            // position is 0 in this branch, so the preview always opens at the
                            // first image.
                            intent.putExtra("page", position);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        case 1:
                            // Delete clears the slot's list and restores the add icon, so the next
                            // tap offers capture or pick again.
                            if (captureCode == CAPTURE_IMAGE_1) {
                                ivShopTopPhoto.setImageResource(R.mipmap.add_icon);
                                topPhotoPath.clear();
                            } else if (captureCode == CAPTURE_IMAGE_3) {
                                ivShopLogoPhoto.setImageResource(R.mipmap.add_icon);
                                shopLogoPath.clear();
                            } else if (captureCode == CAPTURE_IMAGE_4) {
                                ivMainPicture.setImageResource(R.mipmap.add_icon);
                                shopMainPath.clear();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onBottomBtnClick() {

            }

        });
        // The permission request comes after the sheet is built, because onGranted calls
        // showSheet.show().
        permission();
    }

    public void onViewClicked(View view) {

        // Each photo slot sets currentPhoto before the dialog so the later crop result lands in
        // the right list; an empty list gets the capture/pick sheet, a filled one gets
        // preview/delete.
        switch (view.getId()) {
            case R.id.iv_shop_top_photo:
                currentPhoto = 1;

                if (topPhotoPath.isEmpty()) {

                    showPhotoDialog(1, CAPTURE_IMAGE_1, REQUEST_IMAGE_1);
                } else {
                    showPhotoDialog(2, CAPTURE_IMAGE_1, REQUEST_IMAGE_1);
                }

                break;

            case R.id.iv_shop_logo_photo:
                currentPhoto = 3;
                if (shopLogoPath.isEmpty()) {
                    showPhotoDialog(1, CAPTURE_IMAGE_3, REQUEST_IMAGE_3);


                } else {
                    showPhotoDialog(2, CAPTURE_IMAGE_3, REQUEST_IMAGE_3);

                }
                break;
            case R.id.ivMainPicture:
                currentPhoto = 4;
                if (shopMainPath.isEmpty()) {
                    showPhotoDialog(1, CAPTURE_IMAGE_4, REQUEST_IMAGE_4);


                } else {
                    showPhotoDialog(2, CAPTURE_IMAGE_4, REQUEST_IMAGE_4);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_commit:
                uploadPhotos();
                break;
        }


    }


    private void uploadPhotos() {

        // The checks run in a fixed order (top photo, interior photos, logo, main picture) and
        // stop at the first missing set with that set's own toast.
        if (topPhotoPath.isEmpty()) {
            Toast.makeText(ShopPhotoActivity.this, R.string.请添加门头照, Toast.LENGTH_SHORT).show();
            return;
        }
        // trueData also removes placeholders from insidePhotoPath itself, so the loop below
        // attaches only real files.
        if (trueData(insidePhotoPath).isEmpty()) {
            Toast.makeText(ShopPhotoActivity.this, R.string.请添加店内照, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shopLogoPath.isEmpty()) {
            Toast.makeText(ShopPhotoActivity.this, R.string.请添加店铺LOGO, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shopMainPath.isEmpty()) {

            Toast.makeText(ShopPhotoActivity.this, R.string.shop_main_picture_tips, Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressDialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();

        for (int i = 0; i < insidePhotoPath.size(); i++) {


            String photoPath = insidePhotoPath.get(i);

            long length = new File(photoPath).length();
            // Files over 2 MiB (2,097,152 bytes) are compressed into a cache copy, which is
            // attached instead.
            if (length > 1024 * 1024 * 2) {
                String target = new File(getCacheDir(), "env_" + i + ".jpg").getPath();
                Utils.compressPicture(photoPath, target);
                photoPath = target;
            }
            // Interior parts are named by list index, so three photos are sent as env_0, env_1 and
            // env_2.
            params.addFormDataPart("env_" + i, new File(photoPath));
        }

        // Only the first path of each single-photo list is sent.
        params.addFormDataPart("banner", new File(topPhotoPath.get(0)));
        params.addFormDataPart("logo", new File(shopLogoPath.get(0)));
        params.addFormDataPart("main_pic", new File(shopMainPath.get(0)));


        // requestApply is called only when this upload answers with error "0"; any other error
        // shows the server message.
        HttpRequestUtil.requestFileData("biz/apply/photo", params, null, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (TextUtils.equals("0", response.error)) {
                    requestApply();
                } else {
                    ToastUtil.show(ShopPhotoActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int status, String error) {
                ProgressDialogUtil.dismiss();
                // A failure with status -220 shows no toast, and every other failure shows the
                // error text.
                if (status != -220) {
                    ToastUtil.show(ShopPhotoActivity.this, error);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(ShopPhotoActivity.this);
            }
        });
    }

    private void requestApply() {

        // The refresh event is posted before the apply request is sent, whatever that request's
        // outcome.
        EventBus.getDefault().post(new RefreshEvent("register"));
        HttpRequestUtil.httpRequest("biz/apply/apply", null, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (TextUtils.equals("0", response.error)) {


                    // On success this opens ContinueRegisterActivity and finishes this screen, so
                    // Back does not return here.
                    Intent intent = new Intent(ShopPhotoActivity.this, ContinueRegisterActivity.class);
                    startActivity(intent);

                    finish();

                } else {
                    ToastUtil.show(ShopPhotoActivity.this, response.message);
                }

            }

            @Override
            public void onFailure(int status, String error) {

                ProgressDialogUtil.dismiss();
                if (status != -220) {
                    ToastUtil.show(ShopPhotoActivity.this, getString(R.string.网络异常));
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so every list stays as it was.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_IMAGE_1:
                    // The returned list replaces topPhotoPath; a single pick is sent to cropping
                    // and the list emptied, so the slot stays empty until the crop result adds the
                    // cropped file.
                    topPhotoPath = data.getStringArrayListExtra("select_result");
                    if (topPhotoPath.size() == 1) {
                        cropSrcFile(topPhotoPath.get(0));
                        topPhotoPath.clear();
                    }
                    break;
                case CAPTURE_IMAGE_1:
                    topPhotoPath.clear();
                    cropSrcFile(captureManager.getCurrentPhotoPath());
                    break;
                case REQUEST_IMAGE_2:
                    // An empty selection keeps the current interior photos; a non-empty one
                    // replaces them all.
                    ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                    if (selected.size() > 0) {
                        insidePhotoPath.clear();
                        insidePhotoPath.addAll(selected);
                        mAdapter.setData(insidePhotoPath);
                    }
                    break;

                case REQUEST_IMAGE_3:
                    shopLogoPath = data.getStringArrayListExtra("select_result");
                    if (shopLogoPath != null && shopLogoPath.size() == 1) {
                        cropSrcFile(shopLogoPath.get(0));
                        shopLogoPath.clear();
                    }

                    break;
                case REQUEST_IMAGE_4:
                    shopMainPath = data.getStringArrayListExtra("select_result");
                    if (shopMainPath != null && shopMainPath.size() == 1) {
                        // Main-picture crops use 686 by 320 instead of the 800 by 800 default.
                        cropSrcFile(shopMainPath.get(0), 686, 320);
                        shopMainPath.clear();
                    }

                    break;
                case CAPTURE_IMAGE_3:
                    shopLogoPath.clear();
                    cropSrcFile(captureManager.getCurrentPhotoPath());
                    break;
                case CAPTURE_IMAGE_4:
                    shopMainPath.clear();
                    cropSrcFile(captureManager.getCurrentPhotoPath(), 686, 320);
                    break;

                case UCrop.REQUEST_CROP:
                    // The cropped image is written to tempImageFile, the destination set in
                    // cropSrcFile, so that file's path is stored while the returned Uri is only
                    // decoded for the preview.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            // currentPhoto from the last slot tap chooses the list, and any other
                            // value stores nothing.
                            switch (currentPhoto) {
                                case 1:
                                    topPhotoPath.add(tempImageFile.getAbsolutePath());

                                    // try-with-resources closes the stream even if decoding fails;
                                    // exceptions are caught below and only printed, after the path
                                    // has already been added.
                                    try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                                        Bitmap bitmapTimePhotoPath = BitmapFactory.decodeStream(in);

                                        ivShopTopPhoto.setImageBitmap(bitmapTimePhotoPath);
                                    }
                                    break;
                                case 3:
                                    shopLogoPath.add(tempImageFile.getAbsolutePath());
                                    try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                                        Bitmap bitmapShopLogoPath = BitmapFactory.decodeStream(in);

                                        ivShopLogoPhoto.setImageBitmap(bitmapShopLogoPath);
                                    }
                                    break;

                                case 4:
                                    shopMainPath.add(tempImageFile.getAbsolutePath());
                                    try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                                        Bitmap bitmapShopMainPath = BitmapFactory.decodeStream(in);

                                        ivMainPicture.setImageBitmap(bitmapShopMainPath);
                                    }
                                    break;


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
            }
        }
    }


    // Removes "photo" placeholder entries from the list in place
    private ArrayList<String> trueData(ArrayList<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals("photo")) {
                paths.remove(i);
            }
        }
        return paths;
    }

    /**
     * Top-photo and logo crops default to a square of 800 by 800.
     */
    private void cropSrcFile(String sourceFilePath) {
        cropSrcFile(sourceFilePath, 800, 800);
    }

    private void cropSrcFile(String sourceFilePath, int width, int height) {
        // Each crop gets a new destination file in the crop directory, and tempImageFile keeps it
        // for the REQUEST_CROP result.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String cameraScalePath = timeStamp + "_crop_photo.jpg";
        tempImageFile = new File(Utils.getCropImagePath(), cameraScalePath);
        Uri destUri = Uri.fromFile(tempImageFile);

        Uri uri = Uri.fromFile(new File(sourceFilePath));
        UCrop uCrop = UCrop.of(uri, destUri);

        // The ratio is normalised to width, so 800x800 gives 1 : 1 and 686x320 gives 1 : 0.4665
        // (320/686), the same shape; withMaxResultSize caps the output at width by height.
        uCrop.withAspectRatio(width * 1f / width, height * 1f / width)
                .withMaxResultSize(width, height)
                .start(ShopPhotoActivity.this);

    }

}
