/*
 * Builds signed form requests for the backend, posts them and turns each reply into success,
 * re-login or failure callbacks. Every request method first calls one of three packers. Each
 * packer collects app state from App (token, city, client ids, language), a clock-offset timestamp
 * and a fixed client version, then adds a signature, a test flag and a User-Agent header. All
 * methods but httpBaseRequest post through okhttpfinal's HttpRequest to App's base URL, and most
 * store any Set-Cookie reply header back into App. The reply's error field picks the path: "0"
 * calls onSuccess, "101" calls goLogin with a toast, and any other value calls onFailure with -220
 * and a toast; httpRequestGoogle skips this dispatch, and httpBaseRequest leaves the reply to its
 * caller.
 */
package com.dorlalio.stores.net;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.Part;
import cn.finalteam.okhttpfinal.RequestParams;

import com.dorlalio.stores.net.listener.GoLogin;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestUtil {
    public static final String TAG = HttpRequestUtil.class.getSimpleName();
    /**
     * Static and shared by every instance: each constructor call replaces it, and only
     * requestFileData reads it, for the "101" re-login case.
     */
    private static GoLogin login;
    /**
     * One Gson reused by the two generic methods; the BizResponse paths create a new Gson per
     * reply instead.
     */
    private static Gson gson = new Gson();

    /**
     * The created object holds no state of its own; the constructor only sets the static login, so
     * it must have run at least once before requestFileData meets a "101" reply.
     */
    public HttpRequestUtil(GoLogin login) {
        HttpRequestUtil.login = login;
    }

    /**
     * 封装通用的传参提交
     */
    public static RequestParams packParams(String API, String data) {
        // Approximates server time: an offset stored in Hawk under "time" (0 when absent) is added
        // to the device's epoch seconds, e.g. offset 30 with the clock at 1000 s gives timestamp
        // 1030.
        long currentSecond = System.currentTimeMillis() / 1000;
        long timestamp = Hawk.get("time", 0L) + currentSecond;
        // The parts collected in this list are exactly the input to the signature below.
        List<Part> formParams = new ArrayList<>();
        formParams.add(new Part("API", API));
        formParams.add(new Part("CLIENT_API", App.getInstance().getClientApi()));
        formParams.add(new Part("REGISTER_ID", App.getInstance().getRegistrationID()));
        formParams.add(new Part("CLIENT_OS", App.getInstance().getClientOs()));
        formParams.add(new Part("CITY_ID", App.getInstance().getCityId()));
        formParams.add(new Part("TOKEN", App.getInstance().getTOKEN()));
        formParams.add(new Part("data", data));
        formParams.add(new Part("LANG", App.getInstance().getLanguage()));
        formParams.add(new Part("timestamp", timestamp + ""));
        formParams.add(new Part("CLIENT_VER", "2.0.20211227"));
        // Signed before anything goes into RequestParams, so the sign part itself, the test part
        // and the User-Agent header are not covered by the signature.
        String sign = Utils.getSortParamsSign(formParams, "YOUR_SIGN_KEY");

        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataParts(formParams);
        requestParams.addFormDataPart("sign", sign);
        requestParams.addFormDataPart("test", 1);
        requestParams.addHeader("User-Agent", DorlaLioUtils.INSTANCE.buildUserAgent());

        return requestParams;
    }

    /**
     * 封装通用的传参提交 ,指定英语使用
     */
    public static RequestParams packEngParams(String API, String data) {
        long currentSecond = System.currentTimeMillis() / 1000;
        long timestamp = Hawk.get("time", 0L) + currentSecond;
        List<Part> formParams = new ArrayList<>();
        formParams.add(new Part("API", API));
        formParams.add(new Part("CLIENT_API", App.getInstance().getClientApi()));
        formParams.add(new Part("REGISTER_ID", App.getInstance().getRegistrationID()));
        formParams.add(new Part("CLIENT_OS", App.getInstance().getClientOs()));
        formParams.add(new Part("CITY_ID", App.getInstance().getCityId()));
        formParams.add(new Part("TOKEN", App.getInstance().getTOKEN()));
        formParams.add(new Part("data", data));
        // The only difference from packParams: LANG is fixed to "en" instead of the app's
        // language, and it is signed like every other part.
        formParams.add(new Part("LANG", "en"));
        formParams.add(new Part("timestamp", timestamp + ""));
        formParams.add(new Part("CLIENT_VER", "2.0.20211227"));
        String sign = Utils.getSortParamsSign(formParams, "YOUR_SIGN_KEY");

        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataParts(formParams);
        requestParams.addFormDataPart("sign", sign);
        requestParams.addFormDataPart("test", 1);
        requestParams.addHeader("User-Agent", DorlaLioUtils.INSTANCE.buildUserAgent());

        return requestParams;
    }


    /**
     * 封装通用的传参提交 ,带有文件的请求
     */
    public static RequestParams packRequestParams(RequestParams params, String API, String data) {
        // Same clock-offset timestamp as packParams: the Hawk "time" offset plus the device's
        // epoch seconds.
        long currentSecond = System.currentTimeMillis() / 1000;
        long timestamp = Hawk.get("time", 0L) + currentSecond;
        List<Part> formParams = new ArrayList<>();
        formParams.add(new Part("CLIENT_API", App.getInstance().getClientApi()));
        formParams.add(new Part("CLIENT_OS", App.getInstance().getClientOs()));
        formParams.add(new Part("CITY_ID", App.getInstance().getCityId()));
        formParams.add(new Part("TOKEN", App.getInstance().getTOKEN()));
        formParams.add(new Part("REGISTER_ID", App.getInstance().getRegistrationID()));
        formParams.add(new Part("API", API));
        formParams.add(new Part("data", data));
        formParams.add(new Part("CLIENT_VER", "2.0.20211227"));
        formParams.add(new Part("LANG", App.getInstance().getLanguage()));
        formParams.add(new Part("timestamp", timestamp + ""));

        // Mutates and returns the caller's own params, so any file or form parts already in it
        // stay and the same object comes back.
        params.addFormDataParts(formParams);
        // Here the signature is taken over all form parts of params after the common fields are
        // appended, so form fields the caller added beforehand are signed too, whereas packParams
        // signs only its own list.
        params.addFormDataPart("sign", Utils.getSortParamsSign(params.getFormParams(), "YOUR_SIGN_KEY"));
        params.addFormDataPart("test", 1);
        params.addHeader("User-Agent", DorlaLioUtils.INSTANCE.buildUserAgent());

        // Runs after sign and test are added, so those parts are logged as well.
        for (Part part : params.getFormParams()) {
            // 不在日志中输出登录令牌
            ELog.i(part.getKey() + " " + ("TOKEN".equals(part.getKey()) ? "***" : part.getValue()));
        }

        return params;
    }

    /**
     * 把参数发送到服务器
     */

    public static void httpRequest(String API, String str,
                                   final HttpRequestCallback callback) {
        ELog.i("参数str:" + str);
        RequestParams requestParams = packParams(API, str);
        // The BizResponse type parameter makes the library convert the reply body before onSuccess
        // receives it; onResponse here only logs and keeps cookies.
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<BizResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                super.onResponse(response, data, headers);
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Logger.json(data);
                        Logger.d(API, str);
                        Logger.d(data);
                    }
                    // 仅用于校验返回数据能否解析
                    BizResponse baseResponse = new Gson().fromJson(data, BizResponse.class);

                    // The raw Set-Cookie value is saved in App for later requests; OkHttp's
                    // Headers.get returns only the last value when the header appears more than
                    // once.
                    if (headers != null && headers.get("Set-Cookie") != null) {
                        Logger.d("onResponse: " + headers.get("Set-Cookie"));
                        App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccess(BizResponse baseResponse) {
                super.onSuccess(baseResponse);

                // Error codes are compared as strings; a null error falls through to the last
                // branch, because "0".equals(null) is false.
                if ("0".equals(baseResponse.error)) {
                    callback.onSuccess(baseResponse);
                } else if ("101".equals(baseResponse.error)) {
                    // The callback decides how to reach the login screen; the server's message is
                    // still shown.
                    callback.goLogin();
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    // -220 marks an error reported by the server, so callers can tell it apart
                    // from the library's own codes passed through in onFailure.
                    callback.onFailure(-220, baseResponse.message);
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Log.d(TAG, "[onFailure]->" + "code=" + errorCode + " ; msg = " + msg);
                // Network and library failures go straight through with their own code and
                // message, with no toast.
                callback.onFailure(errorCode, msg);
            }
        });
    }


    /**
     * 直接使用OkHttp发送请求
     */
    public static void httpBaseRequest(String API, String data, Callback callback) {

        // A fresh client for each call that shares only the app's cookie jar and is limited to
        // HTTP/1.1.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(App.getInstance().getCookieJar())
                .protocols(Arrays.asList(Protocol.HTTP_1_1)).build();
        FormBody.Builder builder = new FormBody.Builder();
        // The multipart RequestParams built by packParams are flattened into a URL-encoded form;
        // only its form parts are copied, so its User-Agent header is not sent.
        RequestParams params = packParams(API, data);
        for (Part param : params.getFormParams()) {
            builder.add(param.getKey(), param.getValue());
        }
        FormBody requestBody = builder.build();
        // The target is the Api.BASE_URL constant, not the App.getBaseUrl() the other methods post
        // to.
        Request req = new Request.Builder().url(Api.BASE_URL).post(requestBody).build();
        // Asynchronous; success, failure and body parsing are all left to the caller's OkHttp
        // Callback, with no error-code dispatch, toast or Set-Cookie copy into App.
        okHttpClient.newCall(req).enqueue(callback);
    }


    /**
     * 加泛型，使用HttpRequestCallbackWithGenericity，返回的bean类要继承BaseResponse
     */
    public static <T> void httpRequestWithGenericity(String API, String data,
                                                     final HttpRequestCallbackWithGenericity<T> callback) {
        RequestParams requestParams = packParams(API, data);
        // The body is requested as a raw string, because the target type is only known from the
        // callback at runtime.
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                super.onResponse(response, data, headers);
                if (headers != null && headers.get("Set-Cookie") != null) {
                    Logger.d("onResponse: " + headers.get("Set-Cookie"));
                    App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                }

                Logger.d(App.getInstance().getBaseUrl() + "?" + requestParams.toString());
                if (!TextUtils.isEmpty(data)) {
                    Logger.json(data);
                }
            }

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // The target type comes from the callback's class: its direct superclass must
                    // be parameterized, as with an anonymous subclass written new
                    // HttpRequestCallbackWithGenericity<SomeBean>() {}, and only the first type
                    // argument is used.
                    Type mySuperclass = callback.getClass().getGenericSuperclass();

                    if (!(mySuperclass instanceof ParameterizedType)) {
                        // Thrown inside the try, so a missing type argument ends in onFailure(-1,
                        // ...) instead of escaping.
                        throw new IllegalArgumentException("必须有泛型参数！");
                    }
                    Type[] actualTypeArguments = ((ParameterizedType) mySuperclass).getActualTypeArguments();
                    if (actualTypeArguments == null || actualTypeArguments.length == 0) {
                        throw new IllegalArgumentException("必须有泛型参数！");
                    }
                    Type type = actualTypeArguments[0];

                    // The type argument must extend BaseResponse, or the assignment throws
                    // ClassCastException; an empty body makes Gson return null, and the getError
                    // call below then throws; both end in the -1 path.
                    BaseResponse baseResponse = gson.fromJson(data, type);

                    if ("0".equals(baseResponse.getError())) {
                        // An unchecked cast, which holds because the object was built from the
                        // callback's own type argument.
                        callback.onSuccess((T) baseResponse);
                    } else if ("101".equals(baseResponse.getError())) {
                        callback.goLogin();
                        Toast.makeText(App.getInstance().getApplication(), baseResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        callback.onFailure(-220, baseResponse.getMessage());
                        Toast.makeText(App.getInstance().getApplication(), baseResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(-1, "数据解析异常");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Library failures are forwarded first and the message is logged afterwards;
                // unlike the BizResponse methods, there is no TAG log and no toast.
                callback.onFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    Logger.e(msg);
                }
            }

        });
    }

    /**
     * HttpRequestCallbackWithGenericity 返回单独的类
     */
    public static <T> void httpRequestGoogle(String API, String data,
                                             final HttpRequestCallbackWithGenericity<T> callback) {
        RequestParams requestParams = packParams(API, data);
        // Same packing, cookie handling and runtime type lookup as httpRequestWithGenericity.
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                super.onResponse(response, data, headers);
                if (headers != null && headers.get("Set-Cookie") != null) {
                    Logger.d("onResponse: " + headers.get("Set-Cookie"));
                    App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                }

                Logger.d(App.getInstance().getBaseUrl() + "?" + requestParams.toString());
                if (!TextUtils.isEmpty(data)) {
                    Logger.json(data);
                }
            }

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    Type mySuperclass = callback.getClass().getGenericSuperclass();

                    if (!(mySuperclass instanceof ParameterizedType)) {
                        throw new IllegalArgumentException("必须有泛型参数！");
                    }
                    Type[] actualTypeArguments = ((ParameterizedType) mySuperclass).getActualTypeArguments();
                    if (actualTypeArguments == null || actualTypeArguments.length == 0) {
                        throw new IllegalArgumentException("必须有泛型参数！");
                    }
                    Type type = actualTypeArguments[0];

                    // No error-field check and no BaseResponse requirement: any JSON that Gson can
                    // map to the type argument counts as success, whatever code it carries, and a
                    // null result from an empty body is passed on as it is.
                    callback.onSuccess(gson.fromJson(data, type));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers a missing type argument, a Gson failure and an exception thrown by
                    // the callback's onSuccess alike.
                    callback.onFailure(-1, "数据解析异常");
                }
            }

            @Override
            public void  onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    Logger.e(msg);
                }
            }

        });
    }

    public static void requestFileData(String API, RequestParams params, String data,
                                        final HttpRequestCallback callback) {
        // requestParams is the same object as params, so the params logged below already hold the
        // common fields and signature.
        RequestParams requestParams = packRequestParams(params, API, data);
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<BizResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                // Unlike httpRequest, this path never saves Set-Cookie headers into App.
                super.onResponse(response, data, headers);

                Logger.d(App.getInstance().getBaseUrl() + "?" + params.toString());
                if (!TextUtils.isEmpty(data)) {
                    Logger.json(data);
                }
            }

            @Override
            protected void onSuccess(BizResponse baseResponse) {
                super.onSuccess(baseResponse);

                if ("0".equals(baseResponse.error)) {
                    callback.onSuccess(baseResponse);
                } else if ("101".equals(baseResponse.error)) {
                    // Re-login goes through the static login set by the constructor, not through
                    // the callback's goLogin.
                    login.goLogin();
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    callback.onFailure(-220, baseResponse.message);
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 用指定的语言（英语）请求
     */
    public static void httpEngRequest(String API, String str, final HttpRequestCallback callback) {
        ELog.i("参数str:" + str);
        // packEngParams fixes LANG to "en", so this request asks for English whatever language the
        // app is set to.
        RequestParams requestParams = packEngParams(API, str);
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<BizResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                super.onResponse(response, data, headers);
                try {
                    // Parsed only to check the body; the library reports a parse failure to onFailure.
                    BizResponse baseResponse = new Gson().fromJson(data, BizResponse.class);

                    // Cookie saving and logging follow the parse check, so a body that throws in
                    // Gson here skips both steps.
                    if (headers != null && headers.get("Set-Cookie") != null) {
                        Logger.d("onResponse: " + headers.get("Set-Cookie"));
                        App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                    }

                    if (!TextUtils.isEmpty(data)) {
                        Logger.json(data);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onSuccess(BizResponse baseResponse) {
                super.onSuccess(baseResponse);

                // Same dispatch as httpRequest; only the packed LANG value differs.
                if ("0".equals(baseResponse.error)) {
                    callback.onSuccess(baseResponse);
                } else if ("101".equals(baseResponse.error)) {
                    callback.goLogin();
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    callback.onFailure(-220, baseResponse.message);
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Logged under TAG, then forwarded without a toast.
                Log.d(TAG, "[onFailure]->" + "code=" + errorCode + " ; msg = " + msg);
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 把参数发送到服务器
     */

    public static void memberConcatRequest(String API, String str,
                                   final HttpRequestCallback callback) {
        ELog.i("参数str:" + str);
        // Also packed with packEngParams, so LANG is "en" here too; request and reply handling
        // follow httpEngRequest step by step.
        RequestParams requestParams = packEngParams(API, str);
        HttpRequest.post(App.getInstance().getBaseUrl(), requestParams, new BaseHttpRequestCallback<BizResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String data, Headers headers) {
                super.onResponse(response, data, headers);

                try {
                    // The parsed result is never used; a JsonSyntaxException here skips the cookie
                    // and logging steps below.
                    BizResponse baseResponse = new Gson().fromJson(data, BizResponse.class);

                    if (headers != null && headers.get("Set-Cookie") != null) {
                        Logger.d("onResponse: " + headers.get("Set-Cookie"));
                        App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                    }

                    if (!TextUtils.isEmpty(data)) {
                        Logger.json(data);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onSuccess(BizResponse baseResponse) {
                super.onSuccess(baseResponse);

                if ("0".equals(baseResponse.error)) {
                    callback.onSuccess(baseResponse);
                } else if ("101".equals(baseResponse.error)) {
                    callback.goLogin();
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                } else {
                    // Server-reported errors use -220, the same code as the other BizResponse
                    // methods.
                    callback.onFailure(-220, baseResponse.message);
                    Toast.makeText(App.getInstance().getApplication(), baseResponse.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Log.d(TAG, "[onFailure]->" + "code=" + errorCode + " ; msg = " + msg);
                callback.onFailure(errorCode, msg);
            }
        });
    }

}
