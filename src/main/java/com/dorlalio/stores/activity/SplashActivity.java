/*
 * Runs the launch screen. It applies the saved language, goes full screen, and asks once for
 * agreement to the service terms and privacy policy, remembering consent in Hawk. After consent it
 * initialises the SDK and fires two background requests. These store server addresses, the server
 * time offset and the service phone numbers. It then animates the splash image and, after two
 * seconds, opens the main screen when a token exists and is_verify is "1", or the login screen
 * otherwise. The pending timer and the animation are cancelled in onDestroy.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.dialog.ConfirmDialog;
import com.dorlalio.stores.model.TimeStamp;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Yr;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity {
  ImageView ivSplash;
  TextView tvApiType;
  private String is_verify;
  private Timer timer;
  private
  String[] permission = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When an already running task is brought to the front, this new instance closes at once
    // instead of restarting the startup flow.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    // The language is applied before setContentView so that the layout's strings resolve in the
    // chosen locale.
    updateLanguage();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    hideBottomUIMenu();
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    ToastUtil.reset();
    showPrivacyAgreement();
  }

  private void showPrivacyAgreement() {
    // Once the user has agreed, the dialog is skipped; the flag defaults to false when it has
    // never been stored.
    if (Hawk.get("agree_agreement", false)) {
      requestPermission();
      return;
    }

    final ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.setCanceledOnTouchOutside(false); // 点外面不消失
    // The dialog also ignores the back key, so the user must choose one of the two buttons.
    confirmDialog.setCancelable(false);
    confirmDialog.isClickSpan = true;
    confirmDialog.setCaption(getString(R.string.服务协议和隐私政策));
    String servicePolicy1 = getString(R.string.请你务必);
    int servicePolicy1Length = servicePolicy1.length();
    SpannableStringBuilder builder = new SpannableStringBuilder(servicePolicy1);
    String servicePolicy2 = getString(R.string.服务协议);
    int servicePolicy2Length = servicePolicy2.length();
    builder.append(servicePolicy2);
    String servicePolicy3 = getString(R.string.和);
    int servicePolicy3Length = servicePolicy3.length();
    builder.append(servicePolicy3);
    String servicePolicy4 = getString(R.string.隐私政策);
    int servicePolicy4Length = servicePolicy4.length();
    builder.append(servicePolicy4);
    String servicePolicy5 = getString(R.string.了解详情);
    builder.append(servicePolicy5);

    // textView颜色
    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
    // The message is five strings joined in order, and their lengths give the span offsets. For
    // example, with lengths 10, 4, 1 and 4, the terms link covers characters 10 to 14 and the
    // privacy link covers 15 to 19.
    builder.setSpan(foregroundColorSpan1, servicePolicy1Length, servicePolicy1Length + servicePolicy2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.blu_theme));
    builder.setSpan(foregroundColorSpan2, servicePolicy1Length + servicePolicy2Length + servicePolicy3Length, servicePolicy1Length + servicePolicy2Length + servicePolicy3Length + servicePolicy4Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // textView 点击事件
    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        openWebView("https://shop.example/page/protocolbiz.html");
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Drops the underline; the color comes from the separate foreground span on the same
        // range.
        ds.setUnderlineText(false);
      }
    };
    builder.setSpan(clickableSpan1, servicePolicy1Length, servicePolicy1Length + servicePolicy2Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // textView 点击事件
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if ("cn".equals(Api.LANGUAGE)) {
          openWebView("https://shop.example/page/merchant");
        } else {
          openWebView("https://shop.example/page/merchant");
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    builder.setSpan(clickableSpan2, servicePolicy1Length + servicePolicy2Length + servicePolicy3Length, servicePolicy1Length + servicePolicy2Length + servicePolicy3Length + servicePolicy4Length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    confirmDialog.setMessage(builder);
    confirmDialog.setNegativeButton(getString(R.string.暂不使用), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Declining closes the splash screen without storing consent, so the dialog appears again
        // on the next launch.
        finish();
      }
    });
    confirmDialog.setPositiveButton(getString(R.string.同意), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Consent is stored before moving on so that later launches go straight to
        // requestPermission.
        Hawk.put("agree_agreement", true);
        confirmDialog.dismiss();
        requestPermission();
      }
    });
    confirmDialog.show();
  }

  private void openWebView(String url) {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("isRequestPermission", false);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  protected void hideBottomUIMenu() {
    // From API 12 to 18, the navigation and status bars are hidden with plain flags. From 19 on,
    // the sticky immersive flag re-hides them after a swipe briefly reveals them. API 11 and below
    // get no change.
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
      View v = this.getWindow().getDecorView();
      v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else if (Build.VERSION.SDK_INT >= 19) {
      //for new api versions.
      View decorView = getWindow().getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Hide status bar
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        // Hide navigation bar
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

      decorView.setSystemUiVisibility(uiOptions);
    }
  }

  private void updateLanguage() {
    Resources resources = getResources();
    Configuration config = resources.getConfiguration();
    // The stored language index maps as follows: 0 is Simplified Chinese, which is also used when
    // nothing is stored; 1 is English; 2 is Khmer. Any other value leaves the locale unchanged.
    Integer language = Hawk.get("language");
    if (language == null) {// 默认语言
      language = 0;
    }
    switch (language) {
      case 0:
        config.setLocale(Locale.SIMPLIFIED_CHINESE);
        // Setting the process default locale as well keeps Locale-dependent formatting in line
        // with the resources.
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
      default:
        break;
    }
    // The edited configuration takes effect only once it is pushed back into the Resources object
    // here.
    resources.updateConfiguration(config, resources.getDisplayMetrics());
  }

  private void requestPermission() {
    initAction();
  }

  private void initAction() {
    // Initialises the application-wide SDK before either network request below is made.
    MyApplication.myApplication.initSDK();
    try {
      HttpRequestUtil.httpRequest(Api.APP_INFO, null, new HttpRequestCallback() {
        @Override
        public void onSuccess(BizResponse rsp) {
          // Server addresses are applied only when the response's error field is "0"; other
          // responses and failures are ignored.
          if (rsp.error.equals("0")) {
            Data info = rsp.data;
            Yr.d(info.supplier_url);
            Api.appInfo(info.siteurl, info.wmbizurl, info.attachurl,info.supplier_url);
          }
        }

        @Override
        public void onFailure(int code, String msg) {
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpRequestUtil.httpRequestWithGenericity("magic/init", "", new HttpRequestCallbackWithGenericity<BaseResponse<TimeStamp>>() {
      @Override
      public void onSuccess(BaseResponse<TimeStamp> rsp) {
        super.onSuccess(rsp);
        if (rsp.getData() != null) {
          ELog.i("Shop serverTime" + rsp.data.timestamp);
          // Stores the server clock minus the device clock, in seconds. For example, a server
          // timestamp of 1000 read when the device shows 995000 ms gives 1000 - 995 = 5.
          Hawk.put("time", Long.valueOf(rsp.data.timestamp) - System.currentTimeMillis() / 1000);
          Hawk.put("service_phone", rsp.data.service_phone);
          Hawk.put("service_phone_en", rsp.data.en_service_phone);
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
      }

    });
    // The redirect does not wait for either request; is_verify is read from whatever Hawk already
    // holds.
    is_verify = Hawk.get("is_verify");
    startAny(is_verify);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // toSet is cleared before the startup flow re-runs, so each time it is set leads to one run.
    if (toSet) {
      toSet = false;
      requestPermission();
    }
  }

  private void startAny(String is_verify) {
    final Intent intent = new Intent();
    // The main screen needs both a non-empty token and is_verify equal to "1"; if either is
    // missing or different, the login screen opens.
    if (!TextUtils.isEmpty(Api.TOKEN) && !TextUtils.isEmpty(is_verify) && is_verify.equals("1")) {
      intent.setClass(SplashActivity.this, MainActivity.class);
    } else {
      intent.setClass(SplashActivity.this, NewLoginActivity.class);
    }
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_launcher_anim);
    ivSplash.startAnimation(animation);
    // The task runs on the timer's own thread after 2000 ms; onDestroy cancels it so that a closed
    // splash screen does not launch the next screen.
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        startActivity(intent);
        finish();
      }
    }, 2000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (checkNotNull(ivSplash)) {
      ivSplash.clearAnimation();
      ivSplash = null;
    }
  }

  /**
   * Asks the server for its interface type and, when data is present, shows it in tvApiType and
   * stores it in Api.apiType.
   */
  private void getApiType() {
    // 获取服务器接口类型
    HttpRequestUtil.httpRequestWithGenericity(Api.API_INTERFACE_TYPE, "", new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
      @Override
      public void onSuccess(BaseResponse<String> rsp) {
        super.onSuccess(rsp);
        if (rsp.getData() != null) {
          tvApiType.setText(rsp.getData());
          Api.apiType = rsp.getData();
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
      }

    });
  }
}
