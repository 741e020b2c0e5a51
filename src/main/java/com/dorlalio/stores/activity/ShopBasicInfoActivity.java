/*
 * Shows and edits a shop's basic settings. initData requests the shop record, builds the pay-type
 * and reservation-day pickers, and wires the two toggles and a length limit on the declaration
 * box. The response handler fills the form and copies server flags into string fields (pei_type,
 * online_pay, is_daofu, yuyue_day, sys_cate_id and others), which the pickers and toggles later
 * rewrite. Every bound click lands in onClick, which opens a picker or a child screen, or
 * validates the form and calls requestOpen. requestOpen posts the values as JSON with an optional
 * compressed logo; results from photo picking and the send-time screen come back through
 * onActivityResult.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Childrens;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.PeiTime;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopBasicInfoActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult; they only need to differ from one another.
     */
    public static int REQUEST_IMAGE = 0X0111;
    public static int CAPTURE_IMAGE = 0X0123;
    public static int REQUEST_ADDR = 0X00c8;
    public static int REQUEST_TIME = 0X012C;
    /**
     * Upper limit on characters in the declaration box, enforced by the TextWatcher in initData.
     */
    private static final int maxLen = 255;

    TextView titleName;
    EditText tvShopName;
    RoundImageView ivShopTag;
    EditText tvServiceMobile;
    TextView tvSystemName;
    TextView tvShopAddress;
    TextView tvPayType;
    TextView tvSendTime;
    EditText etDeclare;
    ToggleButton tbZiti;
    ToggleButton tbZeroZiti;
    TextView tvOrderTime;
    LinearLayout llOrderTime;
    TextView tvLanguage;

    /**
     * Local path of the logo chosen for upload. An empty list means requestOpen sends no logo, and
     * only the first entry is ever uploaded.
     */
    List<String> myPhotopath = new ArrayList<>();

    /**
     * Shop record from the info request. It is null until that request succeeds, and the ziti
     * checks and the password row test for this.
     */
    private Data dataInfo;

    /**
     * Server flags held as the strings "0" or "1". The pay-type picker rewrites online_pay and
     * is_daofu, and requestOpen sends them back.
     */
    private String online_pay;
    private String is_daofu;
    private String pei_type, open_daofu, admin_pay_type;
    private String sys_cate_id;
    /**
     * Reservation days as the text "0" to "7". Commit is refused while this is empty.
     */
    private String yuyue_day;

    // 商品系统分類数据
    private List<Childrens> sysChildrenses = new ArrayList<>();
    private ArrayList<String> sysOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> sysOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> sysOptions3Items = new ArrayList<>();

    private OptionsPickerView pvSystemOption, pvOptionTwo, pvOptionThree;

    /**
     * Labels for the pay-type picker, rebuilt on each info response. The selected index, not the
     * label text, decides which flags are set.
     */
    private ArrayList<String> options1ItemTwo = new ArrayList<>();
    /**
     * Labels for the reservation picker, kept index-aligned with days.
     */
    private ArrayList<String> options1ItemThree = new ArrayList<>();

    private List<String> days = new ArrayList<>();

    private ImageCaptureManager captureManager;

    private List<PeiTime> peiTimes = new ArrayList<>();
    /**
     * Mirrors of the two toggles, kept in step by their listeners. The tbZeroZiti listener reads
     * isZiti.
     */
    private boolean isZiti = false;
    private boolean isZeroZiti = false;
    private List<Item> sysCates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_base_info);
        // Binding must happen before initData, which uses the bound views right away.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleName.setText(R.string.基本资料);

        // The info request starts before the pickers are built. Its handler indexes
        // options1ItemThree, so it relies on the loop below having filled that list by the time
        // the response is handled.
        requestWaimaiInfo("biz/waimai/info/index");

        // Stored language code: 0, 1 or 2 selects one of three language labels, -1 (nothing
        // stored) shows empty text, and any other value leaves the label as laid out.
        int language = Hawk.get("input_language", -1);
        language = Hawk.get("input_language", -1);

        if (language != -1) {
            if (language == 0) {
                tvLanguage.setText(getString(R.string.中文));
            } else if (language == 1) {
                tvLanguage.setText(getString(R.string.英文));
            } else if (language == 2) {
                tvLanguage.setText(getString(R.string.柬埔寨文));
            }
        } else {
            tvLanguage.setText("");
        }

        pvSystemOption = new OptionsPickerView<String>(this);
        pvSystemOption.setCancelable(true);

        pvOptionTwo = new OptionsPickerView<String>(this);
        pvOptionTwo.setCancelable(true);
        pvOptionTwo.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // The label is shown first. The flags below depend only on the index, and change
                // only when pei_type is set.
                tvPayType.setText(options1ItemTwo.get(options1));

                if (!TextUtils.isEmpty(pei_type)) {
                    if (pei_type.equals("0")) {
                        // The index mapping is the same in both branches: 0 gives online_pay "1"
                        // and is_daofu "1", 1 gives "1" and "0", and 2 gives "0" and "1". An empty
                        // pei_type leaves both flags unchanged.
                        switch (options1) {
                            case 0:
                                online_pay = "1";
                                is_daofu = "1";
                                break;

                            case 1:
                                online_pay = "1";
                                is_daofu = "0";
                                break;

                            case 2:
                                online_pay = "0";
                                is_daofu = "1";
                                break;
                        }
                    } else {
                        switch (options1) {
                            case 0:
                                online_pay = "1";
                                is_daofu = "1";
                                break;

                            case 1:
                                online_pay = "1";
                                is_daofu = "0";
                                break;

                            // Only when pei_type is not "0": choosing index 2 (online_pay "0")
                            // while the shop's ziti_opendaofu is "0" turns tbZiti off and shows a
                            // notice.
                            case 2:
                                online_pay = "0";
                                is_daofu = "1";
                                if (dataInfo != null && TextUtils.equals(dataInfo.ziti_opendaofu, "0")) {
                                    tbZiti.setChecked(false);
                                    ToastUtil.showCenter(ShopBasicInfoActivity.this, getString(R.string.自提订单不支持货到付款自提功能默认关闭));
                                }
                                break;
                        }
                    }
                }
            }
        });
        pvOptionTwo.setPicker(options1ItemTwo);
        pvOptionTwo.setCyclic(false, false, false);

        pvOptionThree = new OptionsPickerView<String>(this);
        pvOptionThree.setCancelable(true);

        // Builds eight entries, 0 through 7. days holds each number as text, and options1ItemThree
        // holds its label: index 0 uses its own string, the others use the number followed by a
        // suffix string. Picking index 3, for example, sets yuyue_day to "3".
        for (int i = 0; i <= 7; i++) {
            days.add("" + i);
            if (i == 0) {
                options1ItemThree.add(getString(R.string.不接受预订));
            } else {
                options1ItemThree.add(i + getString(R.string.天));
            }
        }

        pvOptionThree.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                tvOrderTime.setText(options1ItemThree.get(options1));
                yuyue_day = days.get(options1);
            }
        });
        pvOptionThree.setPicker(options1ItemThree);
        pvOptionThree.setCyclic(false, false, false);

        captureManager = new ImageCaptureManager(this);

        // Also fires when onSuccess calls setChecked. Unchecking clears tbZeroZiti, whose listener
        // then resets isZeroZiti.
        tbZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isZiti = isChecked;
                if (!isChecked) {
                    tbZeroZiti.setChecked(false);
                }

                // Turning tbZiti on is reverted when ziti_opendaofu is "0" and online_pay is "0".
                // The nested setChecked(false) re-enters this listener with isChecked false, which
                // sets isZiti back to false. CompoundButton ignores setChecked with the current
                // state, so a toggle that is already off does not recurse.
                if (dataInfo != null && TextUtils.equals(dataInfo.ziti_opendaofu, "0") && TextUtils.equals(online_pay, "0")) {
                    tbZiti.setChecked(false);
                    ToastUtil.showCenter(ShopBasicInfoActivity.this, getString(R.string.自提订单不支持货到付款自提功能默认关闭));
                }
            }
        });
        tbZeroZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // tbZeroZiti can only be turned on while isZiti is true. The revert re-enters this
                // listener with false, so isZeroZiti ends up false.
                if (isChecked && !isZiti) {
                    buttonView.setChecked(false);
                    ToastUtil.showCenter(ShopBasicInfoActivity.this, getString(R.string.请先开启到店用餐));
                } else {
                    isZeroZiti = isChecked;
                }
            }
        });

        etDeclare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims any text beyond maxLen. setText re-enters this watcher, but the text is
                // then exactly 255 characters long, so this branch does not run again.
                Editable editable = etDeclare.getText();
                int len = editable.length();
                if (len > maxLen) {
                    // The caret position is saved before setText and clamped afterwards. Example:
                    // pasting 300 characters with the caret at 300 cuts the text to 255, moves the
                    // caret to 255 and shows the notice. Typing in the middle with the caret at
                    // 100 keeps the caret there and drops the tail without a notice.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLen);
                    etDeclare.setText(newStr);
                    editable = etDeclare.getText();

                    if (selEndIndex > editable.length()) {
                        selEndIndex = editable.length();
                        ToastUtil.showCenter(ShopBasicInfoActivity.this, getString(R.string.超过最大字符数) + maxLen);
                    }

                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });
    }

    public void onClick(View view) {
        // One Intent is made per click, and only the send-time and password rows use it.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_type:
                pvOptionTwo.show();
                break;

            case R.id.ll_order_time:
                pvOptionThree.show();
                break;

            // The address cannot be edited here; tapping it only shows a notice.
            case R.id.et_shop_address:
                ToastUtil.showCenter(this, getString(R.string.联系客服或业务经理));
                break;

            case R.id.bt_commit:
                // Values are trimmed before the emptiness test, so input made only of whitespace
                // counts as empty.
                String shopName = tvShopName.getText().toString().trim();
                String servicePhone = tvServiceMobile.getText().toString().trim();
                String delcare = etDeclare.getText().toString().trim();

                // The flags are read from the toggles themselves, not from isZiti or isZeroZiti.
                String is_ziti = "0";
                if (tbZiti.isChecked()) {
                    is_ziti = "1";
                }
                String zero_ziti = "0";
                if (tbZeroZiti.isChecked()) {
                    zero_ziti = "1";
                }

                // Requires name, phone, category id, online_pay and yuyue_day; the declaration and
                // is_daofu may be empty. sys_cate_id is set only by the info response, so commit
                // is refused until the shop record has loaded with a category.
                if (!TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(servicePhone) && !TextUtils.isEmpty(sys_cate_id)
                        && !TextUtils.isEmpty(online_pay) && !TextUtils.isEmpty(yuyue_day)) {
                    requestOpen("biz/waimai/update/edit", shopName, servicePhone, delcare, is_ziti, zero_ziti);
                } else {
                    ToastUtil.showCenter(this, getString(R.string.请将信息补充完整));
                }

                break;

            case R.id.ll_send_time:
                mIntent.setClass(this, SetSendTimeActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the runtime list in peiTimes to be Serializable. The edited list
                // comes back under REQUEST_TIME with the same key.
                bundle.putSerializable("pei_times", (Serializable) peiTimes);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, REQUEST_TIME);
                break;

            case R.id.ll_password:
                // Ignored until the info response has set dataInfo, because the phone number is
                // taken from it.
                if (dataInfo == null) {
                    break;
                }
                mIntent.setClass(this, UpdatePasswordActivity.class);
                mIntent.putExtra("phone", dataInfo.phone);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 获取外卖商铺详情接口
     */
    public void requestWaimaiInfo(String url) {
        // The request body is an empty JSON object; it does not name the shop.
        String requestParams;
        JSONObject object = new JSONObject();
        requestParams = object.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, requestParams, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                // dataInfo is assumed non-null from here on, since everything below reads it.
                ProgressDialogUtil.dismiss();

                dataInfo = response.data;
                tvShopName.setText(dataInfo.title);
                pei_type = dataInfo.pei_type;
                open_daofu = dataInfo.open_daofu;
                admin_pay_type = dataInfo.admin_pay_type;

                // Picker labels depend on pei_type and admin_pay_type. For pei_type "0": "2" gives
                // only the first label, "3" only the second, and anything else gives both.
                // Otherwise: "1" gives both, "2" the first, "3" the second, and any other value
                // gives none.
                options1ItemTwo.clear();
                if (TextUtils.equals(pei_type, "0")) {
                    if (TextUtils.equals(admin_pay_type, "2")) {
                        options1ItemTwo.add(getString(R.string.全部支持));
                    } else if (TextUtils.equals(admin_pay_type, "3")) {
                        options1ItemTwo.add(getString(R.string.仅支持在线支付));
                    } else {
                        options1ItemTwo.add(getString(R.string.全部支持));
                        options1ItemTwo.add(getString(R.string.仅支持在线支付));
                    }

                    // The displayed pay label comes from the stored flags. 1/1 and 0/1 both show
                    // the first label, 1/0 shows the second, and any other pair leaves the text
                    // unchanged.
                    if ("1".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.全部支持));
                    } else if ("1".equals(dataInfo.online_pay) && "0".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.仅支持在线支付));
                    } else if ("0".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.全部支持));
                    }
                } else {
                    if (TextUtils.equals(admin_pay_type, "1")) {
                        options1ItemTwo.add(getString(R.string.全部支持));
                        options1ItemTwo.add(getString(R.string.仅支持在线支付));
                    } else if (TextUtils.equals(admin_pay_type, "2")) {
                        options1ItemTwo.add(getString(R.string.全部支持));
                    } else if (TextUtils.equals(admin_pay_type, "3")) {
                        options1ItemTwo.add(getString(R.string.仅支持在线支付));
                    }

                    if ("1".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.全部支持));
                    } else if ("1".equals(dataInfo.online_pay) && "0".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.仅支持在线支付));
                    } else if ("0".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(getString(R.string.全部支持));
                    }
                }

                // The concatenation turns a null logo into the text "null" instead of passing
                // null.
                Utils.setImg(MyApplication.getInstance(), ivShopTag, dataInfo.logo + "");
                tvServiceMobile.setText(dataInfo.phone);
                tvSystemName.setText(dataInfo.cate_str);
                sys_cate_id = dataInfo.cate_id;
                tvShopAddress.setText(dataInfo.addr);

                // yuyue_day must be the text of 0 to 7 to index the eight labels built in
                // initData; any other text throws.
                if (!TextUtils.isEmpty(dataInfo.yuyue_day)) {
                    tvOrderTime.setText(options1ItemThree.get(Integer.parseInt(dataInfo.yuyue_day)));
                }
                yuyue_day = dataInfo.yuyue_day;
                // online_pay is assigned before tbZiti.setChecked below, because that call runs
                // the tbZiti listener, which checks online_pay.
                online_pay = dataInfo.online_pay;
                is_daofu = dataInfo.is_daofu;

                if ("1".equals(dataInfo.is_ziti)) {
                    isZiti = true;
                } else {
                    isZiti = false;
                }
                tbZiti.setChecked(isZiti);

                // Set after tbZiti, so the tbZeroZiti listener sees the new isZiti. For example,
                // is_ziti "0" with zero_ziti "1" gets reverted by that listener, which also shows
                // its notice.
                if ("1".equals(dataInfo.zero_ziti)) {
                    isZeroZiti = true;
                } else {
                    isZeroZiti = false;
                }
                tbZeroZiti.setChecked(isZeroZiti);

                // May be null when the record has no time slots; the label then stays as laid out.
                peiTimes = dataInfo.yy_peitime;
                String stimes = "";
                if (peiTimes != null) {
                    for (int i = 0; i < peiTimes.size(); i++) {
                        PeiTime time = peiTimes.get(i);
                        // Each slot adds a leading comma, and substring(1) drops the first one. So
                        // slots 09:00-11:00 and 17:00-20:00 show as "09:00-11:00,17:00-20:00". An
                        // empty list leaves the label unchanged.
                        stimes += "," + time.stime + "-" + time.ltime;
                    }
                    if (!TextUtils.isEmpty(stimes)) {
                        tvSendTime.setText(stimes.substring(1));
                    }
                }

                etDeclare.setText(dataInfo.delcare);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The base failure handling runs first, then the progress dialog is closed.
                super.onFailure(errorCode, msg);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Requests camera and storage permissions and opens the photo sheet from onGranted; onDenied
     * does nothing.
     */
    private void toShowPhotoDialog(final int type, final String imageField) {
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                showPhotoDialog(type, imageField);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Type 1 offers capture or gallery; any other type offers preview or delete of the current
     * logo. Each action applies only when imageField is "logo".
     */
    public void showPhotoDialog(final int type, final String imageField) {
        List<TieBean> tastes = new ArrayList<>();

        if (type == 1) {
            tastes.add(new TieBean(getString(R.string.拍照)));
            tastes.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            tastes.add(new TieBean(getString(R.string.预览)));
            tastes.add(new TieBean(getString(R.string.删除)));
        }

        DialogUIUtils.showSheet(ShopBasicInfoActivity.this, tastes,
                getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(imageField)) {
                                try {
                                    // ImageCaptureManager supplies the camera intent, and
                                    // onActivityResult later reads its getCurrentPhotoPath. An
                                    // IOException here shows an error toast instead.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(ShopBasicInfoActivity.this, getString(R.string.出现异常));
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(imageField)) {
                                // count(1) limits the pick to a single image, and the result
                                // returns under REQUEST_IMAGE.
                                MultiImageSelector.create().multi().count(1).start(ShopBasicInfoActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if ("logo".equals(imageField)) {
                                Intent intent = new Intent(ShopBasicInfoActivity.this, LookLocalImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("pics", (ArrayList<String>) myPhotopath);
                                intent.putExtras(bundle);
                                // position is always 0 in this branch, so the viewer opens at the
                                // first path.
                                intent.putExtra("page", position);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                        case 1:
                            if ("logo".equals(imageField)) {
                                // Restores the placeholder image and empties myPhotopath, so the
                                // next commit uploads no logo.
                                Utils.setLocalImg(ShopBasicInfoActivity.this, ivShopTag, R.mipmap.ic_shop_add);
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

        // A capture replaces any earlier choice with the single path that the capture manager
        // reports.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String pictureName = captureManager.getCurrentPhotoPath();
            myPhotopath.add(pictureName);
            Glide.with(ShopBasicInfoActivity.this).load(new File(pictureName)).into(ivShopTag);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The selector result replaces the list outright, and data is assumed non-null on
            // RESULT_OK. The preview only updates when exactly one path comes back.
            myPhotopath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myPhotopath.size() == 1) {
                Glide.with(ShopBasicInfoActivity.this).load(new File(myPhotopath.get(0))).into(ivShopTag);
            }
        }

        // Checked separately from the image branches; because the request codes differ, at most
        // one branch applies.
        if (requestCode == REQUEST_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra leaves peiTimes null and the label unchanged.
                peiTimes = (List<PeiTime>) data.getSerializableExtra("pei_times");
                if (peiTimes == null) {
                    return;
                }

                String stimes = "";
                for (int i = 0; i < peiTimes.size(); i++) {
                    PeiTime time = peiTimes.get(i);
                    stimes += "," + time.stime + "-" + time.ltime;
                }
                if (!TextUtils.isEmpty(stimes)) {
                    tvSendTime.setText(stimes.substring(1));
                }
            }
        }
    }

    /**
     * 编辑接口
     */
    public void requestOpen(String url, String title, String servicePhone, String delcare,
                            String is_ziti, String zero_ziti) {
        // params carries only the optional logo file; the form values travel in the JSON string.
        RequestParams params = new RequestParams();

        String requestParams;
        JSONObject object = new JSONObject();
        // A JSONException is only logged, and the body is then sent with whatever fields were
        // added before it.
        try {
            object.put("title", title);
            object.put("phone", servicePhone);
            object.put("cate_id", sys_cate_id);
            object.put("online_pay", online_pay);
            object.put("is_daofu", is_daofu);
            object.put("yuyue_day", yuyue_day);
            object.put("delcare", delcare);
            object.put("is_ziti", is_ziti);
            object.put("zero_ziti", zero_ziti);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams = object.toString();

        // Only the first path is uploaded. Utils.compressPicture receives it along with a fixed
        // cache path, and the file at that path is attached as the "logo" part, so every commit
        // reuses the same cache file name.
        if (myPhotopath.size() != 0) {
            String filePath = new File(getCacheDir(), "logo_upload.jpg").getPath();
            Utils.compressPicture(myPhotopath.get(0), filePath);
            params.addFormDataPart("logo", new File(filePath));
        }

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, requestParams, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Only error "0" counts as saved. In that case a RefreshEvent tagged "shop" is
                // posted on the default EventBus and the screen closes; any other code shows the
                // server message and keeps the form open.
                if (TextUtils.equals("0", response.error)) {
                    EventBus.getDefault().post(new RefreshEvent("shop"));
                    ToastUtil.showCenter(ShopBasicInfoActivity.this, getString(R.string.保存成功));
                    finish();
                } else {
                    ToastUtil.showCenter(ShopBasicInfoActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                // Error code -220 is not shown to the user; every other failure message is.
                if (errorCode != -220) {
                    ToastUtil.showCenter(ShopBasicInfoActivity.this, msg);
                }
            }
        });
    }
}
