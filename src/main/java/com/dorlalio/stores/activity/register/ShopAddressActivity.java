/*
 * Edits a shop's detailed address in three languages and returns them to the calling screen as a
 * JSON string. onCreate binds the views, then initEditText orders the three input rows by the
 * language index saved in Hawk. The first row shows the current language, and each input's tag
 * holds the JSON key its text will be saved under. Tapping done reads the rows back in checkInput,
 * which uses those tags as keys, so the row order can change without changing the keys in the
 * result. Addresses passed in under the param_ extras prefill the matching rows.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  店铺详细地址页面
 */
public class ShopAddressActivity extends BaseActivity {
    @BindView(R.id.title_name)
    AutoScrollTextView titleName;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.et_shop_address_cn)
    EditText etShopAddress1;
    @BindView(R.id.et_shop_address_en)
    EditText etShopAddress2;
    @BindView(R.id.et_shop_address_ca)
    EditText etShopAddress3;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    /**
     * Addresses taken from the starting intent; each is null when its extra is absent.
     */
    private String cnAddress;
    private String caAddress;
    private String enAddress;
	/**
	 * Intent extra names, which are the same strings as the JSON keys stored as view tags.
	 */
	public static final String param_cn = "cn_addr";
	public static final String param_km = "ca_addr";
	public static final String param_en = "en_addr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.详细地址));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(getString(R.string.完成));
	    initEditText();
	    // Focus goes to the first row, which holds the current language's address.
	    etShopAddress1.setFocusable(true);
	    etShopAddress1.setFocusableInTouchMode(true);
	    etShopAddress1.requestFocus();
    }

    private void initEditText(){
	    cnAddress = getIntent().getStringExtra(param_cn);
	    enAddress = getIntent().getStringExtra(param_en);
	    caAddress = getIntent().getStringExtra(param_km);
	    // A missing stored index falls back to 0. Index 0 shows the Chinese row first, 1 shows
	    // English first, and 2 shows the ca_addr row first; for example, with 2 the rows are ca,
	    // cn, en.
	    Integer position = Hawk.get("language");
	    if (position == null) {
		    position = 0;
	    }
	    switch (position){
		    case 1:
			    tvName1.setText(getString(R.string.英文地址));
			    etShopAddress1.setHint(getString(R.string.请填写店铺的英文详细地址));
			    etShopAddress1.setTag("en_addr");
			    inputEditText(enAddress,etShopAddress1);

			    tvName2.setText(getString(R.string.中文地址));
			    etShopAddress2.setHint(getString(R.string.请填写店铺的中文详细地址));
			    etShopAddress2.setTag("cn_addr");
			    inputEditText(cnAddress,etShopAddress2);

			    tvName3.setText(getString(R.string.柬文地址));
			    etShopAddress3.setHint(getString(R.string.请填写店铺的柬文详细地址));
			    etShopAddress3.setTag("ca_addr");
			    inputEditText(caAddress,etShopAddress3);
			    break;
		    case 2:
			    tvName1.setText(getString(R.string.柬文地址));
			    etShopAddress1.setHint(getString(R.string.请填写店铺的柬文详细地址));
			    etShopAddress1.setTag("ca_addr");
			    inputEditText(caAddress,etShopAddress1);

			    tvName2.setText(getString(R.string.中文地址));
			    etShopAddress2.setHint(getString(R.string.请填写店铺的中文详细地址));
			    etShopAddress2.setTag("cn_addr");
			    inputEditText(cnAddress,etShopAddress2);

			    tvName3.setText(getString(R.string.英文地址));
			    etShopAddress3.setHint(getString(R.string.请填写店铺的英文详细地址));
			    etShopAddress3.setTag("en_addr");
			    inputEditText(enAddress,etShopAddress3);
			    break;
		    case 0:
			    tvName1.setText(getString(R.string.中文地址));
			    etShopAddress1.setHint(getString(R.string.请填写店铺的中文详细地址));
			    etShopAddress1.setTag("cn_addr");
			    inputEditText(cnAddress,etShopAddress1);

			    tvName2.setText(getString(R.string.英文地址));
			    etShopAddress2.setHint(getString(R.string.请填写店铺的英文详细地址));
			    etShopAddress2.setTag("en_addr");
			    inputEditText(enAddress,etShopAddress2);

			    tvName3.setText(getString(R.string.柬文地址));
			    etShopAddress3.setHint(getString(R.string.请填写店铺的柬文详细地址));
			    etShopAddress3.setTag("ca_addr");
			    inputEditText(caAddress,etShopAddress3);
			    break;
	    }
    }

    /**
     * Empty or null text leaves the field blank, so its hint shows.
     */
    private void inputEditText(String language,EditText etAddress){
	    if (!TextUtils.isEmpty(language)){
		    etAddress.setText(language);
	    }
    }

    @OnClick({R.id.back, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                checkInput();
                break;
        }
    }


    private void checkInput() {

        String shopAddress1 = etShopAddress1.getText().toString().trim();
        String shopAddress2 = etShopAddress2.getText().toString().trim();
        String shopAddress3 = etShopAddress3.getText().toString().trim();
        // Only the first row, the current language's address, is required. The other two may be
        // empty and are still put into the JSON as empty strings.
        if (TextUtils.isEmpty(shopAddress1)) {
            ToastUtil.show(ShopAddressActivity.this, getString(R.string.请输入店铺名称));
            return;
        }
        // The tags set in initEditText supply the JSON keys; with index 1, key1 is "en_addr", so
        // the first row's text is saved under en_addr.
        String key1 = (String) etShopAddress1.getTag();
        String key2 = (String) etShopAddress2.getTag();
        String key3 = (String) etShopAddress3.getTag();
        JSONObject json = new JSONObject();
        try {
            json.put(key1, shopAddress1);
            json.put(key2, shopAddress2);
            json.put(key3, shopAddress3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	    // With RESULT_OK, the caller receives the full JSON under "shop_address" and the first
	    // row's text alone under "current_address".
	    Intent intent = new Intent();
	    intent.putExtra("shop_address", json.toString());
	    intent.putExtra("current_address", shopAddress1);
	    setResult(RESULT_OK,intent);
        finish();

    }
}
