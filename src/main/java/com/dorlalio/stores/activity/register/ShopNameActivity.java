/*
 * Lets the user enter a shop name in Chinese, English and Cambodian, ordering the three input rows
 * by the language stored in Hawk, and returns the names to the caller. onCreate binds the views,
 * then initEditText labels each row, prefills it from the intent extras and stores that row's key
 * as the EditText tag. When done is tapped, checkInput reads those tags back, so each name lands
 * under its own key whatever order the rows were shown in. Only the first row must be filled, and
 * its text is also returned separately.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopNameActivity extends BaseActivity {

    /**
     * All view fields are filled by ButterKnife.bind in onCreate and cleared again on unbind.
     */
    TextView tvName1;
    TextView tvRedStar1;
    EditText etShopName1;
    TextView tvName2;
    TextView tvRedStar2;
    EditText etShopName2;
    TextView tvName3;
    TextView tvRedStar3;
    EditText etShopName3;
    AutoScrollTextView titleName;
    TextView rightTv;

    /**
     * These keys serve as the intent extra names for the incoming names, as the EditText tags and
     * as the JSON keys of the result.
     */
    public static final String param_cn = "cn_title";
    public static final String param_en = "en_title";
    public static final String param_km = "ca_title";
    private String cnName, enName, caName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_name);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.店铺名称));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(getString(R.string.完成));

        // Runs after binding, since it writes to the bound views.
        initEditText();

        etShopName1.setFocusable(true);
        etShopName1.setFocusableInTouchMode(true);
        etShopName1.requestFocus();
    }

    private void initEditText() {
        cnName = getIntent().getStringExtra(param_cn);
        enName = getIntent().getStringExtra(param_en);
        caName = getIntent().getStringExtra(param_km);

        Integer language = Hawk.get("language");
        // A missing setting falls back to 0, the Chinese-first order.
        if (language == null) {
            language = 0;
        }
        // Example: language 1 puts English in row 1 (tag en_title), Chinese in row 2 (cn_title)
        // and Cambodian in row 3 (ca_title); values other than 0 to 2 skip all labelling,
        // prefilling and tagging.
        switch (language) {
            case 0:
                tvName1.setText(getString(R.string.中文名称));
                etShopName1.setHint(getString(R.string.请填写店铺的中文名称));
                etShopName1.setTag(param_cn);
                inputEditText(cnName, etShopName1);

                tvName2.setText(getString(R.string.英文名称));
                etShopName2.setHint(getString(R.string.请填写店铺的英文名称));
                etShopName2.setTag(param_en);
                inputEditText(enName, etShopName2);

                tvName3.setText(getString(R.string.柬文名称));
                etShopName3.setHint(getString(R.string.请填写店铺的柬文名称));
                etShopName3.setTag(param_km);
                inputEditText(caName, etShopName3);
                break;
            case 1:
                tvName1.setText(getString(R.string.英文名称));
                etShopName1.setHint(getString(R.string.请填写店铺的英文名称));
                etShopName1.setTag(param_en);
                inputEditText(enName, etShopName1);

                tvName2.setText(getString(R.string.中文名称));
                etShopName2.setHint(getString(R.string.请填写店铺的中文名称));
                etShopName2.setTag(param_cn);
                inputEditText(cnName, etShopName2);

                tvName3.setText(getString(R.string.柬文名称));
                etShopName3.setHint(getString(R.string.请填写店铺的柬文名称));
                etShopName3.setTag(param_km);
                inputEditText(caName, etShopName3);
                break;
            case 2:
                tvName1.setText(getString(R.string.柬文名称));
                etShopName1.setHint(getString(R.string.请填写店铺的柬文名称));
                etShopName1.setTag(param_km);
                inputEditText(caName, etShopName1);

                tvName2.setText(getString(R.string.中文名称));
                etShopName2.setHint(getString(R.string.请填写店铺的中文名称));
                etShopName2.setTag(param_cn);
                inputEditText(cnName, etShopName2);

                tvName3.setText(getString(R.string.英文名称));
                etShopName3.setHint(getString(R.string.请填写店铺的英文名称));
                etShopName3.setTag(param_en);
                inputEditText(enName, etShopName3);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty value leaves the field untouched, so its hint stays visible.
     */
    private void inputEditText(String text, EditText editText) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    /**
     * Called through the binder's debounced listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                checkInput();
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Trimming means input made only of spaces counts as empty.
     */
    private void checkInput() {
        String name1 = etShopName1.getText().toString().trim();
        String name2 = etShopName2.getText().toString().trim();
        String name3 = etShopName3.getText().toString().trim();
        // Only the first row, the one in the user's language, is required; the other two may be
        // sent as empty strings.
        if (TextUtils.isEmpty(name1)) {
            ToastUtil.show(this, getString(R.string.请输入店铺名称));
            return;
        }
        // Tags were set in initEditText and record which language each row holds.
        String tag1 = (String) etShopName1.getTag();
        String tag2 = (String) etShopName2.getTag();
        String tag3 = (String) etShopName3.getTag();
        Logger.e("语言顺序0中文1英文2柬文》》》" + tag1 + tag2 + tag3);
        // Example: language 2 with rows "A", "B" and empty gives
        // {"ca_title":"A","cn_title":"B","en_title":""}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(tag1, name1);
            jsonObject.put(tag2, name2);
            jsonObject.put(tag3, name3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("shop_name", jsonObject.toString());
        // current_name carries the first row's text, the name in the user's own language.
        intent.putExtra("current_name", name1);
        // The result is set before finish so the calling screen receives it with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
