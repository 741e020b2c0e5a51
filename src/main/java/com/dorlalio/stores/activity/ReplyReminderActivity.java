/*
 * Lets the user pick one of two preset replies, or type their own, and send that text for an order
 * to the server. onCreate binds the views, then initData reads the order_id extra and makes each
 * radio button, when checked, restyle both buttons and fill the text box with its preset text.
 * Pressing btKeep sends the trimmed text and the order id as JSON through request, which shows a
 * progress dialog and closes the activity on success.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyReminderActivity extends BaseActivity {

    /**
     * 返回
     */
    ImageView titleBack;
    /**
     * 标题
     */
    TextView titleName;
    /**
     * 回复催单选项1
     */
    RadioButton rbOne;
    /**
     * 回复催单选项2
     */
    RadioButton rbTwo;
    /**
     * 选择
     */
    RadioGroup radioGroup;
    /**
     * 保持
     */
    Button btKeep;
    /**
     * 回复催单内容
     */
    EditText etReplyContent;

    /**
     * Taken from the starting intent in initData; it stays null if the intent carries no such
     * extra.
     */
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reminder);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must come before initData, which uses the bound fields.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        order_id = getIntent().getStringExtra("order_id");

        titleName.setText(R.string.回复催单);

        // Checking a button swaps the orange and white backgrounds and the text colors between the
        // two, so only the checked one looks selected, and it overwrites whatever the user typed
        // with that button's preset text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.rb_one:
                        rbOne.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbTwo.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.你的外卖已送出请留意电话);
                        break;
                    case R.id.rb_two:
                        rbTwo.setBackgroundResource(R.drawable.bg_orange_simiangle);
                        rbTwo.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.white));
                        rbOne.setBackgroundResource(R.drawable.bg_white_simiangle);
                        rbOne.setTextColor(ContextCompat.getColor(ReplyReminderActivity.this, R.color.text_color));
                        etReplyContent.setText(R.string.不好意思马上送到);
                        break;
                    // Reached when the group is cleared and the id is -1; styling and text are
                    // then left as they were.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends {"order_id": ..., "reply": ...} as a JSON string to the relative url given by onClick.
     * The dialog is dismissed on both outcomes, but only success shows a toast and finishes the
     * activity, so after a failure the user stays on this screen with their text still in place.
     */
    public void request(String url, final String order_id, String reply) {
        JSONObject para = new JSONObject();
        try {
            para.put("order_id", order_id);
            para.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = para.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse res) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ReplyReminderActivity.this, getString(R.string.催单回复成功));
                finish();
            }

            @Override
            public void onFailure(int errno, String error) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                // Trimmed so that input made only of spaces counts as empty and is rejected with a
                // toast before any request is made.
                String reply_content = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(reply_content)) {
                    ToastUtil.show(this, getString(R.string.回复内容不能为空));
                    return;
                }
                request("biz/v3/waimai/order/cui_reply", order_id, reply_content);
                break;

        }
    }
}
