/*
 * Shows one customer review, fetched by comment id, and lets the merchant send a text reply. The
 * review shows the nickname, avatar, star score, decoded text, time and photos. initView wires the
 * photo grid to an image viewer, starts the detail request and keeps a live character count for
 * the reply box. requestData fills the views and may replace comment_id. onClick checks the reply
 * and passes it to requestReply, which on success posts an "eva_ok" RefreshEvent and closes the
 * screen.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.PhotoAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Member;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.GridViewForScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: EvaluationReplyActivity
 * <p/>
 * 功能: 评价回复界面
 */
public class EvaluationReplyActivity extends BaseActivity {
    TextView titleName;
    ImageView ivHead;
    TextView tvMobile;
    RatingBar rbStar;
    TextView tvEvaContent;
    GridViewForScrollView gvPhoto;
    TextView tvEvaTime;
    TextView tvCounts;
    EditText etReplyContent;

    /**
     * Set from the intent, then replaced by the id in the detail response when that request succeeds.
     */
    private String comment_id;

    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_reply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.评价回复);
        // 默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        photoAdapter = new PhotoAdapter(this);
        gvPhoto.setAdapter(photoAdapter);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the adapter's full photo list and the tapped index as "page", so the
                // viewer can open at the photo that was tapped.
                ArrayList<String> pics = (ArrayList<String>) photoAdapter.getDatas();
                Intent intent = new Intent(EvaluationReplyActivity.this,
                        LookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", pics);
                intent.putExtras(bundle);
                intent.putExtra("page", position);
                startActivity(intent);
                // Replaces the default activity transition with a fade in and out.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // The intent's id is kept in the field and used for the detail request.
        comment_id = getIntent().getStringExtra("comment_id");
        requestData("biz/waimai/comment/comment/detail", comment_id);

        etReplyContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int mTextCounts = editable.length();
                // Shows the current length against 150; for example, 12 characters display as
                // "12/150". This only shows the count and does not limit input.
                tvCounts.setText(mTextCounts + "/150");
            }
        });
    }

    /**
     * 获取评价详情
     */
    public void requestData(String url, String comment_id) {
        // The request body holds only comment_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", comment_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String parm = jsonObject.toString();
        // The progress dialog stays up until onSuccess or onFailure dismisses it.
        ProgressDialogUtil.showProgressDialog(EvaluationReplyActivity.this);
        HttpRequestUtil.httpRequest(url, parm, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                Data data = bizResponse.data;
                Member member = data.member;
                EvaluationReplyActivity.this.comment_id = data.comment_id;
                tvMobile.setText(member.nickname);
                Utils.setImg(EvaluationReplyActivity.this, ivHead, "" + member.face);
                rbStar.setRating(Float.parseFloat(data.score));
                try {
                    String content=data.content;
                    // A '%' not followed by two hex digits is escaped to "%25", so URLDecoder,
                    // which throws on a bad escape, keeps it as a literal; "100%" becomes "100%25"
                    // and decodes to "100%", while "%20" still decodes to a space.
                    content=content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    tvEvaContent.setText(URLDecoder.decode(content, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Formats the dateline as year-month-day hours:minutes, using the pattern passed
                // to Utils.convertDate.
                String date = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
                tvEvaTime.setText(date);
                // Replaces the adapter's list and redraws it; the grid's click handler reads this
                // same list.
                photoAdapter.setDatas(data.photo_list);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    /**
     * 商家回复
     */
    public void requestReply(String url, String comment_id, String reply) {
        // The body carries the comment id and the trimmed reply text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", comment_id);
            jsonObject.put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String parm = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(EvaluationReplyActivity.this);
        HttpRequestUtil.httpRequest(url, parm, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // EventBus subscribers receive the "eva_ok" tag before the screen closes.
                EventBus.getDefault().post(new RefreshEvent("eva_ok"));
                ToastUtil.show(EvaluationReplyActivity.this, getString(R.string.回复成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EvaluationReplyActivity.this);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Trimmed, so a reply of only spaces counts as empty and gets a toast. The
                // comment_id sent is the one from the detail response if it has arrived, otherwise
                // the one from the intent.
                String reply_content = etReplyContent.getText().toString().trim();
                if (TextUtils.isEmpty(reply_content)) {
                    ToastUtil.show(this, getString(R.string.请输入回复内容));
                } else {
                    requestReply("biz/waimai/comment/comment/reply", comment_id, reply_content);
                }
                break;
            case R.id.backs:
                finish();
                break;
        }
    }
}
