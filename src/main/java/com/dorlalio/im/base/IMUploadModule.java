package com.dorlalio.im.base;

import android.content.Context;

import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.callback.IMCallBack;

/**
 * Uploads the chat's files; the app hands one in through IMDefaultConfig. The callback gets
 * action 0 and the file's URL on success, a negative action on failure.
 */
public interface IMUploadModule {
    void uploadImage(Context context, IMChatFileBean fileBean, IMCallBack callBack);

    void updateVoice(Context context, IMChatFileBean fileBean, IMCallBack callBack);

    void updateVideo(Context context, IMChatFileBean fileBean, IMCallBack callBack);
}
