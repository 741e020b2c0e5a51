/*
 * Shows the shop's album photos of the type given by the "type" extra in a grid loaded from
 * biz/shop/album/items. A tap at the position just past the last photo opens a take-photo or
 * pick-from-gallery sheet once runtime permissions are granted. The chosen image comes back
 * through onActivityResult, is compressed and uploaded by addPhoto, and the list is then reloaded.
 * The edit button turns on checkboxes and a select-all toggle, and the delete button sends the
 * checked photo ids, leaves edit mode and reloads. The photo list and the parallel list of photo
 * URLs are replaced on every successful load.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.RequestParams;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.AlbumAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环境相册
 */
public class EviAlbumActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_second_right)
    TextView tvSecondRight;

    /**
     * Replaced by the server's items on each successful load; a grid position equal to its size is
     * handled as the add action.
     */
    private List<Item> photos = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private ImageCaptureManager captureManager;// 相机处理类
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    static int REQUEST_IMAGE = 0x111, CAPTURE_IMAGE = 0x123;
    /**
     * Paths awaiting upload; addPhoto only ever uploads the first entry.
     */
    List<String> myPhotopath = new ArrayList<>();
    /**
     * Drives the select-all toggle: true means every photo is checked and the button offers to
     * cancel.
     */
    boolean isAllselected = false;
    /**
     * While true, tapping a photo no longer opens the preview sheet; it is reset only after a
     * successful delete.
     */
    private boolean isEditor = false;
    public String photoType;// 相册类型: 1环境相册、2商品相册
    /**
     * Photo URLs in the same order as photos, so a grid position can be used directly as the
     * preview page.
     */
    private List<String> photoStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evi_album);
        // Views must be bound before initData, which uses titleName, titleRight and gridView.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        captureManager = new ImageCaptureManager(this);
        // Types other than "1" or "2" leave the title unchanged but are still sent to the server.
        photoType = getIntent().getStringExtra("type");
        if ("1".equals(photoType)) {
            titleName.setText(R.string.环境相册);
        } else if ("2".equals(photoType)) {
            titleName.setText(R.string.商品相册);
        }
        // The adapter is only attached to the grid after the first successful load, in request.
        albumAdapter = new AlbumAdapter(this);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.编辑);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 3 photos, taps at 0–2 are photos and a tap at 3 opens the add sheet; photo
                // taps open the preview sheet only outside edit mode.
                if (position == photos.size()) {
                    toShowPhotoDialog(1, "logo", 0);
                } else {
                    if (!isEditor) {
                        toShowPhotoDialog(2, "logo", position);
                    }
                }
            }
        });
        request("biz/shop/album/items", photoType);
    }

    /**
     * Posts {"type": type} behind a progress dialog; on success the photos, adapter data and
     * photoStr are all rebuilt from data.items, while a failure only closes the dialog and leaves
     * the previous grid as it was.
     */
    public void request(String url, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                Data data = bizResponse.data;
                photos = data.items;
                albumAdapter.setPhotoData(photos);
                // The adapter is set again on every load, which also redraws the grid with the new
                // list.
                gridView.setAdapter(albumAdapter);
                photoStr.clear();
                for (int i = 0; i < photos.size(); i++) {
                    photoStr.add(photos.get(i).photo);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Uploads the first path in myPhotopath as the "photo" form part with {"type": type} as the
     * JSON parameter, then reloads the album on success.
     */
    public void addPhoto(String url, String type) {
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        // With no selected path nothing is sent; the user is asked to pick again.
        if (myPhotopath.size() == 0) {
            ToastUtil.show(this, getString(R.string.请重新选择照片));
            return;
        }
        // The photo is compressed into a cache copy, which is uploaded.
        String imagePath = new File(getCacheDir(), "album_photo.jpg").getPath();
        // The same cache file name is reused, so each upload overwrites the copy from the previous
        // one.
        Utils.compressPicture(myPhotopath.get(0), imagePath);
        params.addFormDataPart("photo", new File(imagePath));
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(EviAlbumActivity.this, getString(R.string.上传图片成功));
                // Reloading after the upload brings the new photo into photos and photoStr.
                request("biz/shop/album/items", photoType);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @OnClick({R.id.back, R.id.title_right, R.id.tv_bottom, R.id.tv_second_right})
    public void onClick(View view) {
        // Dispatches the back, edit, delete and select-all buttons bound by the annotation above.
        switch (view.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.title_right:// 编辑
                // Entering edit mode unchecks all photo positions first, so checks left from an
                // earlier session are not carried into a delete.
                isEditor = true;
                for (int i = 0; i < photos.size(); i++) {
                    gridView.setItemChecked(i, false);
                }
                albumAdapter.setCheckboxStatus(true);
                albumAdapter.notifyDataSetChanged();
                tvSecondRight.setVisibility(View.VISIBLE);
                tvSecondRight.setText(R.string.全选);
                titleRight.setVisibility(View.GONE);
                break;
            case R.id.tv_bottom:// 删除
                // Each selected entry's photo_id is prepended with a trailing comma, so picks with
                // ids 7 then 9 build "9,7,"; the substring below drops the last comma and sends
                // "9,7".
                SparseBooleanArray sparseBooleanArray = gridView.getCheckedItemPositions();
                String photoId = "";
                for (int i = 0; i < sparseBooleanArray.size(); i++) {
                    if (sparseBooleanArray.valueAt(i)) {
                        if (i != photos.size()) {
                            photoId = photos.get(i).photo_id + "," + photoId;
                        }
                    }
                }
                Log.e("xxxxxxxxxxxxxxxx", photoId);
                // If nothing is selected, no request is made and a toast asks for a selection.
                if (TextUtils.isEmpty(photoId)) {
                    ToastUtil.show(EviAlbumActivity.this, getString(R.string.没有选中需要删除的照片));
                } else {
                    deletePhot("biz/shop/album/delete", photoId.substring(0, photoId.length() - 1));
                }
                break;
            case R.id.tv_second_right:// 全选
                isEditor = true;
                // Each press flips the state, checking every photo position or unchecking them all
                // and swapping the button label to match.
                isAllselected = !isAllselected;
                if (isAllselected) {
                    tvSecondRight.setText(R.string.取消全选);
                    for (int i = 0; i < photos.size(); i++) {
                        gridView.setItemChecked(i, true);
                    }

                } else {
                    tvSecondRight.setText(R.string.全选);
                    for (int i = 0; i < photos.size(); i++) {
                        gridView.setItemChecked(i, false);
                    }
                }

                break;
        }
    }

    /**
     * Sends the comma-separated ids with the current photoType; only on success is edit mode left
     * and the album reloaded, so after a failure the screen stays in edit mode with its checks.
     */
    public void deletePhot(String url, String photoId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("photo_id", photoId);
            jsonObject.put("type", photoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                titleRight.setVisibility(View.VISIBLE);
                tvSecondRight.setVisibility(View.GONE);
                isAllselected = false;
                isEditor = false;
                albumAdapter.setCheckboxStatus(false);
                albumAdapter.notifyDataSetChanged();
                request("biz/shop/album/items", photoType);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Requests the same three permissions again and shows the sheet prepared in showSheet once
     * they are granted; denial leaves the sheet hidden.
     */
    private void permission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                showSheet.show();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * Built by showPhotoDialog and shown by permission(), so it must be assigned before
     * permission() runs.
     */
    BuildBean showSheet;

    /**
     * Mode 1 builds the add sheet and mode 2 the preview sheet for a grid position; nothing is
     * built unless all three permissions are granted.
     */
    private void toShowPhotoDialog(int mode, String logo, int position) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                showPhotoDialog(mode, logo, position);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * Mode 1 offers take photo and pick from gallery, any other mode only preview; the clicked
     * position indexes into that same item list.
     */
    public void showPhotoDialog(int mode, final String logo, int selected) {
        final List<TieBean> items = new ArrayList<>();
        if (mode == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
        }
        showSheet = DialogUIUtils.showSheet(this, items, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (mode == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(logo)) {
                                try {
                                    // The capture manager prepares the output file and its intent;
                                    // if that throws IOException the camera is not opened and an
                                    // error toast is shown.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(EviAlbumActivity.this, getString(R.string.出现异常));
                                }
                            }
                            break;
                        case 1:// 从相册中选取 0x111
                            if ("logo".equals(logo)) {
                                int count = 1;
                                // A count of 1 limits the gallery pick to one image, matching
                                // addPhoto's use of only the first path.
                                MultiImageSelector.create().multi().count(count).start(EviAlbumActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    if (position == 0) {
                        if ("logo".equals(logo)) {
                            Intent intent = new Intent(EviAlbumActivity.this, LookImageActivity.class);
                            Bundle bundle = new Bundle();
                            // photoStr is always the ArrayList it was created as, so the cast
                            // holds; the tapped grid position becomes the first page shown.
                            bundle.putStringArrayList("pics", (ArrayList<String>) photoStr);
                            intent.putExtras(bundle);
                            intent.putExtra("page", selected);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                }

            }

            @Override
            public void onBottomBtnClick() {

            }
        });
        // Shows the sheet, which is why it is called only after showSheet has been assigned above.
        permission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled camera or gallery, are ignored and
        // nothing is uploaded.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String imagePath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(imagePath);
            addPhoto("biz/shop/album/upload", photoType);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The gallery's "select_result" list replaces myPhotopath, and an upload happens only
            // when exactly one path came back.
            myPhotopath = data.getStringArrayListExtra("select_result");
            int number = myPhotopath.size();
            if (number == 1) {
                addPhoto("biz/shop/album/upload", photoType);
            }
        }

    }
}
