/*
 * Adapts OkHttp's callback to onSuccess and onFail calls on the main thread. onResponse reads the
 * body and sends an HTTP error, a nonzero status_code or any exception to onFail. Otherwise it
 * parses metadata with Gson into the subclass's type argument. Network failures reach onFail with
 * code -1, and cancelled calls do not reach it at all.
 */
package com.dorlalio.im.callback;

import android.os.Handler;
import android.os.Looper;

import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.http.IMHttpResultCode;
import com.dorlalio.im.log.IMLogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The IM HTTP API's reply callback. A reply is {status_code, metadata, error_code, message}:
 * status_code 0 hands metadata, parsed into T, to onSuccess; anything else goes to onFail. Both
 * run on the main thread.
 */
public abstract class IMBaseHttpCallBack<T> implements Callback {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread OkHttp
     * uses.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public void onBefore(IMHttpParams httpParams, String requestId) {
    }

    public abstract void onSuccess(T result);

    public void onFail(int errCode, String errMsg) {
        IMLogUtils.d("请求失败: code = " + errCode + ", msg = " + errMsg);
    }

    public void executeOnBefore(IMHttpParams httpParams, String requestId) {
        runOnMain(() -> onBefore(httpParams, requestId));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            return;
        }
        runOnMain(() -> onFail(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body() != null ? response.body().string() : "";
            // A non-2xx reply gives onFail the HTTP code and the raw body as its message.
            if (!response.isSuccessful()) {
                fail(response.code(), body);
                return;
            }
            JSONObject object = new JSONObject(body);
            int statusCode = object.optInt("status_code", -1);
            if (statusCode != IMHttpResultCode.CODE_SUCCESS) {
                // error_code wins when present, else status_code itself is used, e.g.
                // {status_code: 3} gives onFail(3, ...); the message falls back to msg, then to
                // empty.
                int errorCode = object.optInt("error_code", statusCode);
                fail(errorCode, object.optString("message", object.optString("msg")));
                return;
            }
            // A missing metadata key gives onSuccess a null result, not a failure.
            String metadata = object.optString("metadata", null);
            T result = metadata == null ? null : IMGsonHelper.getGson().fromJson(metadata, getResultType());
            runOnMain(() -> onSuccess(result));
        } catch (Exception e) {
            e.printStackTrace();
            fail(-1, e.getMessage());
        } finally {
            response.close();
        }
    }

    private void fail(int code, String msg) {
        runOnMain(() -> onFail(code, msg));
    }

    /**
     * Only a class that extends this one with a concrete argument, like new
     * IMBaseHttpCallBack<Foo>(){}, yields Foo; otherwise Gson parses into Object.
     */
    private Type getResultType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
