/*
 * Dialog with a title, tip, content text and two buttons, whose layout is inflated and wired in
 * the constructor so every setter can be used straight away. Setters change text or visibility on
 * those views, and the click listeners are attached directly to the buttons. An optional
 * setViewtextAndColor callback receives both buttons so the caller can style them.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlalio.stores.R;

public class TipDialog extends Dialog {

    //标题
    private TextView tvTitle;
    //文字
    private TextView tvTip;
    //按钮
    private TextView positiveButton, negativeButton, tvContent;

    public  setViewtextAndColor getmSetViewtextAndColor() {
        return mSetViewtextAndColor;
    }

    /**
     * The buttons exist from the constructor on, so a non-null callback receives them immediately.
     */
    public  void setmSetViewtextAndColor( setViewtextAndColor mSetViewtextAndColor) {
        this.mSetViewtextAndColor = mSetViewtextAndColor;
        if (mSetViewtextAndColor != null) {
            mSetViewtextAndColor.setPostViewAndNegativeView(positiveButton, negativeButton);
        }
    }

    private setViewtextAndColor mSetViewtextAndColor;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        setCustomDialog();
    }

    /**
     * 初始化
     */
    private void setCustomDialog() {
        // Inflated without a parent and then set as the whole content view, so the layout's own
        // root defines the dialog's look.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.tip_dialog, null);

        tvTitle = mView.findViewById(R.id.title);
        tvTip=mView.findViewById(R.id.tv_tip);
        tvContent = mView.findViewById(R.id.tv_content);
        positiveButton = mView.findViewById(R.id.positiveButton);
        negativeButton = mView.findViewById(R.id.negativeButton);

        if (mSetViewtextAndColor!=null){
            mSetViewtextAndColor.setPostViewAndNegativeView(positiveButton,negativeButton);
        }

        super.setContentView(mView);
    }

    /**
     * 设置tips
     */
    public void setText(String text) {
        // Empty or null hides the tip, but a later non-empty call only sets the text and does not
        // make it visible again; setTitle, by contrast, restores visibility.
        if (TextUtils.isEmpty(text)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(text);
        }
    }
    /**
     * 设置title
     */
    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(text);
        }
    }

    /**
     * 设置content
     */
    public void setContent(String text) {
        // Empty or null is ignored, so the previous content text stays in place.
        if (!TextUtils.isEmpty(text)) {
            tvContent.setText(text);

        }
    }

    /**
     * 设置positiveButton
     */
    public void setPositiveButtonText(String value) {

        if (!TextUtils.isEmpty(value)) {
            positiveButton.setText(value);
        }
    }

    /**
     * 设置positiveButtonTextColor
     */
    public void setPositiveButtonTextColor(String value) {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse.
        positiveButton.setTextColor(Color.parseColor(value));
    }

    /**
     * 设置positiveButton监听
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        // The listener replaces any previous one and does not dismiss the dialog, so the caller
        // must dismiss it.
        positiveButton.setOnClickListener(listener);
    }

    /**
     * 设置negativeButton监听
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public interface setViewtextAndColor{
        void setPostViewAndNegativeView(TextView positiveView, TextView negativeView);
    }
}
