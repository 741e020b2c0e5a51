/*
 * Adds UI feedback to the default HTTP callback. Before a request it shows a loading dialog when
 * the request carries a Context and asks for loading. On completion it clears the dialog's tag and
 * dismisses it, and on failure it can toast an error message. The dialog reference is kept on the
 * instance, so onComplete dismisses only the dialog created by the latest onBefore.
 */
package com.dorlalio.im.interfaces;

import android.content.Context;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.dialog.IMLoadingDialog;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.utils.IMChatUtils;

public abstract class IMChatHttpCallBack<T> extends IMDefaultHttpCallBack<T> {

    private IMLoadingDialog mIMLoadingDialog;
    /**
     * Off by default; only the boolean constructor turns on failure toasts.
     */
    private boolean mShowErrorMsg = false;//是否显示错误信息

    public IMChatHttpCallBack() {
    }

    public IMChatHttpCallBack(boolean showErrorMsg) {
        this.mShowErrorMsg = showErrorMsg;
    }

    @Override
    public void onBefore(IMHttpParams request, String url) {
        super.onBefore(request, url);
        // A dialog is built only when the request, its Context and its isShowLoading flag are all
        // present; otherwise no dialog is created here.
        if (request != null) {
            if (request.getContext() != null) {
                if (request.isShowLoading()) {
                    mIMLoadingDialog = IMLoadingDialog.build(request.getContext(), url);
                    mIMLoadingDialog.show();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (mIMLoadingDialog != null) {
            mIMLoadingDialog.setTag(null);
            mIMLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFail(IMHttpParams request, int code, String msg) {
        super.onFail(request, code, msg);
        // The Context and the text are resolved only when toasting, so a failure with toasts off
        // never touches request.
        if (mShowErrorMsg) {
            IMChatUtils.showMessageToast(getContext(request), formatMessage(request, code, msg));
        }
    }

    /**
     * Falls back to the manager's Context when the request has none; request itself must be
     * non-null here.
     */
    private Context getContext(IMHttpParams request) {
        Context context = request.getContext();
        if (context == null) {
            context = IMManager.getInstance().getContext();
        }
        return context;
    }

    /**
     * Only the no-customer-service code is replaced with a localized string; every other code
     * returns msg unchanged.
     */
    public String formatMessage(IMHttpParams request, int code, String msg) {
        if (code == IMConstant.CODE_NO_CUSTOMER_SERVICE) {
            return getContext(request).getString(R.string.im_customer_service_fail2);
        }
        return msg;
    }
}
