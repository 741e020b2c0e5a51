/*
 * Runs the login screen: it checks the phone and password, posts them together with the push
 * registration id, stores the returned token, and then fetches app info and shop status to decide
 * where to go next. The language rows, the password-visibility toggle and the privacy checkbox are
 * local UI state. The chosen language index is kept in Hawk under "language" and is read both
 * before the layout inflates (updateLanguage) and after it (switchDisplay). After a good login, a
 * verified shop goes to MainActivity or the protocol page depending on signing, and an unverified
 * shop continues registration. Both of those launches report back through onActivityResult under
 * REQUEST_CODE.
 */
package com.dorlalio.stores.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.activity.register.ContinueRegisterActivity;
import com.dorlalio.stores.dialog.ConfirmDialog;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.ShopInfo;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.utils.Yr;
import com.dorlalio.stores.widget.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends BaseActivity {
    /**
     * Extra key used both to send the current agreement flag to the protocol page and to read that
     * page's answer in onActivityResult.
     */
    public static final String KEY_IS_AGGREE = "IS_AGREE";
    /**
     * Shared by the MainActivity and protocol-page launches; onActivityResult checks it before
     * reading any extras.
     */
    private static final int REQUEST_CODE = 201;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.cet_passwd)
    EditText cetPasswd;
    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.rl_passwd)
    RelativeLayout rlPasswd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.version_name_tv)
    TextView mVersionNameTv;
    /**
     * Mirrors ivExpress's selected state and is true while the password is shown as plain text.
     */
    private boolean isExpress = false;
    /**
     * Phone number saved under the Hawk key "mobile" by the last login attempt, used to prefill
     * the phone field.
     */
    private String lastMobile;
    private Context mContext;
    @BindView(R.id.china_ll)
    LinearLayout chinaLl;
    @BindView(R.id.england_ll)
    LinearLayout englandLl;
    @BindView(R.id.cambodia_ll)
    LinearLayout cambodiaLl;
    private Data data;
    /**
     * Agreement answer returned by the protocol page. It is reset in onNewIntent and sent back to
     * that page on its next launch.
     */
    private boolean isAgree;
    private String mIsAmtChecked, mAmtId;
    @BindView(R.id.mTvAgreement)
    TextView mTvAgreement;
    @BindView(R.id.ivPrivacyAgreement)
    ImageView ivPrivacyAgreement;
    @BindView(R.id.flPrivacyAgreement)
    FrameLayout flPrivacyAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView so that the layout
        // inflates with strings from the chosen language.
        updateLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        // The annotated fields stay null until this call, so nothing above it may touch them.
        ButterKnife.bind(this);
        mContext = this;
        // throttleFirst lets the first click through and ignores any further clicks for two
        // seconds, so a double tap sends one login request.
        add(RxView.clicks(btnLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String phone = cetPhone.getText().toString().trim();
                    String passwd = cetPasswd.getText().toString().trim();
                    // Both values are trimmed before the check, so input made only of spaces
                    // counts as empty.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(passwd)) {
                        Toast.makeText(mContext, getString(R.string.账号和密码不能为空), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The privacy checkbox has no state of its own; it is ivPrivacyAgreement's
                    // selected flag, which initPrivacyAgreement toggles.
                    if (!ivPrivacyAgreement.isSelected()) {
                        ToastUtil.show(getString(R.string.agress_agreement_first));
                        return;
                    }
                    // The phone is saved before the request is sent, so the field is prefilled
                    // next time even if the login fails.
                    Hawk.put("mobile", phone);
                    request("biz/account/login", phone, passwd);
                }));

        // A missing value means no language was ever chosen, and index 0 falls back to Simplified
        // Chinese, the same fallback updateLanguage uses.
        Integer language = Hawk.get("language");
        if (language == null) {
            language = 0;
        }
        // switchDisplay also writes the index back and sets Api.LANGUAGE, which the policy links
        // read when tapped.
        switchDisplay(language);
        lastMobile = Hawk.get("mobile");
        if (!TextUtils.isEmpty(lastMobile)) {
            cetPhone.setText(lastMobile);
        }
        // Initialising JPush here lets request ask JPushInterface for a registration id when App
        // has none cached.
        JPushInterface.init(getApplicationContext());

        initPrivacyAgreement();

        //首次打开显示隐私协议弹窗
        showDialog();

    }

    /**
     * Builds the agreement line as a prefix, the agreement link, a connector and the policy link.
     * Span offsets come from the string lengths: a prefix of 6, link of 4, connector of 1 and
     * policy of 4 give the agreement span 6..10 and the policy span 11..15.
     */
    private void initPrivacyAgreement() {
        // Taps anywhere on the surrounding frame, not just on the icon, flip the checkbox.
        flPrivacyAgreement.setOnClickListener(v -> {
            boolean selected = ivPrivacyAgreement.isSelected();
            ivPrivacyAgreement.setSelected(!selected);
        });
        String allText = getString(R.string.我已阅读并接受);
        String tvUser = getString(R.string.入驻协议);
        String tvAnd = getString(R.string.和2);
        String tvUserPolicy = getString(R.string.隐私政策2);
        SpannableStringBuilder builder = new SpannableStringBuilder(allText);
        builder.append(tvUser);
        builder.append(tvAnd);
        builder.append(tvUserPolicy);
        int startUser = allText.length();
        int endUser = startUser + tvUser.length();
        // The connector's length is skipped so the text between the two links stays uncoloured and
        // cannot be clicked.
        int startPolicy = endUser + tvAnd.length();
        int endPolicy = startPolicy + tvUserPolicy.length();

        ForegroundColorSpan colorSpanUser = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
        builder.setSpan(colorSpanUser, startUser, endUser,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpanPolicy = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
        builder.setSpan(colorSpanPolicy, startPolicy, endPolicy,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The clickable spans receive taps only because LinkMovementMethod is set on the TextView
        // below. updateDrawState removes the default underline, leaving the colour span as the
        // only visual cue.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(Api.Agreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startUser, endUser, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "cn".equals(Api.LANGUAGE) ? "https://shop.example/page/merchant" : "https://shop.example/page/merchant";
                openWebView(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that LinkMovementMethod draws behind a
        // pressed link.
        mTvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvAgreement.setText(builder);
    }

    /**
     * Shows the consent dialog until the user accepts it once. The Hawk flag "agree_agreement"
     * defaults to false, so a fresh install always sees the dialog.
     */
    private void showDialog() {
        if (Hawk.get("agree_agreement", false)) return;
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor Back can close the dialog, so the user must pick one of its
        // two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.isClickSpan = true;
        confirmDialog.setCaption(getString(R.string.服务协议和隐私政策));
        String allText = getString(R.string.请你务必);
        String tvUser = getString(R.string.服务协议);
        String tvAnd = getString(R.string.和);
        String tvUserPolicy = getString(R.string.隐私政策);
        // The tail follows the policy link and gets no span, so endPolicy stops before it.
        String tvTail = getString(R.string.了解详情);
        SpannableStringBuilder builder = new SpannableStringBuilder(allText);
        builder.append(tvUser);
        builder.append(tvAnd);
        builder.append(tvUserPolicy);
        builder.append(tvTail);
        int startUser = allText.length();
        int endUser = startUser + tvUser.length();
        int startPolicy = endUser + tvAnd.length();
        int endPolicy = startPolicy + tvUserPolicy.length();

        int color = getResources().getColor(R.color.blu_theme);

        ForegroundColorSpan colorSpanUser = new ForegroundColorSpan(color);
        builder.setSpan(colorSpanUser, startUser, endUser,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpanPolicy = new ForegroundColorSpan(color);
        builder.setSpan(colorSpanPolicy, startPolicy, endPolicy,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView("https://shop.example/page/protocolbiz.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startUser, endUser, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "cn".equals(Api.LANGUAGE) ? "https://shop.example/page/merchant" : "https://shop.example/page/merchant";
                openWebView(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        confirmDialog.setMessage(builder);
        // Declining closes the login screen instead of leaving the user on it.
        confirmDialog.setNegativeButton(getString(R.string.暂不使用), v -> {
            finish();
        });
        confirmDialog.setPositiveButton(getString(R.string.确定), v -> {
            // The flag is stored before the dismiss, so the dialog does not return on the next
            // onCreate.
            Hawk.put("agree_agreement", true);
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    private void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Maps the stored index to a locale (0 Simplified Chinese, 1 English, 2 "km") and applies it
     * to both the resource configuration and the JVM default. An index outside 0..2 matches no
     * case, so the current configuration is re-applied unchanged.
     */
    private void updateLanguage() {
        Resources resources = getResources(); // 获得res资源对象
        Configuration config = resources.getConfiguration(); // 获得设置对象
        Integer language = Hawk.get("language");
        if (language == null) {
            language = 0;
        }
        switch (language) {
            case 1:
                config.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                Locale locale = new Locale("km");
                config.setLocale(locale);
                Locale.setDefault(locale);
                break;
            case 0:
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics()); // 应用用户选择语言

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isAgree = false;
    }

    @OnClick({R.id.tv_enter, R.id.iv_express, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_enter:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_express:
                // Each tap flips between hidden and visible input. The TYPE_CLASS_TEXT bit must be
                // combined with the password variation, because the variation alone does not
                // define the field's input class.
                if (isExpress) {
                    ivExpress.setSelected(false);
                    cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    isExpress = false;
                } else {
                    ivExpress.setSelected(true);
                    isExpress = true;
                    cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the login and, when the error field is "0", stores the user and token before firing
     * requestInfo and requestStatus, so the token is in place when those calls are made. The
     * progress dialog opened here is dismissed on every outcome of this call.
     */
    public void request(String url, String phone, String passwd) {
        // A registration id is fetched from JPush only when App has none cached, and it is kept in
        // App for later logins.
        if (TextUtils.isEmpty(App.getInstance().getRegistrationID())) {
            App.getInstance().setRegistrationID(JPushInterface.getRegistrationID(this));
        }
        Log.d("MyApplication", "[jpush-registerid]->" + App.getInstance().getRegistrationID());
        JSONObject jsonObject = new JSONObject();
        // org.json's put throws only for a null key or a non-finite number, neither of which these
        // string values can produce.
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("passwd", passwd);
            jsonObject.put("register_id", App.getInstance().getRegistrationID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;
                    Hawk.put("user", data);
                    Hawk.put("token", data.token);
                    // The token goes to three places: Hawk so it survives a restart, and Api.TOKEN
                    // and App so the two requests that follow are issued with it already set.
                    Api.TOKEN = data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    requestInfo();
                    requestStatus("biz/waimai/info/index");
                } else {
                    Toast.makeText(mContext, bizResponse.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ProgressDialogUtil.dismiss();
                // Error code -220 produces no toast; every other failure code shows the network
                // error message.
                if (errCode != -220) {
                    Toast.makeText(mContext, getString(R.string.网络异常) + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the site URLs and passes them to Api.appInfo. Failures are silent, and navigation
     * does not wait on this call because requestStatus is fired separately.
     */
    public void requestInfo() {
        try {
            HttpRequestUtil.httpRequest(Api.APP_INFO, null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse bizResponse) {
                    if (bizResponse.error.equals("0")) {
                        Yr.d(bizResponse.data.supplier_url);
                        Api.appInfo(bizResponse.data.siteurl, bizResponse.data.wmbizurl, bizResponse.data.attachurl, bizResponse.data.supplier_url);
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, R.string.解析异常);
        }
    }

    /**
     * Decides where the user goes after login from the returned ShopInfo. It stores is_verify, lat
     * and lng in Hawk; an is_verify of "1" leads to the protocol check, and any other value opens
     * ContinueRegisterActivity with the ShopInfo as the extra "shop_info". A non-zero error or a
     * failure clears App's token, so no half-finished session remains.
     */
    public void requestStatus(String url) {
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/info/index", null, new HttpRequestCallbackWithGenericity<BaseResponse<ShopInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ShopInfo> bizResponse) {
                super.onSuccess(bizResponse);
                ProgressDialogUtil.dismiss();
                if (bizResponse.error.equals("0")) {
                    final ShopInfo sp = bizResponse.data;
                    Hawk.put("is_verify", sp.getIs_verify());
                    Hawk.put("lat", sp.getLat());
                    Hawk.put("lng", sp.getLng());
//                    "1" 表示已入驻认证成功  否则去认证
                    if ("1".equals(sp.getIs_verify())) {
                        // A signed protocol opens MainActivity for a result, so that its "back"
                        // extra reaches onActivityResult; an unsigned one opens the protocol page.
                        getProtocolStatus((isSigned, isSignedStatus) -> {
                            if (isSigned) {
                                //已入驻认证成功  跳转首页
                                Intent intent = new Intent();
                                intent.setClass(mContext, MainActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                                ToastUtil.show(mContext, getString(R.string.登录成功));
                            } else {
                                //已入驻认证成功  跳转协议页面
                                navigateToProtocolDetail();
                            }
                        });
                    } else {
                        //入驻认证不成功  继续入驻
                        Intent intentContinueRegister = new Intent();
                        intentContinueRegister.setClass(mContext, ContinueRegisterActivity.class);
                        intentContinueRegister.putExtra("shop_info", sp);
                        startActivity(intentContinueRegister);
                    }
                } else {
                    App.getInstance().setTOKEN("");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                App.getInstance().setTOKEN("");
                ProgressDialogUtil.dismiss();
                if (errCode != -220) {
                    Toast.makeText(mContext, getString(R.string.网络异常) + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the protocol page at https plus Api.BASE_URL_NOHTTP plus "/page/protocolbiz", passing
     * the current isAgree and the type "LOGIN". onActivityResult acts on this launch when it
     * returns result code 100 with KEY_IS_AGGREE.
     */
    private void navigateToProtocolDetail() {
        Intent intent = new Intent();
        intent.setClass(this, IdentifyWebViewActivity.class);
        String url = "https://" + Api.BASE_URL_NOHTTP + "/page/protocolbiz";
        intent.putExtra("url", url);
        intent.putExtra(NewLoginActivity.KEY_IS_AGGREE, isAgree);
        intent.putExtra("type", "LOGIN");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 100) {
            isAgree = data.getBooleanExtra(KEY_IS_AGGREE, false);
            if (isAgree) {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                ToastUtil.show(mContext, getString(R.string.登录成功));
                getProtocolStatus((isSigned, isSignedStatus) -> {
                    if (!isSigned) {
                        saveProtocolStatus(isSignedStatus);
                    }
                });
            }
        }

        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                boolean isBack = data.getBooleanExtra("back", false);
                if (isBack) {
                    finish();
                }
            }
        }
    }

    //设置语言
    private void switchDisplay(int flag) {
        // Highlights the row for the given index after clearing all three; any index outside 0..2
        // highlights the Chinese row. It then stores the raw index and sets App's and Api's
        // language code through getLanguage, so flag 1 gives "en".
        Resources resources = getResources();
        chinaLl.setBackgroundColor(resources.getColor(R.color.trans));
        englandLl.setBackgroundColor(resources.getColor(R.color.trans));
        cambodiaLl.setBackgroundColor(resources.getColor(R.color.trans));
        switch (flag) {
            case 0:
                chinaLl.setBackgroundColor(resources.getColor(R.color.choose));
                break;
            case 1:
                englandLl.setBackgroundColor(resources.getColor(R.color.choose));
                break;
            case 2:
                cambodiaLl.setBackgroundColor(resources.getColor(R.color.choose));
                break;
            default:
                chinaLl.setBackgroundColor(resources.getColor(R.color.choose));
                break;
        }
        Hawk.put("language", flag);
        App.getInstance().setLanguage(getLanguage(flag));
        Api.LANGUAGE = getLanguage(flag);
    }

    /**
     * Applies the locale at once, records the choice through switchDisplay, and then relaunches
     * NewLoginActivity with NEW_TASK and CLEAR_TASK. The fresh instance's onCreate reads the saved
     * index and inflates with the new strings, while the old task is cleared.
     */
    private void setLanguage(int languageID) {
        Resources resources = getResources(); // 获得res资源对象
        Configuration config = resources.getConfiguration(); // 获得设置对象

        switch (languageID) {
            case 0:
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
                break;
            case 1:
                config.setLocale(Locale.ENGLISH);
                Locale.setDefault(Locale.ENGLISH);
                break;
            case 2:
                Locale locale = new Locale("km");
                config.setLocale(locale);
                Locale.setDefault(locale);
                break;
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics()); // 应用用户选择语言
        switchDisplay(languageID);
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @OnClick({R.id.china_ll, R.id.england_ll, R.id.cambodia_ll})
    public void onClicked(View view) {
        // Starts at 0 so that an unmatched id falls back to Chinese.
        int languageID = 0;
        switch (view.getId()) {
            case R.id.china_ll:
                languageID = 0;
                break;
            case R.id.england_ll:
                languageID = 1;
                break;
            case R.id.cambodia_ll:
                languageID = 2;
                break;
        }
        setLanguage(languageID);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.resumePush(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.reset();
    }

    /**
     * Turns the index into the code stored in App and Api.LANGUAGE. Anything outside 0..2 yields
     * "cn", the value the policy links compare against.
     */
    private String getLanguage(int flag) {
        String language = "cn";
        switch (flag) {
            case 0:
                language = "cn";
                break;
            case 1:
                language = "en";
                break;
            case 2:
                language = "ca";
                break;
            default:
                language = "cn";
                break;
        }
        return language;
    }
}
