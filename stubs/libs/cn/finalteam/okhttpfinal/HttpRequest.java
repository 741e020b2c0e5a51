/*
 * Stand-in for OkHttpFinal's request helper (cn.finalteam.okhttpfinal, not served by any registry):
 * posts RequestParams with the shared OkHttp client, as a URL-encoded form or, when files are
 * added, as a multipart form, and reports to the callback on the main thread.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void post(String url, RequestParams params, final BaseHttpRequestCallback<T> callback) {
        RequestBody body;
        if (params.files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Part part : params.formParams) form.add(part.getKey(), part.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Part part : params.formParams) multipart.addFormDataPart(part.getKey(), part.getValue());
            for (Map.Entry<String, File> file : params.files.entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(file.getValue(), MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (callback != null) callback.onStart();
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    if (callback != null) {
                        callback.onFailure(BaseHttpRequestCallback.ERROR_RESPONSE_NULL, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                response.close();
                MAIN.post(() -> deliver(callback, response, text));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(BaseHttpRequestCallback<T> callback, Response response, String text) {
        if (callback == null) return;
        callback.onResponse(response, text, response.headers());
        callback.onResponse(text, response.headers());
        if (!response.isSuccessful()) {
            callback.onFailure(response.code(), response.message());
            return;
        }
        T result;
        try {
            java.lang.reflect.Type type = callback.getResultType();
            result = type == String.class ? (T) text : (T) new Gson().fromJson(text, type);
        } catch (RuntimeException e) {
            callback.onFailure(BaseHttpRequestCallback.ERROR_RESPONSE_DATA_PARSE_EXCEPTION, String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(result);
    }
}
