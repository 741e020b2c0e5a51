package com.dorlalio.im.callback;

/**
 * A result handed back: action 0 is success, negative values are failures.
 */
public interface IMCallBack<T> {
    void callBack(int action, T data, Object other);
}
