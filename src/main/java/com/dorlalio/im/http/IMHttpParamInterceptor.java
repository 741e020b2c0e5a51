/*
 * Copies each outgoing request and adds locale, x-lld, User-Agent and region headers from
 * IMManager. buildOKHttpClient installs it, so both the main client and the token refresh client
 * send them.
 */
package com.dorlalio.im.http;

import android.text.TextUtils;

import com.dorlalio.im.common.IMManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http请求拦截
 */
public class IMHttpParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // x-locale is appended, not set, so a request already carrying it sends two values.
        Headers.Builder headerBuilder = request.headers().newBuilder();

        //请求头中加入语言
        headerBuilder.add("x-locale", IMManager.getInstance().getCurrentLang());

        //请求头未设置x-lld时，由适配器提供
        if (TextUtils.isEmpty(headerBuilder.get("x-lld")) && IMManager.sAdapterImpl != null) {
            String xLldValue = IMManager.sAdapterImpl.getXLldValue();
            if (!TextUtils.isEmpty(xLldValue)) {
                headerBuilder.add("x-lld", xLldValue);
            }
        }

        //请求头中加入UA与地区
        if (IMManager.sAdapterImpl != null) {
            String ua = IMManager.sAdapterImpl.getUAValueStr();
            if (!TextUtils.isEmpty(ua)) {
                // set replaces any existing User-Agent, unlike the add calls; with no adapter only
                // x-locale is added.
                headerBuilder.set("User-Agent", ua);
            }
            headerBuilder.add("x-region-code", String.valueOf(IMManager.sAdapterImpl.getRegionCode()));
        }

        builder.headers(headerBuilder.build());


        return chain.proceed(builder.build());
    }
}
