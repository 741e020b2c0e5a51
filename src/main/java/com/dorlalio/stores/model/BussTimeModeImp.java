/*
 * Fetches the shop's business time settings and passes the decoded data to a listener.
 */
package com.dorlalio.stores.model;

import android.util.Log;

import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BussTimeMode;

public class BussTimeModeImp implements IBussTimeMode {

    @Override
    public void loadBussTime(final BussTimeOnLoadListener loadListener) {

        // Sends a request with null parameters to the get_business endpoint; the response is
        // parsed into a BaseResponse wrapping a BussTimeMode.
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/shop/shop/get_business", null, new HttpRequestCallbackWithGenericity<BaseResponse<BussTimeMode>>() {
            @Override
            public void onSuccess(BaseResponse<BussTimeMode> response) {
                super.onSuccess(response);
                Log.e("onFailure", "msgresponse" + response.getError());
                com.dorlalio.stores.net.model.BussTimeMode bussTimeMode = response.getData();
                loadListener.onComplete(bussTimeMode);
            }
            // On failure only the message is logged and the listener gets no callback, so a caller
            // waiting on onComplete receives nothing.
            @Override
            public void onFailure(int errorno, String msg) {
                super.onFailure(errorno, msg);
                Log.e("onFailure", "msg" + msg);
            }
        });
    }
}
