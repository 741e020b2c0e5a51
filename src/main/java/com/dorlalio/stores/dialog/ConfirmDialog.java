/*
 * Builds a centered confirm dialog from settings collected before it is shown. The chained setters
 * only store text, listeners and flags, and onCreate reads them once to fill dialog_confirm and
 * hide whatever was not set. A button appears only if its setter was called. Clicking either
 * button runs its listener, if any, then dismisses the dialog. Setters called after the first show
 * do not update the views.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.Utils;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {

    private Context context;
    private CharSequence titleStr;
    private CharSequence msgStr;
    private CharSequence positiveStr;                    //yes的显示
    private CharSequence negativeStr;                    //no的显示
    private View.OnClickListener positiveListener;        //yes的事件
    private View.OnClickListener negativeListener;        //no的事件

    private TextView title;
    private LinearLayout titleLayout;
    private TextView message;
    private LinearLayout msgLayout;
    private TextView positive;
    private TextView negative;
    private View line;
    /**
     * When true, the message gets LinkMovementMethod so clickable spans respond, and the tap
     * highlight is made transparent. It must be set before show.
     */
    public boolean isClickSpan = false;
    /**
     * Only setPositiveButton and setNegativeButton set these, and false keeps that button hidden.
     */
    private boolean bYes;
    private boolean bNo;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Width is Utils.getScreenW minus 60, so 1080 gives 1020 and leaves a margin at both
        // sides. Height wraps the content.
        getWindow().setLayout( Utils.getScreenW(context) - 60, LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        msgLayout = (LinearLayout) findViewById(R.id.msgLayout);
        title = (TextView) findViewById(R.id.title);

        // A null or empty caption hides the whole title row instead of leaving an empty one.
        if (titleStr != null && !Utils.isEmpty(titleStr.toString())) {
            titleLayout.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        //消息内容
        message = (TextView) findViewById(R.id.message);
        if (isClickSpan) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
        // An empty message hides its layout, even though the message view was already set up for
        // spans above.
        if (msgStr != null && !Utils.isEmpty(msgStr.toString())) {
            message.setText(msgStr);
        } else {
            msgLayout.setVisibility(View.GONE);
        }

        line = findViewById(R.id.line);

        //no的事件
        negative = (TextView) findViewById(R.id.negative);
        // A null label becomes an empty string, which covers a listener given without text.
        negative.setText(negativeStr == null ? "" : negativeStr);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before dismiss, so it still sees the dialog showing.
                if (negativeListener != null) negativeListener.onClick(view);
                dismiss();
            }
        });

        //yes事件
        positive = (TextView) findViewById(R.id.positive);
        positive.setText(positiveStr == null ? "" : positiveStr);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) positiveListener.onClick(view);
                dismiss();
            }
        });

        // The separator line is hidden if either button is missing, so it shows only between two
        // buttons.
        if (!bYes) {
            positive.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!bNo) {
            negative.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 标题
     *
     * @param title
     */
    public ConfirmDialog setCaption(CharSequence title) {
        // Each setter returns this so calls chain, such as new
        // ConfirmDialog(ctx).setMessage(m).setPositiveButton(t, l).show().
        this.titleStr = title;
        return this;
    }

    /**
     * 消息
     *
     * @param message
     */
    public ConfirmDialog setMessage(CharSequence message) {
        this.msgStr = message;
        return this;
    }

    /**
     * 确认按钮的显示
     *
     * @param positiveText
     * @param listener
     */
    public ConfirmDialog setPositiveButton(CharSequence positiveText, final View.OnClickListener listener) {
        bYes = true;
        this.positiveStr = positiveText;
        this.positiveListener = listener;
        return this;
    }

    /**
     * 取消按钮的显示
     *
     * @param negativeText
     * @param listener
     */
    public ConfirmDialog setNegativeButton(CharSequence negativeText, View.OnClickListener listener) {
        bNo = true;
        this.negativeStr = negativeText;
        this.negativeListener = listener;
        return this;
    }
}
