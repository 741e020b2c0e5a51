/*
 * Same contract as RequestCallback, but onSuccess receives a typed payload T.
 */
package com.dorlalio.stores.net.listener;

public interface RequestCallbackWithGenericity<T> {

    void onFailure(int status, String msg);


    void goLogin();

    void onSuccess(T data);
}
