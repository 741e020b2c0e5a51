/*
 * Collects what one HTTP request needs: a base api url, an optional Context, flags for a loading
 * indicator and for attaching a token, and three maps for params, path values and headers. The add
 * methods and their map variants write into those maps, and the setters replace whole maps.
 * getLastApiUrl lets a recorded request url take the place of the base url.
 */
package com.dorlalio.im.bean;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class IMHttpParams {
    // 最后一次实际请求的apiUrl,为空时使用mApiUrl
    private String mLastApiUrl;
    private Context mContext;
    private boolean mShowLoading = false;
    private boolean mNeedToken = true;
    private String mApiUrl;
    private Map<String, Object> params = new HashMap<>();
    private Map<String, Object> paths = new HashMap<>();
    private Map<String, Object> headers = new HashMap<>();


    /**
     * @param showLoading 是否显示加载框
     */
    public IMHttpParams(Context context, String apiUrl, boolean showLoading) {
        mContext = context;
        mApiUrl = apiUrl;
        mShowLoading = showLoading;
    }


    /**
     * 该构造方法不显示加载框
     */
    public IMHttpParams(String apiUrl) {
        // Leaves the context null and loading off, while mNeedToken keeps its default of true.
        mApiUrl = apiUrl;
    }

    public void addParams(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;

        // A null value is dropped rather than stored, so an existing key cannot be cleared through
        // this method.
        if (value == null) return;

        params.put(key, value);
    }

    public void addParamsMap(Map<String, Object> map) {
        if (map == null || map.size() == 0) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Each entry goes through addParams, so the empty-key and null-value checks apply to
            // map input as well; the headers and paths variants work the same way.
            if (entry != null)
                addParams(entry.getKey(), entry.getValue());
        }
    }

    public void addHeaders(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;

        if (value == null) return;

        headers.put(key, value);
    }

    public void addHeadersMap(Map<String, Object> map) {
        if (map == null || map.size() == 0) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry != null)
                addHeaders(entry.getKey(), entry.getValue());
        }
    }

    public void addPaths(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;

        if (value == null) return;

        paths.put(key, value);
    }

    public void addPathsMap(Map<String, Object> map) {
        if (map == null || map.size() == 0) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry != null)
                addPaths(entry.getKey(), entry.getValue());
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean isShowLoading() {
        return mShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    public String getApiUrl() {
        return mApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        mApiUrl = apiUrl;
    }

    public boolean isNeedToken() {
        return mNeedToken;
    }

    public void setNeedToken(boolean needToken) {
        mNeedToken = needToken;
    }

    /**
     * Returns the live map, so changes made through it skip the empty-key and null-value checks.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Replaces the whole map and discards earlier additions; later add calls write into the new
     * map.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }


    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }

    public Map<String, Object> getPaths() {
        return paths;
    }

    public void setPaths(Map<String, Object> paths) {
        this.paths = paths;
    }


    /**
     * Falls back to mApiUrl while no request url has been recorded, such as before the first
     * request or after an empty one is set.
     */
    public String getLastApiUrl() {
        if (TextUtils.isEmpty(mLastApiUrl))
            return mApiUrl;
        else
            return mLastApiUrl;
    }

    public void setLastApiUrl(String lastApiUrl) {
        mLastApiUrl = lastApiUrl;
    }

    public boolean
    isContainsByHeaders(String key) {
        if (TextUtils.isEmpty(key)) return false;
        // Guards a null map, which setHeaders can leave behind.
        if (headers == null || headers.size() <= 0) return false;
        return headers.containsKey(key);
    }
}
