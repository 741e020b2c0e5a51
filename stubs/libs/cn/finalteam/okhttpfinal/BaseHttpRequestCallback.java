/*
 * Stand-in for OkHttpFinal's request callback (cn.finalteam.okhttpfinal, not served by any
 * registry): told on the main thread when a request starts, of the raw response, of the body read
 * as T (a String as it is, any other type parsed from JSON with Gson) and of failures.
 */
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.Response;

public class BaseHttpRequestCallback<T> {

    /** A failure before any HTTP answer (no connection, timeout). */
    public static final int ERROR_RESPONSE_NULL = 1001;
    /** The body could not be read as T. */
    public static final int ERROR_RESPONSE_DATA_PARSE_EXCEPTION = 1002;

    public void onStart() {
    }

    public void onResponse(Response httpResponse, String response, Headers headers) {
    }

    public void onResponse(String response, Headers headers) {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /** The T this callback was declared with, read from its class's generic superclass. */
    Type getResultType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
