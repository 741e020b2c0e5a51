/*
 * Update prompt that shows a scrollable message, a header image picked by the stored language, and
 * a button labelled by whether the APK for mData's version is already downloaded. Builder-style
 * setters set the message, force mode and two click listeners before show. onCreate binds the
 * views and applies all of this. In force mode the dialog cannot be cancelled, and the close icon
 * is hidden both when the mode is set and again in onCreate.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.update.DownloadUtils;
import com.dorlalio.stores.utils.Utils;
import com.orhanobut.hawk.Hawk;

public class UpdateDialog extends Dialog {

    TextView tipMessage;
    ImageView ivTop;
    TextView tvUpdate;
    ImageView ivClose;

    private Context context;

    private View.OnClickListener positiveListener;

    private View.OnClickListener cancelListener;

    private String message;

    /**
     * When true, back and outside taps do not cancel the dialog and the close icon is invisible.
     */
    private boolean isForceUpdate;

    private Data mData;

    public UpdateDialog(Context context, Data data) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.mData = data;
    }

    public UpdateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * May run before onCreate, when ivClose is still null; onCreate then applies the visibility
     * again from isForceUpdate.
     */
    public UpdateDialog setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;

        setCanceledOnTouchOutside(!isForceUpdate);
        setCancelable(!isForceUpdate);

        if (ivClose != null) {
            ivClose.setVisibility(isForceUpdate ? View.INVISIBLE : View.VISIBLE);
        }
        return this;
    }

    public UpdateDialog setPositiveButton(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public UpdateDialog setCancelButton(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window == null ? null : window.getAttributes();

        // Multiplying before dividing keeps precision: with a screen width of 1079 this gives 4316
        // / 5 = 863, whereas dividing first would give 860.
        lp.width = Utils.getScreenW(context) * 4 / 5;
        window.setAttributes(lp);

        // Caps the message at 220dp, and the scrolling movement method lets longer text scroll
        // inside the view.
        tipMessage.setMaxHeight(Utils.dipToPx(context, 220f));
        tipMessage.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (!TextUtils.isEmpty(message)) {
            tipMessage.setText(message);

            // Web and email addresses in a non-empty message become tappable links.
            Linkify.addLinks(tipMessage, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        }
        ivClose.setVisibility(isForceUpdate ? View.INVISIBLE : View.VISIBLE);
        // A language value of 0, 1 or 2 picks the header image, with 0 as the default when nothing
        // is stored; any other value leaves the layout's image.
        int lan = Hawk.get("language", 0);
        switch (lan) {
            case 0:
                ivTop.setImageResource(R.mipmap.img_msg);
                break;
            case 1:
                ivTop.setImageResource(R.mipmap.img_msg_en);
                break;
            case 2:
                ivTop.setImageResource(R.mipmap.img_msg_km);
                break;
        }
        // mData must be non-null here. A null or empty path means no download was found, so the
        // button says upgrade_now; otherwise it says update_now.
        String path = DownloadUtils.INSTANCE.apkHasDown(context, mData.apk_biz_ver);
        if (path == null || path.isEmpty()) {
            tvUpdate.setText(R.string.upgrade_now);
        } else {
            tvUpdate.setText(R.string.update_now);
        }
    }

    /**
     * The update branch calls its listener before dismissing and dismisses even in force mode,
     * while the close branch dismisses first and then calls its listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
        }
    }
}
