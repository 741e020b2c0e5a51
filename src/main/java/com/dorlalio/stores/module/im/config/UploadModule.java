/*
 * Adapts the chat library's upload hook to UploadManager. Image, voice and video uploads all take
 * the same path: an UploadBean is built from the chat file and uploaded on the chat thread pool,
 * and the result is posted back to the main thread.
 */
package com.dorlalio.stores.module.im.config;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dorlalio.im.base.IMUploadModule;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.thread.IMThreadPoolManager;
import com.dorlalio.library.upload.UploadManager;
import com.dorlalio.library.upload.bean.UploadBean;

import java.io.File;

/**
 * The chat's uploads (images, voice, video) through the app's upload store (UploadManager), off the
 * main thread; the callback gets 0 and the file's URL (also in fileBean.httpFileUrl), or -1.
 */
public class UploadModule implements IMUploadModule {

    @Override
    public void uploadImage(Context context, IMChatFileBean fileBean, IMCallBack callBack) {
        upload(fileBean, callBack);
    }

    @Override
    public void updateVoice(Context context, IMChatFileBean fileBean, IMCallBack callBack) {
        upload(fileBean, callBack);
    }

    @Override
    public void updateVideo(Context context, IMChatFileBean fileBean, IMCallBack callBack) {
        upload(fileBean, callBack);
    }

    private void upload(IMChatFileBean fileBean, IMCallBack callBack) {
        IMThreadPoolManager.getInstance().execute(() -> {
            UploadBean bean = new UploadBean();
            // Uses the content Uri when one is present; otherwise a file Uri is built from the
            // local path.
            bean.setFile(fileBean.localFileUri != null ? fileBean.localFileUri : Uri.fromFile(new File(fileBean.localFileUrl)));
            bean.setPath(fileBean.path);
            bean.setName(fileBean.name);
            // The outcome is read from bean right after this call returns.
            UploadManager.Companion.getUploadManager().upload(bean);
            // Success needs both no error code and a URL; on failure httpFileUrl is left
            // untouched.
            boolean ok = bean.getUploadErrorCode() == null && bean.getUrl() != null;
            if (ok) {
                fileBean.httpFileUrl = bean.getUrl();
            }
            // The callback runs on the main thread. On failure the URL passed is whatever the bean
            // holds.
            new Handler(Looper.getMainLooper()).post(() -> callBack.callBack(ok ? 0 : -1, bean.getUrl(), null));
        });
    }
}
