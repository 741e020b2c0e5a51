/*
 * Retries a request once with a refreshed token when its response reports a token error. intercept
 * sends the request and checks the body through tokenIsExpired; on a token error it calls
 * refreshToken. That synchronously calls the refresh endpoint with a separate client, saves the
 * new token info and re-sends the original request with the new x-token. Without a stored refresh
 * token, or when refresh fails, the first response is returned.
 */
package com.dorlalio.im.http;

import android.text.TextUtils;

import com.dorlalio.im.bean.IMTokenInfo;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.log.IMLogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class IMTokenInterceptor implements Interceptor {
    private final static Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // tokenIsExpired returns false exactly when a token error was found, hence the negation.
        if (!tokenIsExpired(response)) {
            IMLogUtils.d("token过期");
            return refreshToken(chain, request, response);
        }

        return response;
    }

    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return true 有效 false 无效
     */
    private boolean tokenIsExpired(Response response) {

        // Returns false only for a 2xx response whose JSON error_code is 1013 or 1014. An error
        // status, a non-JSON body or a missing error_code (optInt gives 0) all yield true.
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // The whole body is buffered and a clone is read, so the body stays readable for
                // whoever receives this response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String result = buffer.clone().readString(charset);

                JSONObject originResult = new JSONObject(result);

                int code = originResult.optInt("error_code");
                if (IMHttpResultCode.tokenIsInValid(code)) {
                    return false;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // False token过期
        return true;
    }

    private Response refreshToken(Chain chain, Request oldRequest, Response originResponse) throws IOException {
        String refreshToken = IMDataManager.getHttpRefreshToken();
        //没有refresh_token，直接返回
        if (TextUtils.isEmpty(refreshToken)) {
            IMLogUtils.d("refresh_token为空");
            return originResponse;
        }

        IMLogUtils.d("开始刷新token");

        // The refresh client carries the param interceptor but neither this interceptor nor
        // logging, so a failing refresh cannot trigger another refresh. An IOException from
        // execute is not caught and fails the original call.
        OkHttpClient.Builder okHttpBuilder = IMHttpManager.buildOKHttpClient(
                IMDataManager.getWriteTimeout(),
                IMDataManager.getWriteTimeout(),
                IMDataManager.getConnectTimeout()
        );

        OkHttpClient okHttpClient;

        // 重新配置请求参数
        String baseUrl = IMDataManager.getBaseUrl();
        // With refresh token "abc" the URL becomes the base URL plus
        // "/app/1.0/auth/refresh/token?refresh_token=abc".
        String apiUrl = IMHttpApi.REFRESH_TOKEN + "?refresh_token=" + refreshToken;

        String url = baseUrl + apiUrl;


        Headers.Builder builder = new Headers.Builder();
        String token = IMDataManager.getHttpToken();
        builder.add("x-token", token);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build());


        okHttpClient = okHttpBuilder.build();

        Call call = okHttpClient.newCall(requestBuilder.build());
        Response response = call.execute();

        String content = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A missing status_code defaults to -1 and counts as failure.
            int status_code = jsonObject.optInt("status_code", -1);
            if (status_code == IMHttpResultCode.CODE_SUCCESS) {
                String metadata = jsonObject.optString("metadata");
                IMLogUtils.d("刷新token成功");

                IMTokenInfo imTokenInfo = IMGsonHelper.getGson().fromJson(metadata, IMTokenInfo.class);
                // Saved before the retry, so the retry and later requests from IMHttpManager read
                // the fresh token from IMDataManager.
                IMDataManager.saveTokenInfo(imTokenInfo);

                IMLogUtils.d("刷新token成功, 重新请求接口");

                // 重新请求
                String newToken = IMDataManager.getHttpToken();

                // header() replaces the old x-token instead of adding a second value.
                Request newRequest = oldRequest.newBuilder()
                        .header("x-token", newToken)
                        .build();

                response = chain.proceed(newRequest);
                return response;

            } else {
                IMLogUtils.d("刷新token失败, content = " + content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            IMLogUtils.d("刷新token失败, Exception = " + e.getMessage());
        }

        // The original body was buffered by tokenIsExpired, so it can still be read after being
        // returned here.
        return originResponse;
    }

}
