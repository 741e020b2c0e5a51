/*
 * Builds a name field, a multi-line values field and an OK button in code, filled from the passed
 * Attr when editing. save trims the name and keeps each non-blank line of values, trimmed. It
 * posts product_id, the specification as a JSON string, and old_key to
 * "biz/v3/waimai/product/set_specification". Only a successful response sets RESULT_OK and closes
 * the screen. A failure shows the server message and keeps the input.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.Attr;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a product attribute, or edits the one passed as "ATTR": its name and its values, one per
 * line. Saving posts it (under the old name as old_key) and returns RESULT_OK.
 */
public class NotifyAttrActivity extends BaseActivity {
    private EditText etName;
    private EditText etValues;
    private Attr attr;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves productId null. JSONObject.put with a null value removes the key,
        // so product_id is then left out of the request.
        productId = getIntent().getStringExtra("product_id");
        // Null when adding a new attribute, and the fields then start empty.
        attr = (Attr) getIntent().getSerializableExtra("ATTR");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in pixels, not dp.
        root.setPadding(32, 32, 32, 32);
        etName = new EditText(this);
        etValues = new EditText(this);
        etValues.setMinLines(3);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        root.addView(etName);
        root.addView(etValues);
        root.addView(save);
        setContentView(root);
        if (attr != null) {
            etName.setText(attr.key);
            if (attr.val != null) {
                // Values are shown one per line, the same form save splits them back from.
                etValues.setText(TextUtils.join("\n", attr.val));
            }
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        JSONArray values = new JSONArray();
        // Splits on "\n". For example, "S\n\n M \n" gives ["S","M"]: blank lines are dropped and
        // each value is trimmed. Duplicates are kept.
        for (String value : etValues.getText().toString().split("\n")) {
            if (!value.trim().isEmpty()) {
                values.put(value.trim());
            }
        }
        // A blank name or no values returns silently, with no message and no request.
        if (name.isEmpty() || values.length() == 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("product_id", productId);
            // specification is a JSON string inside the JSON, not a nested object. For example:
            // "{\"key\":\"Size\",\"val\":[\"S\",\"M\"]}".
            params.put("specification", new JSONObject().put("key", name).put("val", values).toString());
            // Empty for a new attribute. When editing, this is the name as it was loaded, before
            // any change in the field.
            params.put("old_key", attr == null ? "" : attr.key);
        } catch (JSONException e) {
            // On a JSONException nothing is posted and the screen stays open.
            return;
        }
        HttpRequestUtil.httpRequest("biz/v3/waimai/product/set_specification", params.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The caller sees RESULT_OK only after a successful post. Leaving by Back keeps
                // the default cancelled result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(NotifyAttrActivity.this, msg);
            }

            @Override
            public void goLogin() {
                Utils.goLogin(NotifyAttrActivity.this);
            }
        });
    }
}
