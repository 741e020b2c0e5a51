/*
 * Lets the user pick Chinese, English or Khmer for the app and keeps the client and server in
 * step. On open, the stored choice, defaulting to Chinese, is marked with a check. Tapping a row
 * sends the choice to the server. Only after the server reports success does the page apply the
 * locale to the activity and application resources, move the check mark, store and publish the
 * choice, and bring MainActivity back to redraw in the new language.
 */
package com.dorlalio.stores.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.App;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明："语言设置"界面
 */
public class LanguageSetActivity extends BaseActivity {

    /**
     * These int codes are both the value stored under the Hawk key "language" and the value sent
     * to the server.
     */
    public static final int LANGUAGE_ZH = 0;
    public static final int LANGUAGE_EN = 1;
    public static final int LANGUAGE_KM = 2;

    // title
    ImageView titleBack;
    TextView titleName;

    ImageView ivZh;
    RelativeLayout rlZh;
    ImageView ivEn;
    RelativeLayout rlEn;
    ImageView ivKm;
    RelativeLayout rlKm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_set);
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.语言设置));
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hawk returns null before any language has been stored, so a first visit falls back to
        // Chinese, and switchDisplay then writes that default back.
        Integer language = (Integer) Hawk.get("language");
        if (language == null) {
            language = LANGUAGE_ZH;
        }
        switchDisplay(language);
    }

    /**
     * 选中体现
     */
    private void switchDisplay(int language) {
        // All three marks are hidden first so exactly one is shown afterwards; an unknown code
        // reaches default and shows Chinese.
        ivZh.setVisibility(View.GONE);
        ivEn.setVisibility(View.GONE);
        ivKm.setVisibility(View.GONE);

        switch (language) {
            case LANGUAGE_ZH:
                ivZh.setVisibility(View.VISIBLE);
                break;
            case LANGUAGE_EN:
                ivEn.setVisibility(View.VISIBLE);
                break;
            case LANGUAGE_KM:
                ivKm.setVisibility(View.VISIBLE);
                break;
            default:
                ivZh.setVisibility(View.VISIBLE);
                break;
        }
        // This step persists the code and pushes the matching string to App and Api, so the call
        // from onCreate also republishes the stored choice every time the page opens. For example,
        // code 2 shows ivKm, stores 2 and sets both to "ca".
        Hawk.put("language", language);
        App.getInstance().setLanguage(getLanguage(language));
        Api.LANGUAGE = getLanguage(language);
    }

    public void onViewClicked(View view) {
        // rl_zh needs no case body because the code already starts at LANGUAGE_ZH.
        int language = LANGUAGE_ZH;
        switch (view.getId()) {
            case R.id.rl_zh:
                break;
            case R.id.rl_en:
                language = LANGUAGE_EN;
                break;
            case R.id.rl_km:
                language = LANGUAGE_KM;
                break;
        }
        requestSetLanguage(language);
    }

    /**
     * 请求选择语言(lange:1 英语 0 中文 2 高棉)
     */
    private void requestSetLanguage(final int language) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("lange", language);
        } catch (JSONException e) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/account/setlang", jo.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                super.onSuccess(response);
                // The server signals success with error "0". Any other value shows its message and
                // leaves the locale, check mark and stored code unchanged.
                if ("0".equals(response.error)) {
                    LanguageSetActivity.this.setLanguage(language);
                } else {
                    Toast.makeText(LanguageSetActivity.this, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the progress dialog is closed, and the page keeps its current
                // selection.
                ProgressDialogUtil.dismiss();
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 设置系统语言
     */
    private void setLanguage(int language) {
        Locale locale = getLocale(language);
        // Both the activity's and the application's resources are updated, so strings loaded
        // through either context afterwards use the new locale.
        updateLanguage(this, locale);
        updateLanguage(getApplicationContext(), locale);

        switchDisplay(language);
        // 重启主页更新语言
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("updateLanguage");
        // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it, this
        // page included. The "updateLanguage" action marks this launch for MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 通过标示拿到对应的Locale
     */
    private Locale getLocale(int language) {
        switch (language) {
            case LANGUAGE_ZH:
                return Locale.SIMPLIFIED_CHINESE;
            case LANGUAGE_EN:
                return Locale.ENGLISH;
            case LANGUAGE_KM:
                return new Locale("km");
        }
        // Unknown codes give null, which updateLanguage treats as a no-op.
        return null;
    }

    /**
     * 手动设置应用国际化语言
     */
    private void updateLanguage(Context context, Locale targetLocale) {
        if (targetLocale == null) {
            return;
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(targetLocale);
        // Locale.setDefault also changes the process-wide default used by locale-sensitive
        // formatting, not only resource lookup.
        Locale.setDefault(targetLocale);

        // From Android N the configuration carries a locale list, and setting it to a one-item
        // list keeps it consistent with setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(targetLocale);
            configuration.setLocales(localeList);
        }

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 通过标示拿到对应的语言字符串
     */
    private String getLanguage(int language) {
        switch (language) {
            case LANGUAGE_ZH:
                return "cn";
            case LANGUAGE_EN:
                return "en";
            case LANGUAGE_KM:
                return "ca";
        }
        // Unknown codes fall back to "cn", matching the Chinese check mark that switchDisplay
        // shows for them.
        return "cn";
    }

}
