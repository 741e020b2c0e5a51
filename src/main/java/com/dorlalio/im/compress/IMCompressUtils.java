package com.dorlalio.im.compress;

import android.content.Context;

import com.dorlalio.im.bean.IMChatFileBean;

/**
 * Prepares a video for upload. The file is sent as chosen (no re-encoding); the callback gets
 * action 1 with the bean, unless cancelled first.
 */
public class IMCompressUtils {

    public interface IMCompressCallBack {
        void callBack(int action, IMChatFileBean compressBean);
    }

    private IMCompressCallBack mCallBack;

    public IMCompressUtils(Context context) {
    }

    public void startCompress(IMChatFileBean bean, IMCompressCallBack callBack) {
        mCallBack = callBack;
        if (mCallBack != null) {
            mCallBack.callBack(bean != null && bean.localFileUrl != null ? 1 : -1, bean);
        }
    }

    public void cancelNotCallBack() {
        mCallBack = null;
    }

    public void onDestroy() {
        mCallBack = null;
    }
}
