/*
 * Form screen for creating or editing a delivery product. The intent extra "types" picks the mode:
 * "add" starts blank and loads the shop's category list, and "repair" fills the form from a
 * serialized ItemBean and may lock most inputs. The user can pick a photo from the camera or
 * gallery, which UCrop crops to a square and stores in myPhotopath. Categories are chosen as
 * checked flags on cate_list, and a unit is chosen from a picker that requestCate loads. Confirm
 * validates the form into JSON and posts it with the photo to the create or update endpoint; on
 * success it sets RESULT_OK and finishes.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorlalio.stores.R;
import com.dorlalio.stores.dialog.CallDialog;
import com.dorlalio.stores.dialog.ClassifyDialog;
import com.dorlalio.stores.model.CheckPhotoBean;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseDataModel;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Childrens;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.ProductListBean;
import com.dorlalio.stores.net.model.UnitBean;
import com.dorlalio.stores.utils.FileUtils;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增商品页
 */

public class AddOutDeliverProductActivity extends BaseActivity {
    /**
     * Log tag used for request failures.
     */
    public static final String TAG = "AddOutDeliverProductActivity";
    /**
     * Values sent as sale_type. They are decided by which of the two store-type tabs is disabled,
     * with 1 meaning the stock field is shown and sent as sale_sku.
     */
    private static final int INFINITY_STORE = 0;
    private static final int CUSTOM_STORE = 1;
    TextView titleName;
    ImageView ivAddPhoto;
    EditText etProductNameCn;
    EditText etProductNameEn;
    EditText etProductNameCa;
    RelativeLayout rlSystemSelect;
    TextView tvSelectedClassify;
    RelativeLayout rlProductSelect;
    ToggleButton tbOnsaleSelect;
    EditText etKuCun;
    EditText etLineNum;
    EditText etSalePrice;
    EditText etGroupPrice;
    TextView titleRight;
    LinearLayout llKu;
    TextView tvSaleType;
    TextView tvSystemName;
    EditText etGoodsDesc;
    TextView tvCustomerStore;
    TextView tvInfinityStore;
    Button btConfirm;
    ImageView tbMustSelect;
    LinearLayout llMustSelect;
    ToggleButton tbHotSelect;
    LinearLayout llHotSelect;
    LinearLayout llSaleType;
    LinearLayout llPrice;
    LinearLayout llPackagePrice;
    /**
     * Two-level category picker filled by the cate/items branch of requestCate.
     */
    private OptionsPickerView pvOptions;
    /**
     * Unit picker; its rows come from options1ItemTwo.
     */
    private OptionsPickerView pvOptionTwo;
    /**
     * Opened from the system-category row only when sysCates is non-empty.
     */
    private OptionsPickerView pvSystemOption;
    /**
     * Level-one category titles for pvOptions, each paired by index with a list of child titles in
     * options2Items.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Units returned by get_unit. Once non-empty, tapping the sale-type row shows the picker
     * without another request.
     */
    private ArrayList<UnitBean> options1ItemTwo = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<Item> cates = new ArrayList<>();
    private List<Item> sysCates = new ArrayList<>();
    private List<Childrens> childrenses = new ArrayList<>();
    private List<Childrens> sysChildrenses = new ArrayList<>();
    private Data data;
    /**
     * Set only in repair mode and sent as product_id, so the update endpoint knows which product
     * to change.
     */
    public String productId;
   //修改商品添加的参数
    private String types;
    private String price;//商品价格
    private String package_price;
    private String orderby;//排序
    private String cate_id;//分类id
    private String  is_onsale;//是否上架
    private String sale_sku;
    private String title;
    /**
     * unit and unit_id come from the edited item or from the unit picker, and unit_id is required
     * by validation.
     */
    private String unit;//单位名字
    private String unit_id;

    //照片
    static final int REQUEST_IMAGE = 273;
    /**
     * Request codes for the gallery picker and the camera. Their results are matched in
     * onActivityResult alongside UCrop.REQUEST_CROP.
     */
    static final int CAPTURE_IMAGE = 291;
    private ImageCaptureManager captureManager;
    /**
     * Paths of the newly chosen photo; the first entry is the one uploaded. A non-empty list
     * switches the photo tap to a preview or delete sheet.
     */
    List<String> myPhotopath = new ArrayList<>();
    /**
     * Assigned by cropSrcFile before UCrop starts, then read back when the crop result arrives.
     */
    private File fileCropUri;//裁剪后文件
    //分类标签
    private ArrayList<String> sysOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> sysOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> sysOptions3Items = new ArrayList<>();
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * The shop's categories, each with a checked flag. The checked entries are the selection that
     * is sent as cate_id and counted on the label.
     */
    private ArrayList<ProductListBean.ItemBean.CateListBean> cate_list ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_deliver_product);
        // Must run before initData, because the bound view fields are read in bindDataWithIntent.
        ButterKnife.bind(this);
        // Created before bindDataWithIntent, which adds the edited item's categories to it.
        cate_list = new ArrayList<>();
        initData();
    }

    /**
     * Hides the keyboard on entry, prepares the camera helper and pickers, fills the form from the
     * intent and wires the must-buy switch.
     */
    private void initData() {
        //禁止键盘自弹出
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Created before any photo action, because the camera branch and the capture result both
        // use it.
        captureManager = new ImageCaptureManager(this);
        bindDataWithIntent();
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        //商品单位
        pvOptionTwo = new OptionsPickerView(this);
        pvOptionTwo.setCancelable(true);
        //系统分类
        pvSystemOption = new OptionsPickerView(this);
        pvSystemOption.setCancelable(true);
        // tbMustSelect is an ImageView, so its selected state acts as the switch. Turning it on
        // goes through a confirmation dialog, while turning it off takes effect at once.
        tbMustSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tbMustSelect.isSelected()) {
                    showTipDialog();
                } else {
                    tbMustSelect.setSelected(false);
                    tbMustSelect.setImageResource(R.mipmap.ic_switch_off);
                }
            }
        });
    }

    /**
     * Only the confirm button turns the must-buy switch on; cancel just closes the dialog.
     */
    public void showTipDialog(){
        CallDialog callDialog=new CallDialog(this);
        callDialog.setTipTitle(getString(R.string.温馨提示))
                .setMessage(getString(R.string.开启必点后用户必须购买该商品是否确认打开))
                .setLeftButton(getString(R.string.取消), v -> callDialog.dismiss())
                .setRightButton(getString(R.string.确认), v -> {
                    tbMustSelect.setSelected(true);
                    tbMustSelect.setImageResource(R.mipmap.ic_switch_on);
                    callDialog.dismiss();
                }).show();
    }
    /**
     * Any "types" value other than "add" or "repair" leaves the form blank and starts no request.
     */
    private void bindDataWithIntent() {
        Intent intent = getIntent();
        types = intent.getStringExtra("types");
        if(TextUtils.equals("add",types)){
            titleName.setText(R.string.添加新商品);
            requestClassifyData();
        }else if(TextUtils.equals("repair",types)){
            titleName.setText(R.string.修改外送商品);
            btConfirm.setText(R.string.确认修改);
            ProductListBean.ItemBean innerItem = (ProductListBean.ItemBean) intent.getSerializableExtra("item");
            if(innerItem != null) {
//            对应的数据
                Utils.setImg(this,ivAddPhoto,innerItem.photo+"");
                etProductNameCn.setText(innerItem.cn_title);
                etProductNameEn.setText(innerItem.en_title);
                etProductNameCa.setText(innerItem.ca_title);
                cate_id = innerItem.cate_id;
                // Any value other than "0", including null, counts as on here. The same rule is
                // used for is_must and is_hot.
                if("0".equals(innerItem.is_onsale)){
                    tbOnsaleSelect.setChecked(false);
                }else{
                    tbOnsaleSelect.setChecked(true);
                }
                if("0".equals(innerItem.is_must)){
                    //false 代表不是必点  true 代表是必点
                    tbMustSelect.setSelected(false);
                    tbMustSelect.setImageResource(R.mipmap.ic_switch_off);
                }else{
                    tbMustSelect.setSelected(true);
                    tbMustSelect.setImageResource(R.mipmap.ic_switch_on);
                }
                if("0".equals(innerItem.is_hot)){
                    tbHotSelect.setChecked(false);
                }else{
                    tbHotSelect.setChecked(true);
                }
                if(innerItem.cate_list != null){
                    cate_list.addAll(innerItem.cate_list);
                }
                // When the item carries categories, the label shows how many are checked, or stays
                // empty if none are checked, which validation then treats as missing. When it
                // carries none, the full list is fetched instead.
                if(cate_list != null && cate_list.size() > 0){
                    if ( getSelectedClassify().size() > 0){
                        tvSelectedClassify.setText(getString(R.string.已选分类,getSelectedClassify().size()));
                    }
                }else{
                    requestClassifyData();
                }
                etLineNum.setText(innerItem.orderby);
                etSalePrice.setText(innerItem.price);
                etGroupPrice.setText(innerItem.package_price);
                unit = innerItem.unit;
                unit_id = innerItem.unit_id;
                tvSaleType.setText(innerItem.unit);
                productId = innerItem.product_id;
                // A null or non-numeric sale_type falls back to 0. For example "1" selects the
                // custom-stock tab, and "" selects the infinity tab.
                int sale_type;
                try {
                    sale_type = Integer.parseInt(innerItem.sale_type);
                } catch (Exception e) {
                    e.printStackTrace();
                    sale_type = 0;
                }
                // A throwaway View that carries the tab's id lets processTextViewState run as if
                // that tab had been tapped.
                View tmpView = new View(this);
                if (sale_type == 0) {
                    tmpView.setId(R.id.tv_infinity_store);
                } else {
                    tmpView.setId(R.id.tv_customer_store);
                    // Stock is filled before processTextViewState, so its "999" default applies
                    // only when sale_sku is empty.
                    etKuCun.setText(innerItem.sale_sku);
                }
                processTextViewState(tmpView);
                if (!TextUtils.isEmpty(innerItem.intro)){
                    etGoodsDesc.setText(innerItem.intro);
                }
                tvSystemName.setText(innerItem.cat_name);
                // These rows appear only when is_onsale is exactly "1".
                if (TextUtils.equals(innerItem.is_onsale, "1")) {
                    llMustSelect.setVisibility(View.VISIBLE);
                    llHotSelect.setVisibility(View.VISIBLE);
                } else {
                    llMustSelect.setVisibility(View.GONE);
                    llHotSelect.setVisibility(View.GONE);
                }
                // For discount products the content inputs are disabled. The store-type tabs, the
                // stock field and the confirm button stay enabled.
                if (innerItem.isDiscountProduct()) {//判断是否满减商品
                    ivAddPhoto.setEnabled(false);
                    etProductNameCn.setEnabled(false);
                    etProductNameEn.setEnabled(false);
                    etProductNameCa.setEnabled(false);
                    etGoodsDesc.setEnabled(false);
                    etSalePrice.setEnabled(false);
                    etGroupPrice.setEnabled(false);
                    etLineNum.setEnabled(false);
                    rlSystemSelect.setEnabled(false);
                    rlProductSelect.setEnabled(false);
                    llSaleType.setEnabled(false);
                    tbOnsaleSelect.setEnabled(false);
                    tbMustSelect.setEnabled(false);
                    tbHotSelect.setEnabled(false);
                }
            }
        }
    }

    /**
     *分类数据接口
     */
    private void requestClassifyData() {
        JSONObject object = new JSONObject();
        String requestData = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", requestData, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ProductListBean.ItemBean.CateListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ProductListBean.ItemBean.CateListBean>> response) {
                ProgressDialogUtil.dismiss();
                super.onSuccess(response);
                // cate_list is nulled in onDestroy, so a response that arrives after the screen is
                // gone is dropped.
                if (cate_list == null) return;
                List<ProductListBean.ItemBean.CateListBean> items = response.getData().getItems();
                cate_list.clear();
                cate_list.addAll(items);
            }

            @Override
            public void onFailure(int response_code, String error_message) {
                super.onFailure(response_code, error_message);
                Log.e(TAG, "onFailure: " + error_message );
                ProgressDialogUtil.dismiss();
            }
        });
    }
    /**
     * Shared loader: it posts an empty JSON object to api and chooses what to do with the reply by
     * comparing api against the two handled paths. For any other path it only dismisses the
     * progress dialog.
     */
    public void requestCate(final String api) {
        JSONObject object = new JSONObject();
        String requestData = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, requestData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                switch (api) {
                    case "biz/v3/waimai/product/get_unit":
                        // Replaces the unit list, so later taps on the sale-type row open the
                        // picker directly.
                        options1ItemTwo = response.datas;
                        pvOptionTwo.setOnoptionsSelectListener((options1, option2, options3) -> {
                            // options1 indexes the same list passed to setPicker, so the chosen
                            // row maps straight to a UnitBean.
                            UnitBean unitBean = options1ItemTwo.get(options1);
                            unit = unitBean.unit;
                            unit_id = unitBean.id;
                            tvSaleType.setText(unit);
                        });
                        pvOptionTwo.setPicker(options1ItemTwo);
                        pvOptionTwo.setCyclic(false, false, false);
                        pvOptionTwo.show();
                        break;
                    case "biz/waimai/product/cate/items":
                        data = response.data;
                        cates = data.items;
                        // Each category adds its title at level one and a list of its children's
                        // titles at level two. Both lists stay aligned by index.
                        for (int i = 0; i < cates.size(); i++) {
                            options1Items.add(cates.get(i).title);
                            childrenses = cates.get(i).childrens;
                            ArrayList<String> options2items_01 = new ArrayList<>();
                            for (int j = 0; j < childrenses.size(); j++) {
                                options2items_01.add(childrenses.get(j).title);
                            }
                            // When the first category has no children, it gets one empty child
                            // row.
                            if (i == 0 && options2items_01.size() == 0) {
                                options2items_01.add("");
                            }
                            options2Items.add(options2items_01);
                        }
                        if (options1Items.size() != 0 ) {
                            //二级联动效果
                            pvOptions.setPicker(options1Items, options2Items, true);
                            // 设置联动时是否循环滚动
                            pvOptions.setCyclic(false, false, true);
                        }
                        //返回的分别是三个级别的选中位置
                        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                            // A category with no children is selected itself; otherwise the child
                            // at option2 is used. Example: options1=1 on "Drinks" with children
                            // [Tea, Coffee] and option2=1 gives Coffee's cate_id and the label
                            // "Drinks-Coffee".
                            if(cates.get(options1) == null || cates.get(options1).childrens == null || cates.get(options1).childrens.size() == 0){
                                cate_id = cates.get(options1).cate_id;
                                tvSelectedClassify.setText(cates.get(options1).title);
                            }else{
                                cate_id = cates.get(options1).childrens.get(option2).cate_id;
                                tvSelectedClassify.setText(cates.get(options1).title + "-" + cates.get(options1).childrens.get(option2).title);
                            }

                        });
                        pvOptions.show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int response_code, String error_message) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }
        });
    }
    /**
     * Sends the file's signature as hash_code to magic/check_photo and toasts the server's message
     * on success.
     */
    private void checkPhoto(String filePath) {
        File file = new File(filePath);
        String fileSignature = FileUtils.getFileSignature(file);
        JSONObject object = new JSONObject();
        try {
            object.put("hash_code", fileSignature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("magic/check_photo", object.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<CheckPhotoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CheckPhotoBean> response) {
                super.onSuccess(response);
                ToastUtil.show(AddOutDeliverProductActivity.this, response.message);
            }

            @Override
            public void onFailure(int response_code, String error_message) {
                super.onFailure(response_code, error_message);
                ProgressDialogUtil.dismiss();
            }
        });

    }

    /**
     * The validator returns null for missing input and "0" for a zero price. The literal "0"
     * cannot be mistaken for real parameters, because those always start with "{".
     */
    public void requestCreate() {
        String param = getCreateOrModifyParams();
        if (param == null) {
            Toast.makeText(this, R.string.请填写完资料, Toast.LENGTH_SHORT).show();
            return ;
        }
        if (param.equals("0")) {
            Toast.makeText(this, R.string.商品价格不能为0, Toast.LENGTH_SHORT).show();
            return ;
        }
        RequestParams params = new RequestParams();
        if (myPhotopath.size() > 0) {
            String filePath = myPhotopath.get(0);
            // Passes the same path as both source and destination, so the cropped file on disk is
            // the one compressed and uploaded as "photo".
            Utils.compressPicture(filePath, filePath);
            File file = new File(filePath);
            params.addFormDataPart("photo", file);
        }
        ProgressDialogUtil.showProgressDialog(this);
        // types "add" goes to create; any other value, including "repair", goes to update.
        HttpRequestUtil.requestFileData(TextUtils.equals(types,"add") ? "biz/v3/waimai/product/create" : "biz/v3/waimai/product/update",params,param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // RESULT_OK tells the calling screen that the product list changed.
                setResult(RESULT_OK);
                if(TextUtils.equals(types,"add")){
                    ToastUtil.show(AddOutDeliverProductActivity.this, AddOutDeliverProductActivity.this.getString(R.string.添加商品成功));
                }else {
                    ToastUtil.show(AddOutDeliverProductActivity.this, AddOutDeliverProductActivity.this.getString(R.string.修改成功));
                }
                finish();
            }
            @Override
            public void onFailure(int response_code, String error_message) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }
        });

    }

    /**
     * At least one of the three names is required. Order, category label, unit, price and package
     * price are all required. Stock is required only for the custom store type. A price parsing to
     * zero, e.g. "0.00", returns "0". A non-numeric price returns null.
     */
    private String getCreateOrModifyParams() {
        // The names are trimmed, so whitespace-only input counts as empty.
        String en = etProductNameEn.getText().toString().trim();
        String cn = etProductNameCn.getText().toString().trim();
        String ca = etProductNameCa.getText().toString().trim();
        if (TextUtils.isEmpty(cn) && TextUtils.isEmpty(en) && TextUtils.isEmpty(ca)) {
            return null;
        }
        // Order, category label, unit id, price and package price are only checked for emptiness
        // here, with no trimming.
        if(TextUtils.isEmpty(etLineNum.getText().toString()) || TextUtils.isEmpty(tvSelectedClassify.getText().toString()) || TextUtils.isEmpty(unit_id) || TextUtils.isEmpty(etSalePrice.getText().toString()) || TextUtils.isEmpty(etGroupPrice.getText().toString())){
            return null;
        }
        if (getStoreType() == CUSTOM_STORE && TextUtils.isEmpty(etKuCun.getText().toString())) {
            return null;
        }
        //商品价格
        String price = etSalePrice.getText().toString().trim();
        if (!TextUtils.isEmpty(price)) {
            try {
                if (Double.parseDouble(price) == 0) {
                    return "0";
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The checked category ids joined with commas, for example "3,7". The value is empty
            // when nothing is checked.
            jsonObject.put("cate_id", getCateIdsStr(getSelectedClassify()));
            if(TextUtils.equals("repair",types)) {
                jsonObject.put("product_id", productId);
            }
            if (!TextUtils.isEmpty(etProductNameCn.getText().toString().trim())) {
                jsonObject.put("cn_title", etProductNameCn.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(etProductNameEn.getText().toString().trim())) {
                jsonObject.put("en_title", etProductNameEn.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(etProductNameCa.getText().toString().trim())) {
                jsonObject.put("ca_title", etProductNameCa.getText().toString().trim());
            }
            jsonObject.put("price", etSalePrice.getText().toString());
            jsonObject.put("package_price", etGroupPrice.getText().toString());
            // Sent as an int (0 or 1), while the three flags below are sent as the strings "1" or
            // "0".
            jsonObject.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE) {
                jsonObject.put("sale_sku", etKuCun.getText().toString());
            }
            jsonObject.put("orderby", etLineNum.getText().toString());
            jsonObject.put("unit_id", unit_id);
            jsonObject.put("is_onsale", tbOnsaleSelect.isChecked() ? "1" : "0");
            //判断必点商品设置0还是1
            jsonObject.put("is_must", tbMustSelect.isSelected() ? "1" : "0");
            jsonObject.put("is_hot", tbHotSelect.isChecked() ? "1" : "0");
            if (!TextUtils.isEmpty(etGoodsDesc.getText().toString())) {
                jsonObject.put("intro", etGoodsDesc.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * Single click handler for every bound view; it dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_add_photo:
                // With a photo already chosen the sheet offers preview and delete (type 2);
                // otherwise it offers camera and gallery (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    if (myPhotopath.size() > 0) {
                        toShowPhotoDialog(2, "logo");
                    }
                } else {
                    //1 表示添加图片
                    toShowPhotoDialog(1, "logo");
                }
                break;
            case R.id.tv_infinity_store:
            case R.id.tv_customer_store:
                processTextViewState(view);
                break;
            case R.id.bt_confirm:
                requestCreate();
                break;
            // 选择分类
            case R.id.rl_product_select:
                showClassifyDialog();
                break;
            case R.id.rl_system_select:
                // Opens the cached system-category picker when data is present; otherwise it asks
                // requestCate for it.
                if (sysCates != null && sysCates.size() > 0) {
                    pvSystemOption.show();
                } else {
                    requestCate("biz/waimai/cate/system");
                }
                break;
            case R.id.ll_sale_type:
                // The first tap loads units and shows the picker from the response; later taps
                // reuse the list.
                if (options1ItemTwo != null && options1ItemTwo.size() > 0) {
                    pvOptionTwo.show();
                } else {
                    requestCate("biz/v3/waimai/product/get_unit");
                }
                break;
            // Tapping anywhere on a price row focuses its input and opens the keyboard.
            case R.id.ll_price:
                showSoftInput(etSalePrice);
                break;
            case R.id.ll_package_price:
                showSoftInput(etGroupPrice);
                break;
            default:;
        }
    }

    /*
     *
     * 描述：输入框获取焦点及弹出键盘
     */

    private void showSoftInput(EditText editText) {
        // Moves the cursor to the end of any existing text so typing appends to it.
        editText.requestFocus();
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
        ((InputMethodManager)editText.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Gives the dialog clones of each category, so ticks made there do not touch cate_list until
     * confirm; cancelling keeps the old selection. Confirm adopts the dialog's list and updates
     * the checked count on the label.
     */
    private void showClassifyDialog() {
        if (cate_list == null) return;
        ArrayList<ProductListBean.ItemBean.CateListBean> list_ = new ArrayList<>();
        for (int i = 0; i < cate_list.size(); i++) {
            list_.add(cate_list.get(i).clone());
        }
        ClassifyDialog classifyDialog = new ClassifyDialog(this);
        classifyDialog.setClassifyDatas(list_);
        classifyDialog.setCancelable(true);
        classifyDialog.setCanceledOnTouchOutside(true);
        classifyDialog.show();

        classifyDialog.setOnConfirmClickListener(v->{
            cate_list = classifyDialog.getmData();
            tvSelectedClassify.setText(getString(R.string.已选分类, getSelectedClassify().size()));
        });
    }

    /**
     * The tapped tab is disabled to mark it as selected, and the other is enabled. The custom tab
     * shows the stock field and fills "999" when it is empty; the infinity tab hides it. Any other
     * id changes nothing.
     */
    private void processTextViewState(View view) {
        if (view.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuCun.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(etKuCun.getText().toString())){
                etKuCun.setText("999");
            }
        } else if (view.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);
            etKuCun.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list holding the checked entries of cate_list; it is empty when cate_list is
     * null or empty.
     */
    private List<ProductListBean.ItemBean.CateListBean> getSelectedClassify() {
        List<ProductListBean.ItemBean.CateListBean> list = new ArrayList<>();
        if (cate_list == null || cate_list.size() == 0) return list;
        for (ProductListBean.ItemBean.CateListBean cateListBean : cate_list) {
            if (cateListBean.isChecked()) {
                list.add(cateListBean);
            }
        }
        return list;
    }


    /**
     * Example: entries with ids 3, 7 and 9 give "3,7,9". An empty list gives "".
     */
    private String getCateIdsStr(List<ProductListBean.ItemBean.CateListBean> list) {
        if (list.size() == 0) return "";
        StringBuilder idtStr = new StringBuilder("");
        for (int i = 0; i < list.size(); i++) {
            idtStr.append(list.get(i).cate_id);
            if (i != list.size() - 1) idtStr.append(",");
        }
        return idtStr.toString();
    }

    /**
     * The selected tab is the disabled one, so an enabled custom tab means the infinity tab is
     * selected.
     */
    private int getStoreType() {
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }


   /**
    * Shows the already built sheet only after camera and storage access are granted; a denial does
    * nothing.
    */
   private void permission(final BuildBean buildBean){
       requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
               new PermissionListener() {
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
     * Asks for the same permissions before building the sheet, and showPhotoDialog then shows the
     * sheet through permission.
     */
    private void toShowPhotoDialog(final int type, final String logo) {
        requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        showPhotoDialog(type, logo);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                });
    }

    /**
     * “从相册或拍照 或者 预览”时显示的对话框， 显示拍照或者从相册选择两个选项
     *
     * @param type addType 1表示添加图片，2表示直接预览
     * @param imgType logo表示商品 
     */
    public void showPhotoDialog(final int type, final String imgType) {
        List<TieBean> bean = new ArrayList<>();

        if(type==1){
            bean.add(new TieBean(getString(R.string.拍照)));
            bean.add(new TieBean(getString(R.string.从相册选择)));
        }else{
            bean.add(new TieBean(getString(R.string.预览)));
            bean.add(new TieBean(getString(R.string.删除)));
        }

        BuildBean buildBean= DialogUIUtils.showSheet(this, bean, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if(type==1){
                    switch (position){
                        case 0:
                            // 选择拍照
                            if ("logo".equals(imgType)) {
                                try {
                                    // Creates the output file for the camera. The photo is read
                                    // back through getCurrentPhotoPath when CAPTURE_IMAGE returns.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(AddOutDeliverProductActivity.this, getString(R.string.出现异常));
                                    return;
                                }
                            }
                            break;
                        case 1:
                            // 从相册选择
                            if ("logo".equals(imgType)) {
                                // Limits the gallery to one image, which comes back under
                                // REQUEST_IMAGE as "select_result".
                                MultiImageSelector.create().multi().count(1).start(AddOutDeliverProductActivity.this,REQUEST_IMAGE);
                            }
                            break;
                    }
                }else{
                    switch (position){
                        case 0:
                            // 查看
                            if ("logo".equals(imgType)) {
                                Intent intent = new Intent(AddOutDeliverProductActivity.this, LookLocalImageActivity.class);
                                Bundle extras = new Bundle();
                                // The cast needs myPhotopath to be an ArrayList; both the field
                                // initializer and getStringArrayListExtra supply one. "page" is
                                // position, which is 0 in this branch.
                                extras.putStringArrayList("pics",(ArrayList<String>) myPhotopath);
                                intent.putExtras(extras);
                                intent.putExtra("page", position);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                        case 1:
                            // 删除
                            if ("logo".equals(imgType)) {
                                // Resets the image to the add placeholder and empties myPhotopath,
                                // so the next save uploads no photo.
                                Utils.setLocalImg(AddOutDeliverProductActivity.this, ivAddPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onBottomBtnClick() {
            }
        });
        permission(buildBean);

    }
    /**
     * Only RESULT_OK is handled, so a cancelled camera, gallery or crop leaves myPhotopath as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    // fileCropUri was set by cropSrcFile before the crop began; its path becomes
                    // the photo to upload.
                    if (UCrop.getOutput(data) != null) {
                        try {
                            myPhotopath.add(fileCropUri.getAbsolutePath());
                            Utils.setImg(this, ivAddPhoto, fileCropUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_IMAGE:
                    // The picker's list replaces myPhotopath. After the crop starts it is cleared,
                    // so only the cropped path added on REQUEST_CROP remains.
                    myPhotopath = data.getStringArrayListExtra("select_result");
                    if (myPhotopath.size() == 1) {
                        String filePath = myPhotopath.get(0);
                        cropSrcFile(filePath);
                        myPhotopath.clear();
                    }
                    break;
                case CAPTURE_IMAGE:
                    // Clears any earlier path so the cropped capture becomes the only entry.
                    myPhotopath.clear();
                    String photoPath = captureManager.getCurrentPhotoPath();
                    cropSrcFile(photoPath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The crop output is named from a yyyyMMdd_HHmmss timestamp, so two crops in the same second
     * share a file name. The result is a 1:1 crop capped at 800 by 800 pixels.
     */
    private void cropSrcFile(String filePath) {
        String targetFilePath = Utils.getCropImagePath();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = formatter.format(new Date());
        fileCropUri = new File(targetFilePath, time + "_crop_photo.jpg");
        Uri destinationUri = Uri.fromFile(fileCropUri);
        File srcFile = new File(filePath);
        Uri orgUri = Uri.fromFile(srcFile);
        UCrop.of(orgUri, destinationUri).withAspectRatio(1, 1).withMaxResultSize(800, 800).start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearLeak();
    }

    /**
     * Empties and then nulls the lists once the activity is destroyed. Callbacks that check
     * cate_list for null then return without touching the views.
     */
    private void clearLeak() {
        clearListMaps(options1Items, options1ItemTwo, options2Items, cates, sysCates, childrenses, sysChildrenses);
        clearListMaps(myPhotopath, sysOptions1Items, sysOptions2Items, sysOptions3Items, cate_list);
        options1Items = null;
        options1ItemTwo = null;
        options2Items = null;
        cates = null;
        sysCates = null;
        childrenses = null;
        sysChildrenses = null;
        myPhotopath = null;
        sysOptions1Items = null;
        sysOptions2Items = null;
        sysOptions3Items = null;
        cate_list = null;
    }
}
