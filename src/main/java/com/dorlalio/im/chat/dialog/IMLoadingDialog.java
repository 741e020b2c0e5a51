/*
 * Builds its view in code: a centered vertical layout with a spinner above a line of text that
 * starts as the default loading string. Touching outside does not close it, while a cancel such as
 * the back key calls the optional callback with true. The tag is a free slot callers can set and
 * read, and it starts as the string given to build.
 */
package com.dorlalio.im.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlalio.im.chat.R;

/**
 * A waiting dialog with a spinner and a line of text. Backing out of it tells the callback
 * dismiss(true).
 */
public class IMLoadingDialog extends Dialog {

    public interface OnLoadingDialogCallBack {
        void dismiss(boolean isReturn);
    }

    private final TextView mTvLoading;
    private Object mTag;

    private IMLoadingDialog(Context context, String tag, OnLoadingDialogCallBack callBack) {
        super(context);
        mTag = tag;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. 72 px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mTvLoading = new TextView(context);
        mTvLoading.setText(R.string.im_loading);
        layout.addView(mTvLoading);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // Only a cancel reaches the callback; a plain dismiss() does not fire the cancel listener,
        // so the callback is not told then.
        setOnCancelListener(dialog -> {
            if (callBack != null) {
                callBack.dismiss(true);
            }
        });
    }

    public static IMLoadingDialog build(Context context, String tag) {
        return new IMLoadingDialog(context, tag, null);
    }

    public static IMLoadingDialog build(Context context, String tag, OnLoadingDialogCallBack callBack) {
        return new IMLoadingDialog(context, tag, callBack);
    }

    public void setLoadingStr(String loadingStr) {
        // Null or empty text keeps whatever is shown now.
        if (!TextUtils.isEmpty(loadingStr)) {
            mTvLoading.setText(loadingStr);
        }
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }
}
