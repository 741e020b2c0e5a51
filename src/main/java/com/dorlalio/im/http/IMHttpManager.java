/*
 * Builds and sends asynchronous OkHttp requests for the IM endpoints through one shared client,
 * and init() must run first because it creates that client. A request usually starts in a pathBy*
 * method, which fills placeholders into the params' lastApiUrl. It then goes to get, post, put or
 * delete, which add a query string or a JSON body, and through buildRequest for the base URL and
 * headers. Finally it is enqueued with the caller's callback. Each send returns a clock-based tag
 * that cancelRequest matches against queued and running calls.
 */
package com.dorlalio.im.http;

import android.text.TextUtils;

import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.callback.IMBaseHttpCallBack;
import com.dorlalio.im.common.IMDataManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http Manager
 */
public class IMHttpManager {

    /**
     * Content type of every body sent by post, put and delete.
     */
    private final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Null until init(): a verb method called before that fails inside its try block and reports
     * onFail(-1, ...), and cancelRequest returns without doing anything.
     */
    private OkHttpClient okHttpClient;

    /**
     * Returns the builder rather than a client so callers can append interceptors;
     * IMTokenInterceptor also uses it for its refresh client. Timeouts are in milliseconds, and
     * IMHttpParamInterceptor, added here first, runs outermost.
     */
    public static OkHttpClient.Builder buildOKHttpClient(long readTimeout, long writeTimeout, long connectTimeout) {
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();

        // 读取超时
        mBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        // 写入超时
        mBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        // 请求超时
        mBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);

        //添加请求拦截 - 添加通用请求参数
        mBuilder.addInterceptor(new IMHttpParamInterceptor());

        return mBuilder;
    }

    /**
     * client_type ends up in the query string when these params go through get, and in the JSON
     * body for post, put and delete.
     */
    public static IMHttpParams buildRequestParams(String apiUrl, String clientType) {
        IMHttpParams imHttpParams = new IMHttpParams(apiUrl);
        imHttpParams.addParams("client_type", clientType);
        return imHttpParams;
    }

    // 单例模式
    public static IMHttpManager getInstance() {
        return IMHttpManagerHolder.sIMHttpManager;
    }

    private IMHttpManager() {
    }

    /**
     * The instance is created when getInstance() first touches this holder, and JVM class
     * initialization makes that happen once even across threads.
     */
    private static class IMHttpManagerHolder {
        private static IMHttpManager sIMHttpManager = new IMHttpManager();
    }

    /**
     * Each call builds a new client and replaces the old one, so calls still on a replaced client
     * can no longer be found by cancelRequest.
     */
    public void init() {
        OkHttpClient.Builder okHttpBuilder = buildOKHttpClient(
                IMDataManager.getWriteTimeout(),
                IMDataManager.getWriteTimeout(),
                IMDataManager.getConnectTimeout()
        );

        //日志显示级别
        if (IMDataManager.isPrintLog()) {
            //新建log拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs full headers and bodies; redactHeader keeps the x-token value out of them.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // 日志中不输出token
            loggingInterceptor.redactHeader("x-token");
            okHttpBuilder.addInterceptor(loggingInterceptor);
        }

        // Application interceptors run in the order added, so the token interceptor is innermost.
        // Its refresh-and-retry happens below the logger, which logs the first request and only
        // the response finally returned.
        okHttpBuilder.addInterceptor(new IMTokenInterceptor());
        okHttpClient = okHttpBuilder.build();
    }

    /**
     * 拼接heades信息
     *
     * @param imHttpParams params
     * @return Headers
     */
    private Headers buildHeaders(IMHttpParams imHttpParams) {
        Headers.Builder builder = new Headers.Builder();
        String token = IMDataManager.getHttpToken();

        //如果不是调用需要token的接口 不添加token
        if (imHttpParams.isNeedToken() && !TextUtils.isEmpty(token) && !imHttpParams.isContainsByHeaders("x-token")) {
            builder.add("x-token", token);
        }

        Map<String, Object> headers = imHttpParams.getHeaders();
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    // add appends rather than replaces, so a name already present gets a second
                    // value; entries with a null key or value are dropped.
                    builder.add(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        return builder.build();
    }

    private Request.Builder buildRequest(IMHttpParams imHttpParams) {
        // lastApiUrl must already hold the final path, with placeholders filled and, for GET, the
        // query appended.
        return new Request.Builder()
                .url(IMDataManager.getBaseUrl() + imHttpParams.getLastApiUrl())
                .headers(buildHeaders(imHttpParams));
    }

    private RequestBody buildRequestBody(IMHttpParams imHttpParams) throws JSONException {
        Map<String, Object> params = imHttpParams.getParams();

        JSONObject jsonObject = new JSONObject();
        // Null or empty params give the body "{}". A JSONException from put is caught by the verb
        // methods and reported as onFail(-1, ...).
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return RequestBody.create(jsonObject.toString(), JSON);
    }

    private String buildGetUrl(IMHttpParams imHttpParams) {
        String apiUrl = imHttpParams.getLastApiUrl();
        Map<String, Object> params = imHttpParams.getParams();

        if (TextUtils.isEmpty(apiUrl)) {
            return "";
        }

        if (params == null) {
            return apiUrl;
        } else if (params.isEmpty()) {
            return apiUrl;
        }

        StringBuilder stringBuilder = new StringBuilder(apiUrl);
        // For example "/app/1.0/chat/page" with {client_type=android, page=1} becomes
        // "/app/1.0/chat/page?client_type=android&page=1", in map iteration order. If the path
        // already contains "?", every pair is joined with "&".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (stringBuilder.indexOf("?") >= 0) {
                stringBuilder.append("&");
            } else {
                stringBuilder.append("?");
            }

            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }

        return stringBuilder.toString();
    }

    private synchronized String buildTag() {
        return String.valueOf(System.nanoTime());
    }

    public String get(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        String tag = buildTag();

        try {

            if (imBaseHttpCallBack != null) {
                // executeOnBefore runs before the query is appended, so the callback sees
                // lastApiUrl still holding the bare path.
                imBaseHttpCallBack.executeOnBefore(imHttpParams, tag);
            }
            // The result is written back into lastApiUrl, so passing the same params to get again
            // appends the params a second time after "&".
            imHttpParams.setLastApiUrl(buildGetUrl(imHttpParams));
            Request request = buildRequest(imHttpParams)
                    .tag(tag)
                    .build();
            okHttpClient.newCall(request).enqueue(imBaseHttpCallBack);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or enqueuing is reported on the caller's thread as code -1
            // with the exception message, and the tag is still returned.
            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.onFail(-1, e.getMessage());
            }
        }

        return tag;
    }


    public String post(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        String tag = buildTag();

        try {

            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.executeOnBefore(imHttpParams, tag);
            }

            Request.Builder builder = buildRequest(imHttpParams);
            // Unlike get, the params become the JSON body and lastApiUrl is used as it stands.
            builder.post(buildRequestBody(imHttpParams));

            Request request = builder.tag(tag).build();

            okHttpClient.newCall(request).enqueue(imBaseHttpCallBack);

        } catch (Exception e) {
            e.printStackTrace();
            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.onFail(-1, e.getMessage());
            }
        }

        return tag;
    }

    public String put(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        String tag = buildTag();

        try {

            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.executeOnBefore(imHttpParams, tag);
            }

            Request.Builder builder = buildRequest(imHttpParams);
            builder.put(buildRequestBody(imHttpParams));
            Request request = builder.tag(tag).build();
            okHttpClient.newCall(request).enqueue(imBaseHttpCallBack);

        } catch (Exception e) {

            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.onFail(-1, e.getMessage());
            }
        }

        return tag;
    }

    public String delete(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        String tag = buildTag();

        try {

            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.executeOnBefore(imHttpParams, tag);
            }

            Request.Builder builder = buildRequest(imHttpParams);
            // DELETE also carries the params as a JSON body, "{}" when there are none.
            builder.delete(buildRequestBody(imHttpParams));
            Request request = builder.tag(tag).build();
            okHttpClient.newCall(request).enqueue(imBaseHttpCallBack);

        } catch (Exception e) {
            if (imBaseHttpCallBack != null) {
                imBaseHttpCallBack.onFail(-1, e.getMessage());
            }
        }

        return tag;
    }

    /**
     * path的get请求
     *
     * @param imHttpParams
     * @param imBaseHttpCallBack
     */
    public String pathByGet(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        // A null paths map throws here, outside any try, before the callback is invoked. Each
        // "{key}" is replaced wherever it occurs; QUIT_GROUP with {group_id=12, user_id=7} becomes
        // "/app/1.0/group/12/7/quit". A placeholder without an entry stays literal, and a null
        // value leaves an empty segment.
        Map<String, Object> paths = imHttpParams.getPaths();
        String newPath = imHttpParams.getApiUrl();
        if (!paths.isEmpty()) {
            for (Map.Entry<String, Object> entry : paths.entrySet()) {
                String key = entry.getKey();
                String value = formatValue(entry.getValue());
                newPath = newPath.replace("{" + key + "}", value);
            }
        }

        // get then appends the query params to this filled path.
        imHttpParams.setLastApiUrl(newPath);
        return get(imHttpParams, imBaseHttpCallBack);
    }

    /**
     * path的Put请求
     *
     * @param imHttpParams
     * @param imBaseHttpCallBack
     */
    public String pathByPut(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        // Same placeholder filling as pathByGet, then the params go out as a PUT body.
        Map<String, Object> paths = imHttpParams.getPaths();
        String newPath = imHttpParams.getApiUrl();
        if (!paths.isEmpty()) {
            for (Map.Entry<String, Object> entry : paths.entrySet()) {
                String key = entry.getKey();
                String value = formatValue(entry.getValue());
                newPath = newPath.replace("{" + key + "}", value);
            }
        }

        imHttpParams.setLastApiUrl(newPath);
        return put(imHttpParams, imBaseHttpCallBack);
    }

    /**
     * path的Post请求
     *
     * @param imHttpParams
     * @param imBaseHttpCallBack
     */
    public String pathByPost(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        // Same filling, then a POST with a JSON body.
        Map<String, Object> paths = imHttpParams.getPaths();
        String newPath = imHttpParams.getApiUrl();
        if (!paths.isEmpty()) {
            for (Map.Entry<String, Object> entry : paths.entrySet()) {
                String key = entry.getKey();
                String value = formatValue(entry.getValue());
                newPath = newPath.replace("{" + key + "}", value);
            }
        }

        imHttpParams.setLastApiUrl(newPath);
        return post(imHttpParams, imBaseHttpCallBack);
    }

    /**
     * path的Delete请求
     *
     * @param imHttpParams
     * @param imBaseHttpCallBack
     */
    public String pathByDelete(IMHttpParams imHttpParams, IMBaseHttpCallBack imBaseHttpCallBack) {
        // Same filling, then a DELETE with a JSON body.
        Map<String, Object> paths = imHttpParams.getPaths();
        String newPath = imHttpParams.getApiUrl();
        if (!paths.isEmpty()) {
            for (Map.Entry<String, Object> entry : paths.entrySet()) {
                String key = entry.getKey();
                String value = formatValue(entry.getValue());
                newPath = newPath.replace("{" + key + "}", value);
            }
        }

        imHttpParams.setLastApiUrl(newPath);
        return delete(imHttpParams, imBaseHttpCallBack);
    }

    private String formatValue(Object value) {
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    /**
     * Matches by equals on the String tag set in the verb methods; an empty tag or an unbuilt
     * client makes this a no-op. OkHttp reports a cancelled call to the callback's onFailure.
     */
    public void cancelRequest(String requestTag) {
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }

        if (okHttpClient == null) {
            return;
        }

        // Queued calls are checked before running ones, so a call that leaves the queue between
        // the two snapshots is still found in the second list.
        List<Call> queuedCalls = okHttpClient.dispatcher().queuedCalls();

        for (Call call : queuedCalls) {
            Request request = call.request();
            if (requestTag.equals(request.tag())) {
                call.cancel();
            }
        }

        List<Call> runningCalls = okHttpClient.dispatcher().runningCalls();

        for (Call call : runningCalls) {
            Request request = call.request();
            if (requestTag.equals(request.tag())) {
                call.cancel();
            }
        }
    }

}
