/*
 * Base for HTTP request callbacks: onBefore, onComplete and onFail are empty hooks to override as
 * needed, while every subclass must implement onSuccess.
 */
package com.dorlalio.im.callback;

import com.dorlalio.im.bean.IMHttpParams;

/**
 * HttpCallBack
 */

public abstract class IMDefaultHttpCallBack<T> {

    public void onBefore(IMHttpParams params, String method) {
    }

    public void onComplete() {
    }

    public void onFail(IMHttpParams params, int errorCode, String msg) {
    }

    public abstract void onSuccess(T data, Object result, Object other);

}
