/*
 * Base RequestCallback with empty goLogin and onSuccess bodies, so a subclass overrides only the
 * hooks it needs.
 */
package com.dorlalio.stores.net.listener;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ToastUtil;

public class HttpRequestCallback implements RequestCallback {
    @Override
    public void onFailure(int status, String msg) {
        // Only status 1003 shows the no_network toast; every other failure status is silent here.
        if (status == 1003) {
            ToastUtil.show(R.string.no_network);
        }
    }

    @Override
    public void goLogin() {
    }

    @Override
    public void onSuccess(BizResponse response) {

    }
}
