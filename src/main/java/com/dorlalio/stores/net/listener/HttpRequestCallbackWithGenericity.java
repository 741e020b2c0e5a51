/*
 * Generic counterpart of the plain callback: a failure with status 1003 toasts the no_network
 * string, and goLogin and onSuccess are empty for subclasses to override.
 */
package com.dorlalio.stores.net.listener;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.ToastUtil;

/**
 * 只需要实现某一个方法，而不用实现所有方法；
 */

public class HttpRequestCallbackWithGenericity<T> implements RequestCallbackWithGenericity<T> {

    /**
     * Checked before any failure toast; it starts true and is private with no setter in this
     * class.
     */
    private boolean showErrorMsg = true;

    @Override
    public void onFailure(int status, String msg) {
        if (showErrorMsg) {
            if (status == 1003) {
                ToastUtil.show(R.string.no_network);
            }
        }
    }

    @Override
    public void goLogin() {
    }

    @Override
    public void onSuccess(T data) {

    }
}
