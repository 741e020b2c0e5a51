/*
 * Runs a store's registration screen: the user picks a city and area, enters a mobile number, gets
 * an SMS code through an image captcha, accepts the agreement and submits signup. onCreate applies
 * the stored language before super.onCreate, binds views, starts push, builds the agreement text,
 * loads areas into a picker, opens the agreement page for a result and fetches app URLs. The
 * picker callback fills mCityId, mAreaId, tempLat, tempLng and dataList. The signup request and
 * the next screen read them. isChecked, set by the tick row or a later agreement result, gates
 * submit.
 */
package com.dorlalio.stores.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.register.ContinueRegisterActivity;
import com.dorlalio.stores.activity.register.RegBaseActivity;
import com.dorlalio.stores.activity.register.SetPasswordActivity;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.AreaList;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ImageCodeUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.TimeCount;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */

public class RegisterActivity extends RegBaseActivity {

    public static final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * Request code for the agreement page; onActivityResult decides by the result code 100, not by
     * this value.
     */
    private static final int REQUEST_CODE = 200;

    TextView titleName;
    EditText etMobile; // 手机号
    EditText etVerifyCode; // 验证码
    Button btObtainCode; // 获取验证码
    ImageView ivRegister;
    TextView tvProtocol; // 同意协议
    Button btCommit; // 提交
    TextView tvCityArea;

    /**
     * Countdown on the obtain-code button, started only when the server accepts an SMS send
     * without asking for an image code.
     */
    private TimeCount time;
    /**
     * Passed to the agreement page and updated from its result; changeRadioChecked keeps it equal
     * to isChecked.
     */
    private boolean isAgree = false;
    /**
     * Gates the submit button and mirrors the selected state of the tick icon.
     */
    private boolean isChecked = false;

    private String mCityId;
    private String mAreaId;
    private OptionsPickerView optionsPickerView;// 城市区域选择器
    private List<AreaList> dataList;
    /**
     * Last image captcha the user entered; once set it is sent as img_code with every later SMS
     * request.
     */
    private String ImageCodes;
    /**
     * Built with the no-argument constructor during activity construction, so it posts to the main
     * thread; sendSMS's callback sends message 1 here to show the captcha popup again.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) showImagePupwindows();
        }
    };
    /**
     * Tells the automatic opening from onCreate apart from later openings; only acceptances after
     * the first one tick the box.
     */
    private boolean isFirstOpenProtocol = true;
    private String tempLat;
    private String tempLng;

    /**
     * 点击事件
     */
    public void onClick(View view) {
        // Handles the clicks wired by the view binder; the ll_city case still matches even though
        // it follows default.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_register:
                changeRadioChecked();
                break;
            case R.id.bt_commit:
                // Checks run in order city, mobile, code, and the first missing one shows a toast
                // and sends nothing; for example, with a city chosen but an empty mobile only the
                // empty-mobile toast appears.
                if (isChecked) {
                    String mobile = etMobile.getText().toString().trim();
                    String verifyCode = etVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(mCityId)) {
                        ToastUtil.show(this, getString(R.string.请选择店铺所在的城市区));
                    } else if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(this, getString(R.string.手机号为空));
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtil.show(this, getString(R.string.验证码为空));
                    } else {
                        // The lives_id argument is passed as null; request does not read it.
                        request("biz/apply/signup", mobile, null, verifyCode);
                    }
                } else {
                    ToastUtil.show(this, getString(R.string.请先同意商家协议));
                }
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            default:
                break;
            case R.id.ll_city:
                // The picker exists from requestArea in onCreate, but it has no options until the
                // area list has loaded.
                if (optionsPickerView != null) {
                    optionsPickerView.show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale must be set before super.onCreate and setContentView so the layout and
        // strings load in the chosen language.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        JPushInterface.init(this);        // 初始化 JPush
        JPushInterface.resumePush(this);    // 恢复 Push 功能
        initData();
        // 请求城市和地区
        requestArea();
        // 进入页面就显示协议页面
        navigateToProtocolDetail();
        // With error "0" the returned site, biz, attachment and supplier URLs are handed to
        // Api.appInfo; a failure is ignored.
        HttpRequestUtil.httpRequest(Api.APP_INFO, null, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    Api.appInfo(response.data.siteurl, response.data.wmbizurl, response.data.attachurl, response.data.supplier_url);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 更新语言
     */
    private void updateLanguage() {
        Configuration configuration = this.getResources().getConfiguration();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Stored value 0 or missing selects simplified Chinese, 1 English, 2 the "km" locale; any
        // other value leaves the locale as it is, but updateConfiguration still runs.
        Integer languageType = Hawk.get("language");
        if (languageType == null) {
            languageType = 0;
        }
        switch (languageType) {
            case 0:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            case 1:
                configuration.locale = Locale.ENGLISH;
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                configuration.locale = new Locale("km");
                Locale.setDefault(configuration.locale);
                break;
        }
        this.getResources().updateConfiguration(configuration,displayMetrics);
    }

    private void initData() {
        titleName.setText(R.string.外卖商家入驻);
        // 60,000 ms in total with 1,000 ms ticks, so the countdown on btObtainCode lasts 60 ticks.
        time = new TimeCount(60 * 1000, 1000, btObtainCode, this);
        initTextview();
    }


    private void initTextview() {
        String text = getString(R.string.我已阅读并接受); // 我已阅读并接受
        String text1 = getString(R.string.入驻协议); // 入驻协议
        String text2 = getString(R.string.和2); // 和
        String text3 = getString(R.string.隐私政策2); // 隐私政策

        SpannableStringBuilder content = new SpannableStringBuilder(text);
        // Span offsets come from the string lengths; for example, lengths 7, 4, 1 and 4 give an
        // agreement span from 7 to 11 and a privacy span from 12 to 16.
        int text1ColorLie = text.length();
        content.append(text1);
        content.append(text2);
        content.append(text3);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
        content.setSpan(colorSpan1, text1ColorLie, text1ColorLie + text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
        content.setSpan(colorSpan2, text1ColorLie + text1.length() + text2.length(), text1ColorLie + text1.length() + text2.length() + text3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Tapping the agreement part opens WebViewActivity directly, without the result flow of
        // navigateToProtocolDetail.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this,WebViewActivity.class);
                intent.putExtra("url", Api.Agreement);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed, so the links are shown by the theme colour alone.
                ds.setUnderlineText(false);
            }
        }, text1ColorLie, text1ColorLie + text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Tapping the privacy part opens WebViewActivity on a fixed page address.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                if ("cn".equals(Api.LANGUAGE)) {
                    intent.putExtra("url", "https://takeaway.example/page/merchant");
                } else {
                    intent.putExtra("url", "https://takeaway.example/page/merchant");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, text1ColorLie + text1.length() + text2.length(), text1ColorLie + text1.length() + text2.length() + text3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight hides the pressed background.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvProtocol.setText(content);
    }

    /**
     * 协议
     */
    private class TextViewURLSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blu_theme));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            navigateToProtocolDetail();
        }
    }

    /**
     * 跳转到协议详情
     */
    private void navigateToProtocolDetail() {
        Intent intent = new Intent();
        intent.setClass(this, IdentifyWebViewActivity.class);
        intent.putExtra("url", Api.Agreement);
        intent.putExtra("type", "REGISTER");
        // The current isAgree is passed to the page, whose answer comes back through
        // onActivityResult.
        intent.putExtra("IS_AGREE", isAgree);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Toggles isChecked and isAgree together; the tick icon's selected state follows isChecked.
     */
    private void changeRadioChecked() {
        if (isChecked) {
            isChecked = false;
            isAgree = false;
            btCommit.setBackgroundResource(R.drawable.bg_common_blu);
        } else {
            isChecked = true;
            isAgree = true;
            btCommit.setBackgroundResource(R.drawable.bg_common_blu);
        }
        ivRegister.setSelected(isChecked);
    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode() {
        // The number is validated first, and nothing is sent here; the SMS request only goes out
        // after the captcha has been entered.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
        } else if (!Utils.isPhoneLegal(mobile)) {
            ToastUtil.show(this, getString(R.string.手机格式有误));
        } else {
            showImagePupwindows();
        }
    }

    public void sendSMS(String url, String mobile) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mobile", mobile);
            // img_code is left out until a captcha has been entered.
            if (ImageCodes != null) {
                jsonObj.put("img_code", ImageCodes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObj.toString();
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    // sms_code "1" means the server wants an image code, so the popup is shown
                    // again through mHandel; otherwise the countdown starts.
                    if (response.data.sms_code.equals("1")) { // 需要图形验证码
                        Message msg = Message.obtain();
                        msg.what = 1;
                        mHandel.sendMessage(msg);
                    } else {
                        time.start();
                        ToastUtil.show(RegisterActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(RegisterActivity.this, msg);
                Log.i(TAG, "onFailure: " + msg);
            }


            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    /**
     * The picker is created before the request so that the ll_city click has an object, even while
     * the request is still pending or after it has failed.
     */
    public void requestArea() {
        optionsPickerView = new OptionsPickerView(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/common/getArea", null, new HttpRequestCallbackWithGenericity<BaseResponse<List<AreaList>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AreaList>> response) {
                super.onSuccess(response);
                dataList = response.data;
                if (dataList != null && dataList.size() > 0) {
                    ArrayList<String> parentList = new ArrayList<>();
                    ArrayList<List<AreaList.AreaBean>> childList = new ArrayList<>();
                    // parentList and childList are filled in parallel, so index i of each belongs
                    // to dataList element i; the select listener relies on that.
                    for (AreaList areaList : dataList) {
                        parentList.add(areaList.getCity_name());
                        childList.add(areaList.getArea());
                    }
                    optionsPickerView.setPicker(parentList, childList, true);
                    // 循环与否
                    optionsPickerView.setCyclic(false);
                    optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3) {
                            // option1 picks the city and option2 the area within it; for example,
                            // 1 and 2 give the second city's id, its third area's id and the label
                            // "City-Area", while a city with no areas gives mAreaId null and the
                            // city name alone.
                            mCityId = dataList.get(option1).getCity_id();
                            // The coordinates change only when a recommended group is present;
                            // otherwise the values from an earlier choice remain.
                            if (dataList.get(option1).getRecommend_pei_group() != null) {
                                tempLat = dataList.get(option1).getRecommend_pei_group().getLat();
                                tempLng = dataList.get(option1).getRecommend_pei_group().getLng();
                            }
                            if (dataList.get(option1).getArea() != null && dataList.get(option1).getArea().size() > 0) {
                                mAreaId = dataList.get(option1).getArea().get(option2).getArea_id();
                            } else {
                                mAreaId = null;
                            }
                            // 返回的分别是三个级别的选中位置
                            if (childList.get(option1) == null || childList.get(option1).size() == 0) {
                                tvCityArea.setText(parentList.get(option1));
                            } else {
                                tvCityArea.setText(parentList.get(option1) + "-" + childList.get(option1).get(option2).getArea_name());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * @param url       请求的url
     * @param mobile    手机号
     * @param lives_id  未使用
     * @param smsCode   验证码
     */
    public void request(String url, String mobile, String lives_id, String smsCode) {
        // org.json's put with a null value removes the key, so area_id is left out when no area
        // was chosen.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mobile", mobile);
            jsonObj.put("sms_code", smsCode);
            jsonObj.put("city_id", mCityId);
            jsonObj.put("area_id", mAreaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObj.toString();
        // The dialog is dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (response.error.equals("0")) {
                    // The token is stored in Api, in the App instance and under "token" in Hawk,
                    // so later requests and later launches can read it.
                    Api.TOKEN = response.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Hawk.put("token", response.data.token);
                    //新用户返回1
                    if (TextUtils.equals(response.data.is_new, "1")) {
                        Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
                        intent.putExtra("city_area_name", tvCityArea.getText().toString());
                        intent.putExtra("city_id", mCityId);
                        intent.putExtra("area_id", mAreaId);
                        intent.putExtra("lat", tempLat);
                        intent.putExtra("lng", tempLng);
                        intent.putExtra("list", (Serializable) dataList);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(RegisterActivity.this, ContinueRegisterActivity.class);
                        startActivity(intent);
                    }

                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }


            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    //图形验证码
    private void showImagePupwindows() {
        // Each captcha entry stores the code and then sends one SMS request to magic/sendsms with
        // the current trimmed mobile number.
        ImageCodeUtils codeUtils = new ImageCodeUtils(RegisterActivity.this, code -> {
            ImageCodes = code;
            sendSMS("magic/sendsms", etMobile.getText().toString().trim());
        });
        // The popup is anchored to the view with id layout.
        View layout = findViewById(R.id.layout);
        codeUtils.ShowImageCodePoouWindow(layout);

    }

    /**
     * 协议页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with IS_AGREE true keeps the screen open; any other result code or
        // a refusal closes registration.
        if (resultCode == 100) {
            boolean _isFirstOpenProtocol = isFirstOpenProtocol;
            isFirstOpenProtocol = false;
            isAgree = data.getBooleanExtra("IS_AGREE", false);
            if (isAgree) {
                // The first, automatic acceptance does not tick the box, so the user must tap the
                // tick row; later acceptances tick it directly.
                if (!_isFirstOpenProtocol) {
                    this.isChecked = true;
                    ivRegister.setSelected(true);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by Utils.attachBaseContext before the activity starts using
        // it.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }
}
