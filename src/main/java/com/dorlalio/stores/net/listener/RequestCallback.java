/*
 * Callback contract for requests whose success delivers an untyped BizResponse.
 */
package com.dorlalio.stores.net.listener;

import com.dorlalio.stores.net.model.BizResponse;

public interface RequestCallback {

    void onFailure(int status, String msg);


    void goLogin();

    void onSuccess(BizResponse response);
}
