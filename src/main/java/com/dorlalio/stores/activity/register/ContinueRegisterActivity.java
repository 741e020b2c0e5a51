/*
 * Shows a shop's registration progress and routes the user onward. onCreate binds the views and
 * calls requestShopInfo, which loads the shop record. When its is_verify is "1", the user data is
 * saved to Hawk and MainActivity opens; otherwise the continue button appears and
 * requestRegisterStatus fetches the application state. That second reply sets the status text,
 * button label and time line, and chooses whether the progress bar or the link text is visible.
 * onViewClicked then reads the button's current label to pick the next screen, so that label is
 * the state the two steps share.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.RegisterStatus;
import com.dorlalio.stores.net.model.ShopInfo;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.HorizontalProgressBarWithNumber;
import com.dorlalio.stores.widget.autolink.AutoLinkMode;
import com.dorlalio.stores.widget.autolink.AutoLinkOnClickListener;
import com.dorlalio.stores.widget.autolink.AutoLinkTextView;
import com.orhanobut.hawk.Hawk;

public class ContinueRegisterActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. They are package-private so the binder can assign
     * them, and the binder's unbind nulls them.
     */
    AutoScrollTextView titleName;
    ImageView ivShopLogo;
    TextView tvShopName;
    TextView tvStatus;
    TextView tvTime;
    Button btnContinue;
    HorizontalProgressBarWithNumber progressInfo;
    AutoLinkTextView tvAutoLink;

    /**
     * Set only by a shop-info reply whose error is "0". Before that it is null, and it is passed
     * to the next screens as null.
     */
    private ShopInfo mShopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_register);
        // Must run before titleName is used on the next line, since the fields are null until they
        // are bound.
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.外卖商家入驻));
        requestShopInfo();

    }

    /**
     * Called once mShopInfo is set, even when the reply carried no data. The catch then absorbs
     * the resulting exception, along with any exception thrown while starting the image load, and
     * leaves the logo and name unchanged.
     */
    private void initData(){
        try{
            Glide.with(this)
                    .load(mShopInfo.getLogo())
                    .error(R.mipmap.iv_login_logo)
                    .into(ivShopLogo);
            tvShopName.setText(mShopInfo.getTitle());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取商户信息
     */
    public void requestShopInfo() {
        // Both callbacks dismiss this dialog before doing any other work.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestCallbackWithGenericity<BaseResponse<ShopInfo>> callback =
                new HttpRequestCallbackWithGenericity<BaseResponse<ShopInfo>>(){
                    @Override
                    public void onSuccess(BaseResponse<ShopInfo> result) {
                        super.onSuccess(result);
                        ProgressDialogUtil.dismiss();
                        // Only error "0" counts as success; any other value just shows the
                        // server's message in a toast.
                        if (result.error.equals("0")) {
                            mShopInfo = result.data;
                            initData();
                            // A null shop record, or an is_verify other than "1", falls to the
                            // else branch.
                            if (mShopInfo != null && TextUtils.equals("1", mShopInfo.getIs_verify())){
                                // Only four fields are copied into the Data saved under "user".
                                // This activity is not finished, so it stays on the back stack
                                // behind MainActivity.
                                Data data = new Data();
                                data.shop_id = mShopInfo.getShop_id();
                                data.contact = mShopInfo.getContact();
                                data.title = mShopInfo.getTitle();
                                data.logo = mShopInfo.getLogo();
                                Hawk.put("user", data);
                                //审核通过
                                Intent intent = new Intent(ContinueRegisterActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                // The button is shown before the status is known. Until that reply
                                // sets a label, onViewClicked acts on whatever text the button
                                // already has.
                                btnContinue.setVisibility(View.VISIBLE);
                                requestRegisterStatus();
                            }
                        } else {
                            ToastUtil.show(ContinueRegisterActivity.this, result.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        ProgressDialogUtil.dismiss();
                        // A failure with code -220 dismisses the dialog but shows no toast; every
                        // other code shows a fixed error string.
                        if (code != -220){
                            ToastUtil.show(ContinueRegisterActivity.this, getString(R.string.网络异常));
                        }
                    }
                };
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/info/index", null, callback);
    }

    /**
     * Runs without its own progress dialog. Its failure handler only calls super, so a failed
     * request leaves the screen as the shop-info step left it.
     */
    private void requestRegisterStatus(){
        HttpRequestCallbackWithGenericity<BaseResponse<RegisterStatus>> callback =
                new HttpRequestCallbackWithGenericity<BaseResponse<RegisterStatus>>(){
                    @Override
                    public void onSuccess(BaseResponse<RegisterStatus> result) {
                        super.onSuccess(result);
                        if (result.data != null) {
                            RegisterStatus registerStatus = result.data;
                            // Phone-mode links are enabled for every reply with data, though only
                            // the "5" branch installs a click listener.
                            tvAutoLink.addAutoLinkMode(AutoLinkMode.MODE_PHONE);
                            tvAutoLink.setPhoneModeColor(ContextCompat.getColor(ContinueRegisterActivity.this, R.color.ios_btntext_blue));
                            // Read before branching so that the "5" branch's listener can capture
                            // it, which requires the local to stay effectively final.
                            String phoneNum = registerStatus.getApplying_service_phone();

                            // For example, is_verify null, "", "0" or "3" takes the outer else and
                            // shows the filling-in view. "2", "5" and "1" take their inner
                            // branches. Any other value, such as "4", changes nothing on screen.
                            if (!TextUtils.isEmpty(registerStatus.getIs_verify())
                                    && (!TextUtils.equals("0", registerStatus.getIs_verify()) )
                                    && (!TextUtils.equals("3", registerStatus.getIs_verify()))) {
                                if (TextUtils.equals("2", registerStatus.getIs_verify())) {
                                    tvStatus.setText(getString(R.string.审核不通过));
                                    // Any label other than the view-data string sends a tap to
                                    // BasicInfoActivity in edit mode.
                                    btnContinue.setText(getString(R.string.重新申请));
                                    try {
                                        tvAutoLink.setText(getString(R.string.原因) + ":" + registerStatus.getRefuse());
                                        // A null or non-numeric time throws here. That skips the
                                        // time, but the visibility changes
                                        // below are still applied.
                                        Long last_verify_time = Long.parseLong(registerStatus.getLast_verify_time());
                                        tvTime.setText(getString(R.string.审核时间) + ":" + Utils.convertDate(last_verify_time, null));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    progressInfo.setVisibility(View.GONE);
                                    tvAutoLink.setVisibility(View.VISIBLE);
                                } else if (TextUtils.equals("5", registerStatus.getIs_verify())) {
                                    tvStatus.setText(getString(R.string.审核中));
                                    // onViewClicked compares against this exact string to open
                                    // ShopInfoActivity instead of the edit form.
                                    btnContinue.setText(getString(R.string.查看资料));
                                    try {
                                        tvAutoLink.setText(registerStatus.getApplying_content());
                                        tvAutoLink.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                                            @Override
                                            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                                                // Dials phoneNum from the reply, whatever phone text
                                                // was tapped. ACTION_DIAL only fills in the dialer
                                                // and places no call.
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + phoneNum);
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        });
                                        // If this parse throws, only the time is skipped.
                                        Long last_apply_time = Long.parseLong(registerStatus.getLast_apply_time());
                                        tvTime.setText(getString(R.string.提交时间) + ":" + Utils.convertDate(last_apply_time, null));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    progressInfo.setVisibility(View.GONE);
                                    tvAutoLink.setVisibility(View.VISIBLE);
                                } else if (TextUtils.equals("1", registerStatus.getIs_verify())) {

                                }
                            } else {
                                tvStatus.setText(getString(R.string.申请填写中));
                                btnContinue.setText(getString(R.string.继续填写));
                                try {
                                    // setProgress sits inside the try, so a failure there also
                                    // skips the time line.
                                    progressInfo.setProgress(registerStatus.getEdit_percent());
                                    // A bad edit time skips only the time.
                                    Long last_edit_time = Long.parseLong(registerStatus.getLast_edit_time());
                                    tvTime.setText(getString(R.string.更新时间) + ":" + Utils.convertDate(last_edit_time, null));
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The progress bar and link text swap visibility here, the reverse
                                // of the "2" and "5" branches.
                                progressInfo.setVisibility(View.VISIBLE);
                                tvAutoLink.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                };
        HttpRequestUtil.httpRequestWithGenericity("biz/apply/get_status", null, callback);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_continue:
                // The button's visible text, not a stored status, decides the route, so changing
                // the label strings changes where a tap goes.
                String btnTitle = btnContinue.getText().toString();
                if (TextUtils.equals(getString(R.string.查看资料),btnTitle)){
                    Intent intent = new Intent(ContinueRegisterActivity.this, ShopInfoActivity.class);
                    // mShopInfo goes to either screen as an extra; if the shop-info request has
                    // not succeeded, it is null.
                    intent.putExtra("shop_info", mShopInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ContinueRegisterActivity.this, BasicInfoActivity.class);
                    intent.putExtra("shop_info", mShopInfo);
                    intent.putExtra("mode", "edit");
                    startActivity(intent);
                }
                break;
        }
    }
}
